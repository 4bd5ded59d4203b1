package app.cardeditor;

import android.net.Uri;
import android.view.View;

import com.isseiaoki.simplecropview.CropImageView;
import com.isseiaoki.simplecropview.callback.LoadCallback;

/**
 * One listener class serves three buttons: action 0 reloads the crop source, 1 rotates -90 degrees,
 * and any other value rotates +90 degrees.
 */
public final class EditorClickListener implements View.OnClickListener {
    public final int action;
    public final CropFragment fragment;

    public EditorClickListener(CropFragment cropFragment, int action) {
        this.action = action;
        this.fragment = cropFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                CropFragment cropFragment = this.fragment;
                CropImageView cropView = cropFragment.getCropView();
                Uri sourceUri = cropFragment.getCropView().getSourceUri();
                LoadCallback loadCallback = cropFragment.loadCallback;
                // restart loading of the current source image
                // Reuses the current source URI and the fragment's loadCallback, so the same image
                // is submitted again.
                cropView.startLoad(sourceUri, loadCallback);
                return;
            case 1:
                this.fragment.getCropView().rotateImage(CropImageView.RotateDegrees.ROTATE_M90D);
                return;
            // Any action other than 0 or 1 lands here.
            default:
                this.fragment.getCropView().rotateImage(CropImageView.RotateDegrees.ROTATE_90D);
                return;
        }
    }
}
