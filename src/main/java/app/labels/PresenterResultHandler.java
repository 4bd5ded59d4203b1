/*
 * Callback handed to SaveLabelTask. It folds the Either result, so a failure reaches the
 * presenter's handleFailure and a saved label reaches the view's onLabelAdded.
 */
package app.labels;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.either.Either;

public final class PresenterResultHandler extends Lambda implements Function1 {

    public final LabelsPresenter presenter;

    public PresenterResultHandler(LabelsPresenter presenter) {
        super(1);
        this.presenter = presenter;
    }

    @Override
    public Object invoke(Object obj) {
        Either it = (Either) obj;
        Intrinsics.checkNotNullParameter(it, "it");
        // New branch handlers are created for each result. Only one of them runs, depending on
        // which side the Either holds.
        it.fold(
                new PresenterFailureHandler(presenter),
                new PresenterSuccessHandler(presenter)
        );
        return Unit.INSTANCE;
    }
}
