/*
 * Receives the Either result of saving a cropped bitmap and folds it, so a failure reaches
 * CropPresenter.handleFailure and a file name reaches the presenter's crop listener.
 */
package app.cardeditor;

import app.either.Either;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ResultHandlerLambda extends Lambda implements Function1 {
    public final CropPresenter presenter;

    @Override
    public Object invoke(Object value) {
        Either it = (Either) value;
        Intrinsics.checkNotNullParameter(it, "it");
        CropPresenter presenter = this.presenter;
        // New function references are built on each call, and fold invokes exactly one of them,
        // depending on which side the Either holds.
        it.fold(new FailureFunction(presenter), new CropImageFunction(presenter));
        return Unit.INSTANCE;
    }

    public ResultHandlerLambda(CropPresenter presenter) {
        super(1);
        this.presenter = presenter;
    }

}
