package app.cardeditor;

import android.view.View;

/**
 * Back icon of the text editor: closes it without passing the text on.
 */
public final class BackClickListener implements View.OnClickListener {
    public final TextEditFragment fragment;

    public BackClickListener(TextEditFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        fragment.dismiss();
    }
}
