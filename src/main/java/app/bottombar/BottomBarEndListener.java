package app.bottombar;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.google.android.material.bottomappbar.BottomAppBar;

/**
 * Listener whose start runs the bar's dispatchAnimationStart and whose end runs its
 * dispatchAnimationEnd, then clears modeAnimator.
 */
public class BottomBarEndListener extends AnimatorListenerAdapter {
   public final BottomAppBar bar;

   public BottomBarEndListener(BottomAppBar bar) {
      this.bar = bar;
   }

   @Override
   public void onAnimationEnd(Animator animation) {
      HiddenMembers.call(this.bar, "dispatchAnimationEnd");
      HiddenMembers.set(this.bar, "modeAnimator", null);
   }

   @Override
   public void onAnimationStart(Animator animator) {
      HiddenMembers.call(this.bar, "dispatchAnimationStart");
   }
}
