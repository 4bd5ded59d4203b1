package app.cardeditor;

import app.ui.base.BaseView;

/**
 * onCropFinished is also called after a failed crop, via CropPresenter.
 */
public interface ImageCropListener extends BaseView {
    void onImageCropped(String fileName);

    void onCropFinished();
}
