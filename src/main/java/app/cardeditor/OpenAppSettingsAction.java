/*
 * Opens this app's details page in system settings, built from the fragment's activity package
 * name, and then dismisses the picker.
 */
package app.cardeditor;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

public final class OpenAppSettingsAction extends Lambda implements Function0 {
    public final ImagePickerFragment fragment;

    public OpenAppSettingsAction(ImagePickerFragment imagePickerFragment) {
        super(0);
        this.fragment = imagePickerFragment;
    }

    @Override
    public Object invoke() {
        Activity activity = this.fragment.activity;
        Intent intent = new Intent();
        intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
        // The "package:" URI selects which app's details page opens.
        intent.setData(Uri.fromParts("package", activity.getPackageName(), null));
        activity.startActivity(intent);
        this.fragment.dismiss();
        return Unit.INSTANCE;
    }
}
