package app.labels;

import android.view.View;

import com.briravik.flashcardpro.core.platform.BaseActivity;

/**
 * Mode 0 is the check button: it closes the picker, which reports the checked labels in onStop.
 * Mode 1 is the add button: it asks for the title of a new label.
 */
public final class LabelsButtonClickListener implements View.OnClickListener {

    public final LabelsFragment fragment;
    public final int mode;

    public LabelsButtonClickListener(LabelsFragment fragment, int mode) {
        this.fragment = fragment;
        this.mode = mode;
    }

    @Override
    public final void onClick(View view) {
        if (mode == 0) {
            fragment.dismiss();
        } else {
            InputDialog dialog = new InputDialog();
            dialog.listener = fragment;
            ((BaseActivity) fragment.activity).addFragment(dialog, true);
        }
    }
}
