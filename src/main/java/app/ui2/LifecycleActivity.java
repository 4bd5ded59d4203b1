/*
 * Turns a plain Activity into a LifecycleOwner and a KeyEventDispatcher.Component. The activity
 * owns its LifecycleRegistry, which ReportFragment, injected in onCreate(), keeps updated with
 * lifecycle events, and key events pass through KeyEventDispatcher before normal dispatch.
 */
package app.ui2;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import androidx.core.view.KeyEventDispatcher;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ReportFragment;

public class LifecycleActivity extends Activity implements LifecycleOwner, KeyEventDispatcher.Component {

   public LifecycleRegistry lifecycleRegistry = new LifecycleRegistry(this);

   @SuppressLint("RestrictedApi")
   @Override
   public void onCreate(Bundle bundle) {
      super.onCreate(bundle);
      ReportFragment.injectIfNeededIn(this);
   }

   @Override
   public void onSaveInstanceState(Bundle bundle) {
      // The state is marked CREATED before the superclass saves state, so observers see the
      // lifecycle leave STARTED at that point.
      lifecycleRegistry.markState(Lifecycle.State.CREATED);
      super.onSaveInstanceState(bundle);
   }

   @Override
   public boolean dispatchKeyEvent(KeyEvent event) {
      View decor = getWindow().getDecorView();
      // KeyEventDispatcher gets the first chance at the event on the decor view; if it consumes
      // it, normal dispatch is skipped.
      if (decor != null && KeyEventDispatcher.dispatchBeforeHierarchy(decor, event)) {
         return true;
      }
      // The fallback route receives this activity as its callback, so it can reach superDispatchKeyEvent() below.
      return KeyEventDispatcher.dispatchKeyEvent(this, decor, this, event);
   }

   @Override
   public boolean superDispatchKeyEvent(KeyEvent event) {
      return super.dispatchKeyEvent(event);
   }

   @Override
   public Lifecycle getLifecycle() {
      return lifecycleRegistry;
   }

   @Override
   public boolean dispatchKeyShortcutEvent(KeyEvent event) {
      // Shortcut events get the same first step but then go straight to the platform, with no
      // fallback through superDispatchKeyEvent().
      View decor = getWindow().getDecorView();
      if (decor != null && KeyEventDispatcher.dispatchBeforeHierarchy(decor, event)) {
         return true;
      } else {
         return super.dispatchKeyShortcutEvent(event);
      }
   }
}
