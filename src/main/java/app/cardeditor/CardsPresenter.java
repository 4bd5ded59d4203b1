package app.cardeditor;

import com.briravik.flashcardpro.core.exception.Failure;
import app.flashcards.transfer.ContextHolder;
import presentation.BasePresenter;

public final class CardsPresenter extends BasePresenter {
    public ContextHolder repository;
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

    public CardsPresenter(ImageCropListener view) {
        super(view);
        this.cardsView = view;
    }
}
