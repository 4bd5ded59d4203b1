/*
 * Animator listener for a BottomAppBar that acts only when an animation starts; the cancel, end
 * and repeat callbacks keep the adapter's empty bodies.
 */
package app.bottombar;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.google.android.material.bottomappbar.BottomAppBar;

import java.util.Objects;

public class BottomBarStartListener extends AnimatorListenerAdapter {
   public final BottomAppBar bottomBar;

   public BottomBarStartListener(BottomAppBar bottomBar) {
      this.bottomBar = bottomBar;
   }

   @Override
   public void onAnimationStart(Animator animator) {
      Objects.requireNonNull(this.bottomBar);
      // Always throws a NullPointerException
      throw null;
   }
}
