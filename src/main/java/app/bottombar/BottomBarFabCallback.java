package app.bottombar;

import com.google.android.material.bottomappbar.BottomAppBar;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * Places the FAB at the X translation D gives for the stored offset.
 */
public class BottomBarFabCallback extends FloatingActionButton.a_2 {
   public final BottomAppBar bottomBar;
   public final int offset;

   public BottomBarFabCallback(BottomAppBar bottomBar, int offset) {
      this.bottomBar = bottomBar;
      this.offset = offset;
   }

   @Override
   public void a(FloatingActionButton button) {
      button.setTranslationX(this.bottomBar.D(this.offset));
      // The nested callback runs w on the bar only once b fires, not when a returns.
      button.o(new FloatingActionButton.a_2() {
         @Override
         public void b(FloatingActionButton button) {
            BottomAppBar.w(BottomBarFabCallback.this.bottomBar);
         }
      }, true);
   }
}
