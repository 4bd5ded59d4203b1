/*
 * Relays a BottomAppBar menu animation's start and end to the bar's private dispatch methods
 * through HiddenMembers reflection, and on end also clears the bar's private menuAnimator field.
 */
package app.bottombar;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.google.android.material.bottomappbar.BottomAppBar;

import java.util.Objects;

/**
 * Same pattern as BottomBarEndListener, but the end clears menuAnimator instead of modeAnimator.
 */
public class BottomBarMenuAnimEndListener extends AnimatorListenerAdapter {
   public final BottomAppBar bottomBar;

   public BottomBarMenuAnimEndListener(BottomAppBar bottomBar) {
      this.bottomBar = bottomBar;
   }

   @Override
   public void onAnimationEnd(Animator animation) {
      HiddenMembers.call(this.bottomBar, "dispatchAnimationEnd");
      Objects.requireNonNull(this.bottomBar);
      // Cleared only after dispatchAnimationEnd has run; a field missing from the bar's class
      // chain makes HiddenMembers throw IllegalStateException.
      HiddenMembers.set(this.bottomBar, "menuAnimator", null);
   }

   @Override
   public void onAnimationStart(Animator animator) {
      HiddenMembers.call(this.bottomBar, "dispatchAnimationStart");
   }
}
