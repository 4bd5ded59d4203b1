package app.bottombar;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.google.android.material.bottomappbar.BottomAppBar;

/**
 * Listener whose start bumps T and whose end runs w on the bar, then clears O.
 */
public class BottomBarEndListener extends AnimatorListenerAdapter {
   public final BottomAppBar bar;

   public BottomBarEndListener(BottomAppBar bar) {
      this.bar = bar;
   }

   @Override
   public void onAnimationEnd(Animator animation) {
      BottomAppBar.w(this.bar);
      this.bar.O = null;
   }

   @Override
   public void onAnimationStart(Animator animator) {
      this.bar.T += 1;
   }
}
