/*
 * Starts the app's main screen. onCreate injects dependencies, applies the saved theme and, on
 * first launch only, sets each stored set's order to its id. It then records an "inited" flag in
 * the APP_PREFS preferences and adds SetListFragment. Injection must come first, because settings
 * and initOrders are lateinit and are read right after it.
 */
package com.briravik.flashcardpro.features

import android.content.Context
import android.os.Bundle
import app.di.SwitchingProvider
import app.setlist.SetListFragment
import app.preferences.Preferences
import com.briravik.flashcardpro.core.platform.BaseActivity
import app.ui.getSavedTheme
import com.briravik.flashcardpro.AndroidApplication

class MainActivity : BaseActivity() {

    /**
     * The NONE mode adds no locking, which is enough here because the injector is first used from
     * onCreate.
     */
    private val injector by lazy(LazyThreadSafetyMode.NONE) { (application as AndroidApplication).appComponent }

    lateinit var settings: Preferences
    lateinit var initOrders: SwitchingProvider

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        injector.injectMainActivity(this)

        val theme = getSavedTheme(this)
        applyTheme(theme.theme)

        // The !! throws if settings has no context.
        val appPrefs = settings.context?.getSharedPreferences("APP_PREFS", Context.MODE_PRIVATE)!!
        val alreadyInited = appPrefs.getBoolean("inited", false)
        if (!alreadyInited) {
            // On first launch every set's order is initialised from its id
            val sets = initOrders.setDb.all
            for (i in sets.indices) {
                // For example, a set with id 7 gets order 7.
                sets[i].order = sets[i].id
            }
            initOrders.setDb.updateAll(sets)
            val editor = settings.context?.getSharedPreferences("APP_PREFS", Context.MODE_PRIVATE)?.edit()
            // The flag is written only after updateAll has run, and apply saves it in the
            // background.
            editor?.putBoolean("inited", true)
            editor?.apply()
        }

        // A new SetListFragment is added on every call to onCreate.
        addFragment(SetListFragment())
    }
}
