// Stand-in for SimpleCropView's LoadCallback (com.isseiaoki:simplecropview, not served at any
// version): told on the main thread whether CropImageView.startLoad decoded the image.
package com.isseiaoki.simplecropview.callback;

public interface LoadCallback {
    void onSuccess();

    void onError(Throwable e);
}
