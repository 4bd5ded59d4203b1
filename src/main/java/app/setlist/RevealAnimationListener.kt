/*
 * Calls the fragment's showWithoutAnimation as soon as the reveal starts. When it ends, hides the
 * activity's snapshot image and drops its bitmap; the repeat and cancel callbacks do nothing.
 */
package app.setlist

import android.animation.Animator
import android.view.View
import com.briravik.flashcardpro.features.MainActivity

class RevealAnimationListener(val fragment: SetListFragment) : Animator.AnimatorListener {
    override fun onAnimationRepeat(animation: Animator) {
    }

    override fun onAnimationEnd(animation: Animator) {
        (fragment.activity as MainActivity).apply {
            iv.visibility = View.GONE
            iv.setImageDrawable(null)
        }
    }

    override fun onAnimationCancel(animation: Animator) {
    }

    override fun onAnimationStart(animation: Animator) {
        fragment.showWithoutAnimation()
    }
}
