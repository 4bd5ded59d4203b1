/*
 * Provides a screen base that a host activity drives by hand, without the platform fragment
 * system. setupLayout needs ctx to be set first. It builds a full-size FrameLayout parent and adds
 * a ghost background view when useGhost is set or either size is non-negative. It then loads the
 * theme from preferences. Subclasses build their content in createView, onViewCreated records that
 * view and bundle, and dismiss asks the hosting BaseActivity to pop the screen.
 */
package app.ui.base

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.widget.FrameLayout
import android.widget.Toast
import app.widget.ToolbarView
import app.di.AppInjector
import app.menu.MenuItem
import app.theme.AppTheme
import app.ui.bottommenu.BottomMenu
import com.briravik.flashcardpro.AndroidApplication
import com.briravik.flashcardpro.R
import com.briravik.flashcardpro.core.platform.BaseActivity

abstract class BaseFragment {

    lateinit var ctx: Context
    @JvmField
    var activity: Activity? = null
    /**
     * -1 means unset. Any value of 0 or more makes setupLayout add the ghost view, and whether
     * maxSize is 0 or more is what dismiss passes to popFragment.
     */
    @JvmField
    var minSize = -1
    @JvmField
    var maxSize = -1
    @JvmField
    var useGhost = false
    var attached = false

    /**
     * Resolved on first access from the activity's application. NONE mode skips locking, so the
     * first read should happen on one thread.
     */
    val component: AppInjector by lazy(LazyThreadSafetyMode.NONE) {
        (activity?.application as AndroidApplication).appComponent
    }

    @JvmField
    var toolbarView: ToolbarView? = null
    @JvmField
    var contentView: View? = null
    var ghostView: View? = null
    lateinit var parentView: FrameLayout
    @JvmField
    var savedState: Bundle? = null
    @JvmField
    var theme: AppTheme = AppTheme()

    val context: Context get() = ctx
    val rootView: View get() = parentView
    /**
     * Alias for savedState, so onViewCreated replaces whatever was set here with the bundle it
     * receives, even null.
     */
    var arguments: Bundle?
        get() = savedState
        set(value) { savedState = value }

    fun requireContext(): Context = ctx

    open fun showMessage(messageRes: Int) {
        Toast.makeText(ctx, messageRes, Toast.LENGTH_SHORT).show()
    }

    open fun setupLayout() {
        parentView = FrameLayout(ctx)
        parentView.layoutParams = ViewGroup.LayoutParams(MATCH_PARENT, MATCH_PARENT)

        if (useGhost || maxSize >= 0 || minSize >= 0) {
            ghostView = View(ctx)
            ghostView?.layoutParams = ViewGroup.LayoutParams(MATCH_PARENT, MATCH_PARENT)
            ghostView?.setBackgroundResource(R.drawable.ghost_drawable)
            parentView.addView(ghostView)
        }
        val prefs = ctx.getSharedPreferences("APP_PREFS", Context.MODE_PRIVATE)
        // Until this runs, theme is the default AppTheme(), and a missing key reads as 0.
        theme = AppTheme.fromId(prefs?.getLong("THEME_ID", 0L) ?: 0L)
    }

    open fun getAppBar() : BottomMenu? = null

    abstract fun createView(context: Context): View

    open fun onResume() {
    }

    open fun onCustomEvent(item: MenuItem?) {
    }

    open fun onPermissionsResult(requestCode: Int, permissions: Array<String?>?, grantResults: IntArray?) {
    }

    open fun onPause() {
    }

    open fun onStop() {
    }

    open fun onDestroyView() {
    }

    /** Runs once the screen's enter step has ended; screens start their loading here. */
    open fun onShown() {
    }

    open fun dismiss() {
        (activity as BaseActivity).popFragment(maxSize >= 0)
    }

    open fun onViewCreated(view: View?, savedState: Bundle?) {
        contentView = view
        // A clickable content view consumes touches, so they do not pass through to views
        // underneath.
        view?.isClickable = true
        this.savedState = savedState
    }

}
