package app.cardeditor;

import android.view.View;

/**
 * Closes the crop screen on any click, whatever view was clicked.
 */
public final class ViewClickListener implements View.OnClickListener {
    public final CropFragment owner;

    public ViewClickListener(CropFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        owner.close();
    }
}
