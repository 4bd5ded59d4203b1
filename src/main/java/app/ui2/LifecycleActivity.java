package app.ui2;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import androidx.lifecycle.g_2;
import androidx.lifecycle.h_2;
import androidx.lifecycle.n_2;

public class LifecycleActivity extends Activity implements g_2, h0.f_2.a_2 {

   public h_2 lifecycleRegistry = new h_2(this);

   @SuppressLint("RestrictedApi")
   @Override
   public void onCreate(Bundle bundle) {
      super.onCreate(bundle);
      n_2.c(this);
   }

   @Override
   public void onSaveInstanceState(Bundle bundle) {
      // Before super saves state, the registry is moved to CREATED.
      lifecycleRegistry.c("markState");
      lifecycleRegistry.c("setCurrentState");
      lifecycleRegistry.f(androidx.lifecycle.d_2.c_2.CREATED);
      super.onSaveInstanceState(bundle);
   }

   @Override
   public boolean dispatchKeyEvent(KeyEvent event) {
      View decor = getWindow().getDecorView();
      // If the decor view handles the event, the activity's own dispatch is skipped.
      if (decor != null && h0.f_2.a(decor, event)) {
         return true;
      }
      // The fallback route receives this activity as its callback, so it can reach e() below.
      return h0.f_2.b(this, decor, this, event);
   }

   @Override
   public boolean e(KeyEvent event) {
      return super.dispatchKeyEvent(event);
   }

   @Override
   public boolean dispatchKeyShortcutEvent(KeyEvent event) {
      View decor = getWindow().getDecorView();
      if (decor != null && h0.f_2.a(decor, event)) {
         return true;
      } else {
         return super.dispatchKeyShortcutEvent(event);
      }
   }
}
