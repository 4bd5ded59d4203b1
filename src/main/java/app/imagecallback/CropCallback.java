package app.imagecallback;

import android.graphics.Bitmap;

/**
 * Told on the main thread with the bitmap a crop view cut out.
 */
public interface CropCallback extends ErrorCallback {
    void onCropComplete(Bitmap cropped);
}
