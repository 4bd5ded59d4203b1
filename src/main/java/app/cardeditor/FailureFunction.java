package app.cardeditor;

import com.briravik.flashcardpro.core.exception.Failure;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

/**
 * Function reference to CropPresenter.handleFailure, used as the failure branch of an Either
 * fold; a null argument throws NullPointerException.
 */
public final class FailureFunction extends FunctionReferenceImpl implements Function1 {

    @Override
    public Object invoke(Object value) {
        Failure failure = (Failure) value;
        Intrinsics.checkNotNullParameter(failure, "failure");
        ((CropPresenter) this.receiver).handleFailure(failure);
        return Unit.INSTANCE;
    }

    public FailureFunction(Object receiver) {
        super(1, receiver, CropPresenter.class, "handleFailure", "handleFailure(Lcom/briravik/flashcardpro/core/exception/Failure;)V", 0);
    }

}
