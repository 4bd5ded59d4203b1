/*
 * One click listener type serves both buttons of InputDialog, chosen by mode. Mode 0 only
 * dismisses the dialog. Any other mode hands the EditText's text to the dialog's listener and then
 * dismisses.
 */
package app.labels;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;
import android.widget.EditText;

import app.ui.base.BaseFragment;

public final class DialogClickListener implements View.OnClickListener {

    public final InputDialog owner;
    public final int mode;

    public DialogClickListener(InputDialog owner, int mode) {
        this.owner = owner;
        this.mode = mode;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                BaseFragment fragment = owner;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                fragment.dismiss();
                return;

            default:
                InputDialog dialog = owner;
                Intrinsics.checkNotNullParameter(dialog, "this$0");
                InputDialog.InputListener listener = dialog.listener;
                // With no listener set, the typed text is dropped, but the dialog still closes.
                if (listener != null) {
                    EditText editText = dialog.et;
                    if (editText != null) {
                        // The text is passed on as typed. Whether blank input is ignored is up to
                        // the listener, and LabelsFragment.onLabelCreated skips it.
                        listener.onLabelCreated(editText.getText().toString());
                    } else {
                        // et is set when the dialog's view is built. Clicking before that throws.
                        Intrinsics.throwUninitializedPropertyAccessException("et");
                        throw null;
                    }
                }

                owner.dismiss();
                return;
        }
    }
}
