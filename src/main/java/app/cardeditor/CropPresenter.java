package app.cardeditor;

import android.graphics.Bitmap;

import com.briravik.flashcardpro.core.exception.Failure;
import app.flashcards.transfer.ContextHolder;
import app.flashcards.transfer.SaveBitmapTask;
import app.presenter.BasePresenter;
import org.jetbrains.anko.AsyncKt;

public final class CropPresenter extends BasePresenter<ImageCropListener> {
    public ContextHolder contextHolder;
    public ImageCropListener cardsView;

    /**
     * Runs the base failure handling first, then reports onCropFinished to the view when one is
     * attached.
     */
    @Override
    public void handleFailure(Failure failure) {
        super.handleFailure(failure);
        ImageCropListener view = this.cardsView;
        if (view != null) {
            view.onCropFinished();
        }

    }

    public CropPresenter(ImageCropListener view) {
        super(view);
        this.cardsView = view;
    }

    /**
     * Saves the cropped bitmap as a JPEG in the cache folder off the main thread; the result comes
     * back through ResultHandlerLambda.
     */
    public final void saveBitmap(Bitmap bitmap) {
        AsyncKt.doAsync(this.contextHolder, null, new SaveBitmapTask(this.contextHolder, bitmap, new ResultHandlerLambda(this)));
    }
}
