package app.bottombar;

import com.google.android.material.bottomappbar.BottomAppBar;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * Places the FAB at the X translation getFabTranslationX gives for the stored offset.
 */
public class BottomBarFabCallback extends FloatingActionButton.OnVisibilityChangedListener {
   public final BottomAppBar bottomBar;
   public final int offset;

   public BottomBarFabCallback(BottomAppBar bottomBar, int offset) {
      this.bottomBar = bottomBar;
      this.offset = offset;
   }

   @Override
   public void onHidden(FloatingActionButton button) {
      button.setTranslationX((Float) HiddenMembers.call(this.bottomBar, "getFabTranslationX", this.offset));
      // The nested callback runs dispatchAnimationEnd on the bar only once the FAB is shown again.
      button.show(new FloatingActionButton.OnVisibilityChangedListener() {
         @Override
         public void onShown(FloatingActionButton button) {
            HiddenMembers.call(BottomBarFabCallback.this.bottomBar, "dispatchAnimationEnd");
         }
      });
   }
}
