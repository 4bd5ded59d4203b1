package app.cardeditor;

import android.net.Uri;
import android.view.View;

/**
 * One listener class serves three buttons: action 0 reloads the crop source, 1 calls u(4), and any
 * other value calls u(1).
 */
public final class EditorClickListener implements View.OnClickListener {
    public final int action;
    public final FileBrowserFragment fragment;

    public EditorClickListener(FileBrowserFragment fileBrowserFragment, int action) {
        this.action = action;
        this.fragment = fileBrowserFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                FileBrowserFragment fileBrowserFragment = this.fragment;
                i3.b_2 cropView = fileBrowserFragment.getCropView();
                Uri sourceUri = fileBrowserFragment.getCropView().getSourceUri();
                k3.b_2 loadCallback = fileBrowserFragment.loadCallback;
                // restart loading of the current source image
                cropView.B = 0;
                cropView.C = 0;
                // Reuses the current source URI and the fragment's loadCallback, so the same image
                // is submitted again.
                cropView.O.submit(new i3.a_2(cropView, sourceUri, loadCallback));
                return;
            case 1:
                FileBrowserFragment fileBrowserFragment2 = this.fragment;
                fileBrowserFragment2.getCropView().u(4);
                return;
            // Any action other than 0 or 1 lands here.
            default:
                FileBrowserFragment fileBrowserFragment3 = this.fragment;
                fileBrowserFragment3.getCropView().u(1);
                return;
        }
    }
}
