/*
 * Applies the action menu view's final X translation when a BottomAppBar menu animation ends,
 * unless that animation was cancelled. onAnimationEnd copies the bar, view, offset and keepVisible
 * flag into a BottomBarMenuRunnable, which asks the bar for the translation when it runs. The
 * runnable is either posted to the view or run on the spot.
 */
package app.bottombar;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import androidx.appcompat.widget.ActionMenuView;

import com.google.android.material.bottomappbar.BottomAppBar;

import java.util.Objects;

public class BottomBarMenuListener extends AnimatorListenerAdapter {
   /**
    * Set by onAnimationCancel and checked in onAnimationEnd, which Android also calls after a
    * cancel, so a cancelled animation leaves the translation alone. Nothing resets it.
    */
   public boolean cancelled;
   public final BottomAppBar bottomBar;
   /**
    * Passed on unchanged as the last argument to getActionMenuViewTranslationX.
    */
   public final boolean keepVisible;
   public final ActionMenuView menuView;
   public final int menuOffset;

   public BottomBarMenuListener(BottomAppBar bottomBar, ActionMenuView menuView, int menuOffset, boolean keepVisible) {
      this.bottomBar = bottomBar;
      this.menuView = menuView;
      this.menuOffset = menuOffset;
      this.keepVisible = keepVisible;
   }

   @Override
   public void onAnimationCancel(Animator animator) {
      this.cancelled = true;
   }

   @Override
   public void onAnimationEnd(Animator animator) {
      if (!this.cancelled) {
         // Material 1.2.1 inflates a replaced menu at once and keeps no pending menu id.
         int pendingMenu = 0;
         byte menuChanged;
         if (pendingMenu != 0) {
            menuChanged = 1;
         } else {
            menuChanged = 0;
         }

         // 0 means nothing is pending.
         if (pendingMenu != 0) {
            this.bottomBar.getMenu().clear();
            this.bottomBar.inflateMenu(pendingMenu);
         }

         BottomAppBar bar = this.bottomBar;
         ActionMenuView view = this.menuView;
         int offset = this.menuOffset;
         boolean visible = this.keepVisible;
         // Throws NullPointerException here if the listener was built with a null bar, before any
         // runnable exists.
         Objects.requireNonNull(bar);
         BottomBarMenuRunnable runnable = new BottomBarMenuRunnable(bar, view, offset, visible);
         // After a menu change the view is re-laid out first, so the translation is applied later
         if (menuChanged != 0) {
            view.post(runnable);
         } else {
            runnable.run();
         }
      }
   }
}
