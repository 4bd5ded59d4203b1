package app.presenter;

import com.briravik.flashcardpro.core.exception.Failure;

/**
 * Holds the view a presenter works for; a failure reaches it through handleFailure.
 */
public abstract class BasePresenter<V> {
    public V attachedView;

    public BasePresenter(V view) {
        this.attachedView = view;
    }

    public void handleFailure(Failure failure) {
    }
}
