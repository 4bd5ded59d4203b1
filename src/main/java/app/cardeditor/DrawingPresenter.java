package app.cardeditor;

import android.graphics.Bitmap;

import com.briravik.flashcardpro.core.exception.Failure;

import app.flashcards.transfer.ContextHolder;
import app.flashcards.transfer.SaveBitmapTask;
import app.presenter.BasePresenter;
import kotlin.Unit;
import org.jetbrains.anko.AsyncKt;

/**
 * Presenter of the drawing screen: saves the drawing as a JPEG in the cache folder with
 * SaveBitmapTask and hands the path to the view, or tells it the save failed.
 */
public final class DrawingPresenter extends BasePresenter<ImageCropListener> {
    public ContextHolder contextHolder;

    public DrawingPresenter(ImageCropListener view) {
        super(view);
    }

    public final void saveDrawing(Bitmap bitmap) {
        AsyncKt.doAsync(this.contextHolder, null, new SaveBitmapTask(this.contextHolder, bitmap, result -> {
            result.fold(failure -> {
                handleFailure(failure);
                return Unit.INSTANCE;
            }, path -> {
                this.attachedView.onImageCropped(path);
                return Unit.INSTANCE;
            });
            return Unit.INSTANCE;
        }));
    }

    @Override
    public void handleFailure(Failure failure) {
        super.handleFailure(failure);
        this.attachedView.onCropFinished();
    }
}
