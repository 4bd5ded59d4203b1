package app.bottombar;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.google.android.material.bottomappbar.BottomAppBar;

import java.util.Objects;

/**
 * Same pattern as BottomBarEndListener, but the end clears menuAnimator instead of modeAnimator.
 */
public class BottomBarFabEndListener extends AnimatorListenerAdapter {
   public final BottomAppBar bottomBar;

   public BottomBarFabEndListener(BottomAppBar bottomBar) {
      this.bottomBar = bottomBar;
   }

   @Override
   public void onAnimationEnd(Animator animation) {
      HiddenMembers.call(this.bottomBar, "dispatchAnimationEnd");
      BottomAppBar bottomBar = this.bottomBar;
      Objects.requireNonNull(bottomBar);
      HiddenMembers.set(bottomBar, "menuAnimator", null);
   }

   @Override
   public void onAnimationStart(Animator animator) {
      HiddenMembers.call(this.bottomBar, "dispatchAnimationStart");
   }
}
