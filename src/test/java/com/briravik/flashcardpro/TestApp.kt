/*
 * Seeds and reaches app data for the tests. set saves a set and then one card per text, with the
 * text as front, the text plus " back" as back, and its list index. top casts the activity's
 * current fragment and fails if it is of another type.
 */
package com.briravik.flashcardpro

import app.di.AppInjectorImpl
import app.storage.StudyRepository
import app.ui.base.BaseFragment
import com.briravik.flashcardpro.core.db.tables.CardDb
import com.briravik.flashcardpro.core.db.tables.SetDb
import com.briravik.flashcardpro.features.MainActivity
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment

/** Starts the app as the launcher does and reaches its store through the app's own injector. */
object TestApp {
    fun launch(): MainActivity {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        Settle.all()
        return activity
    }

    fun repo(): StudyRepository =
        ((RuntimeEnvironment.getApplication() as AndroidApplication).appComponent as AppInjectorImpl).repositoryProvider.get()

    fun set(title: String, labels: String = "", trash: Boolean = false, cards: List<String> = emptyList()): SetDb {
        val set = SetDb(0, 0, title, cards.size, labels, 0, 0, "", "", trash, false, 0)
        repo().saveSet(set)
        repo().saveCards(cards.mapIndexed { i, text -> CardDb(0, set.id, i).apply { front = text; back = "$text back" } })
        return set
    }

    inline fun <reified T : BaseFragment> MainActivity.top(): T = currentFragment() as T
}
