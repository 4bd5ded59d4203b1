/*
 * Closes the labels fragment when its toolbar back control is tapped. The clicked view itself is
 * not used.
 */
package app.labels;

import android.view.View;

public final class CloseButtonClickListener implements View.OnClickListener {

    public final LabelsFragment fragment;

    public CloseButtonClickListener(LabelsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        fragment.dismiss();
    }
}
