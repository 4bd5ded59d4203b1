/*
 * Keeps its own screen stack in the fragments list, where the last entry is the visible screen.
 * Every push, replace and pop ends in addFragment or removeFragment. Each screen's parentView is a
 * child of container, and the attached flag ties a screen's delayed onShown to its still being on
 * the stack.
 */
package com.briravik.flashcardpro.core.platform

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.animation.AlphaAnimation
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import app.ui.base.BaseFragment

/**
 * Stacks BaseFragment screens in one container. A screen is built with setupLayout, createView
 * and onViewCreated; once its enter step ends, onShown starts its loading. A popped screen gets
 * onPause, onStop and onDestroyView before its view goes. Back pops the top screen; iv lies under
 * the stack, for reveal animations over a picture of the old screen.
 */
open class BaseActivity : AppCompatActivity() {

    /**
     * Index 0 is the bottom screen. The last entry is what currentFragment, back presses and
     * permission results go to.
     */
    val fragments = ArrayList<BaseFragment>()
    lateinit var container: FrameLayout
    lateinit var iv: ImageView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        container = FrameLayout(this)
        iv = ImageView(this)
        iv.visibility = View.GONE
        val root = FrameLayout(this)
        // iv is added before container, and a FrameLayout draws later children on top, so the
        // image shows only where the screens above leave gaps. It starts out GONE.
        root.addView(iv, MATCH_PARENT, MATCH_PARENT)
        root.addView(container, MATCH_PARENT, MATCH_PARENT)
        setContentView(root)
    }

    fun applyTheme(styleRes: Int) {
        setTheme(styleRes)
    }

    fun addFragment(fragment: BaseFragment) = addFragment(fragment, false)

    fun addFragment(fragment: BaseFragment, animate: Boolean) {
        fragments.lastOrNull()?.onPause()
        // activity and ctx are set before setupLayout and createView run, so both calls can
        // already reach them.
        fragment.activity = this
        fragment.ctx = this
        fragment.setupLayout()
        val view = fragment.createView(this)
        fragment.parentView.addView(view)
        container.addView(fragment.parentView)
        fragments.add(fragment)
        // attached becomes true before onViewCreated and false in removeFragment. The delayed
        // check below reads it, so a screen pushed and popped within ENTER_MS never gets onShown.
        fragment.attached = true
        fragment.onViewCreated(view, fragment.savedState)
        fragment.onResume()
        if (animate) fragment.parentView.startAnimation(AlphaAnimation(0f, 1f).apply { duration = ENTER_MS })
        // Posted even without animation, so a screen's loading always starts 300 ms after the
        // push, when a fade would have ended.
        fragment.parentView.postDelayed({ if (fragment.attached) fragment.onShown() }, ENTER_MS)
    }

    fun showFragment(fragment: BaseFragment, animate: Boolean) = addFragment(fragment, animate)

    fun replaceFragment(fragment: BaseFragment, animate: Boolean) {
        // The old top is removed with resumePrevious false, so the screen beneath is not resumed
        // just before addFragment pauses it again.
        currentFragment()?.let { removeFragment(it, false, false) }
        addFragment(fragment, animate)
    }

    fun navigateTo(fragment: BaseFragment, animate: Boolean) = replaceFragment(fragment, animate)

    fun popFragment(animate: Boolean) = popFragment(animate, true)

    fun popFragment(animate: Boolean, resumePrevious: Boolean) {
        currentFragment()?.let { removeFragment(it, animate, resumePrevious) }
    }

    fun removeFragment(fragment: BaseFragment, animate: Boolean, resumePrevious: Boolean) {
        fragment.onPause()
        fragment.onStop()
        fragment.onDestroyView()
        fragment.attached = false
        container.removeView(fragment.parentView)
        fragments.remove(fragment)
        // Resumes whatever entry is now last. That is the screen below only when the removed
        // screen was on top.
        if (resumePrevious) fragments.lastOrNull()?.onResume()
    }

    fun currentFragment(): BaseFragment? = fragments.lastOrNull()

    fun refreshMenu() {
        invalidateOptionsMenu()
    }

    fun unregisterEditText(editText: EditText) {
        val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(editText.windowToken, 0)
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // For example, with [list, detail] back pops detail and resumes list; with a single
        // screen, the system handles back.
        if (fragments.size > 1) popFragment(true) else super.onBackPressed()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Kotlin arrays are invariant, so the String array is copied into the String? array that
        // onPermissionsResult takes.
        currentFragment()?.onPermissionsResult(requestCode, Array<String?>(permissions.size) { permissions[it] }, grantResults)
    }

    companion object {
        const val ENTER_MS = 300L
    }
}
