package app.cardeditor;

import android.view.View;

/**
 * Closes the file browser on any click, whatever view was clicked.
 */
public final class ViewClickListener implements View.OnClickListener {
    public final FileBrowserFragment owner;

    public ViewClickListener(FileBrowserFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        owner.close();
    }
}
