/*
 * Zero-argument Kotlin function that opens the system's app-details settings screen for this app
 * and then dismisses the picker; FilePickerFragment's permission dialog uses it for its positive
 * button.
 */
package app.filepicker;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class OpenSettingsAction extends Lambda implements Function0 {
   public final FilePickerFragment owner;

   public OpenSettingsAction(FilePickerFragment owner) {
      super(0);
      this.owner = owner;
   }

   @Override
   public Object invoke() {
      Activity activity = this.owner.activity;
      // Throws if the fragment has no activity, before any intent is built.
      Intrinsics.checkNotNull(activity);
      Intrinsics.checkParameterIsNotNull(activity, "activity");
      Intent intent = new Intent();
      intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
      // The "package" scheme with this app's package name picks which app's details page opens.
      intent.setData(Uri.fromParts("package", activity.getPackageName(), null));
      activity.startActivity(intent);
      // The picker is dismissed only after startActivity has returned.
      this.owner.dismiss();
      return Unit.INSTANCE;
   }
}
