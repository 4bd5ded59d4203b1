package app.imagecallback;

/**
 * Told on the main thread when a crop view's load or crop fails.
 */
public interface ErrorCallback {
    void onError(Throwable error);
}
