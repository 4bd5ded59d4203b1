package app.bottombar;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.google.android.material.bottomappbar.BottomAppBar;

import java.util.Objects;

/**
 * Same pattern as BottomBarEndListener: start bumps T, end runs w and then clears P instead of O.
 */
public class BottomBarFabEndListener extends AnimatorListenerAdapter {
   public final BottomAppBar bottomBar;

   public BottomBarFabEndListener(BottomAppBar bottomBar) {
      this.bottomBar = bottomBar;
   }

   @Override
   public void onAnimationEnd(Animator animation) {
      BottomAppBar.w(this.bottomBar);
      BottomAppBar bottomBar = this.bottomBar;
      Objects.requireNonNull(bottomBar);
      bottomBar.P = null;
   }

   @Override
   public void onAnimationStart(Animator animator) {
      this.bottomBar.T += 1;
   }
}
