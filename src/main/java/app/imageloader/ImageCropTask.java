/*
 * Crops a CropImageView's current image and hands the bitmap to the callback through the view's
 * mainHandler. cropInProgress is true while run executes and is cleared in finally on both success
 * and failure. A non-null uri replaces imageUri before the crop. Any exception goes to postError
 * with the same callback, and no completion runnable is posted.
 */
package app.imageloader;

import android.graphics.Bitmap;
import android.net.Uri;

import app.imagecallback.CropCallback;

public class ImageCropTask implements Runnable {
    public final CropImageView owner;
    public final Uri uri;
    public final CropCallback callback;

    public ImageCropTask(CropImageView owner, Uri uri, CropCallback callback) {
        this.owner = owner;
        this.uri = uri;
        this.callback = callback;
    }

    @Override
    public void run() {
        try {
            this.owner.cropInProgress.set(true);
            if (this.uri != null) {
                this.owner.imageUri = this.uri;
            }

            // The bitmap is final so that the posted runnable can capture it.
            final Bitmap bitmap = CropImageView.cropImage(this.owner);
            this.owner.mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    // With a null callback nothing is delivered, but the optional redraw still
                    // happens.
                    if (ImageCropTask.this.callback != null) {
                        ImageCropTask.this.callback.onCropComplete(bitmap);
                    }

                    if (ImageCropTask.this.owner.redrawAfterCrop) {
                        ImageCropTask.this.owner.invalidate();
                    }

                }
            });
        } catch (Exception e) {
            CropImageView.postError(this.owner, this.callback, e);
        } finally {
            // Cleared as soon as run returns, which can be before the posted completion runnable
            // has run.
            this.owner.cropInProgress.set(false);
        }

    }
}
