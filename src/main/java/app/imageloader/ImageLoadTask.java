/*
 * Loads an image URI into a CropImageView. On the thread that calls run, it records the uri and
 * crop rect, optionally prepares the image and then decodes it. The decoded bitmap goes through
 * mainHandler, where rotation is reset to defaultRotation, the drawable is applied and only then
 * is the callback told. loadInProgress is set at the start and cleared in finally, and errors go
 * to postError.
 */
package app.imageloader;

import android.graphics.Bitmap;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;

import app.imagecallback.LoadCallback;

/**
 * Unlike ImageCropTask, a null uri is stored as-is, replacing the previous imageUri.
 */
public class ImageLoadTask implements Runnable {
    public final CropImageView owner;
    public final Uri uri;
    public final RectF cropRect;
    public final boolean prepare;
    public final LoadCallback callback;

    public ImageLoadTask(CropImageView owner, Uri uri, RectF cropRect, boolean prepare, LoadCallback callback) {
        this.owner = owner;
        this.uri = uri;
        this.cropRect = cropRect;
        this.prepare = prepare;
        this.callback = callback;
    }

    @Override
    public void run() {
        try {
            this.owner.loadInProgress.set(true);
            this.owner.imageUri = this.uri;
            // A null cropRect also clears any earlier initialCropRect.
            this.owner.initialCropRect = this.cropRect;
            // prepareImage runs before decoding, and only when prepare is set.
            if (this.prepare) {
                CropImageView.prepareImage(this.owner, this.uri);
            }

            final Bitmap bitmap = CropImageView.decodeBitmap(this.owner, this.uri);
            this.owner.mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    CropImageView view = ImageLoadTask.this.owner;
                    // Rotation is reset before applyDrawable runs, so the new drawable starts at
                    // defaultRotation and not at the previous image's angle.
                    view.rotationAngle = view.defaultRotation;
                    CropImageView.applyDrawable(view, new BitmapDrawable(ImageLoadTask.this.owner.getResources(), bitmap));
                    // Completion is reported only after the drawable has been applied; a null
                    // callback skips the report.
                    if (ImageLoadTask.this.callback != null) {
                        ImageLoadTask.this.callback.onLoadComplete();
                    }

                }
            });
        } catch (Exception e) {
            // On failure, imageUri and initialCropRect keep the new values already written above.
            CropImageView.postError(this.owner, this.callback, e);
        } finally {
            // Cleared when run returns, which can be before the posted runnable applies the
            // bitmap.
            this.owner.loadInProgress.set(false);
        }

    }
}
