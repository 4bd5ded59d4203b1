package app.bottombar;

import androidx.appcompat.widget.ActionMenuView;

import com.google.android.material.bottomappbar.BottomAppBar;

/**
 * The translation comes from getActionMenuViewTranslationX when run, not when built, so a posted
 * instance sees the menu's new layout.
 */
public class BottomBarMenuRunnable implements Runnable {
   public final BottomAppBar bottomBar;
   public final boolean keepVisible;
   public final ActionMenuView menuView;
   public final int offset;

   public BottomBarMenuRunnable(BottomAppBar bottomBar, ActionMenuView menuView, int offset, boolean keepVisible) {
      this.bottomBar = bottomBar;
      this.menuView = menuView;
      this.offset = offset;
      this.keepVisible = keepVisible;
   }

   @Override
   public void run() {
      this.menuView.setTranslationX((Integer) HiddenMembers.call(this.bottomBar, "getActionMenuViewTranslationX", this.menuView, this.offset, this.keepVisible));
   }
}
