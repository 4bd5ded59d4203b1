/*
 * Holds an error with its ErrorCallback and passes the error to onError when run.
 */
package app.imageloader;

import app.imagecallback.ErrorCallback;

public class ImageErrorRunnable implements Runnable {
    public final ErrorCallback callback;
    public final Throwable error;

    public ImageErrorRunnable(CropImageView view, ErrorCallback callback, Throwable error) {
        this.callback = callback;
        this.error = error;
    }

    @Override
    public void run() {
        // callback must be non-null; onError is called on it with no check.
        this.callback.onError(this.error);
    }
}
