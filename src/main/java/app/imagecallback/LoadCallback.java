package app.imagecallback;

/**
 * Told on the main thread once a crop view shows its newly loaded image.
 */
public interface LoadCallback extends ErrorCallback {
    void onLoadComplete();
}
