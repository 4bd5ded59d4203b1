/*
 * A function reference bound to a LabelsPresenter that forwards a Failure to its handleFailure.
 * PresenterResultHandler passes it as the failure branch of Either.fold.
 */
package app.labels;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

import com.briravik.flashcardpro.core.exception.Failure;

public final class PresenterFailureHandler extends FunctionReferenceImpl implements Function1 {
    public PresenterFailureHandler(Object presenter) {
        super(1, presenter, LabelsPresenter.class, "handleFailure", "handleFailure(Lcom/briravik/flashcardpro/core/exception/Failure;)V", 0);
    }

    @Override
    public Object invoke(Object obj) {
        // An argument that is not a Failure throws ClassCastException, and a null one fails the
        // check below.
        Failure failure = (Failure) obj;
        Intrinsics.checkNotNullParameter(failure, "failure");
        ((LabelsPresenter) receiver).handleFailure(failure);
        return Unit.INSTANCE;
    }
}
