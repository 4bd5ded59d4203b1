/*
 * Puts an already decoded bitmap into a CropImageView as a BitmapDrawable built with the view's
 * resources. Unlike the load task, it leaves imageUri alone, sets no progress flag and calls no
 * callback.
 */
package app.imageloader;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

/**
 * Same reset-then-apply order as the load path in ImageLoadTask.
 */
public class ImageSetRunnable implements Runnable {
    public final CropImageView owner;
    public final Bitmap bitmap;

    public ImageSetRunnable(CropImageView owner, Bitmap bitmap) {
        this.owner = owner;
        this.bitmap = bitmap;
    }

    @Override
    public void run() {
        CropImageView view = this.owner;
        view.rotationAngle = view.defaultRotation;
        CropImageView.applyDrawable(view, new BitmapDrawable(this.owner.getResources(), this.bitmap));
    }
}
