/*
 * Closes the image picker by calling its dismiss method; the storage permission dialog uses it as
 * the button that gives up instead of opening settings.
 */
package app.cardeditor;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ClosePickerAction extends Lambda implements Function0 {
    public final ImagePickerFragment fragment;

    public ClosePickerAction(ImagePickerFragment imagePickerFragment) {
        super(0);
        this.fragment = imagePickerFragment;
    }

    @Override
    public Object invoke() {
        this.fragment.dismiss();
        return Unit.INSTANCE;
    }
}
