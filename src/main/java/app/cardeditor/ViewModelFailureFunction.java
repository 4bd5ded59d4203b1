package app.cardeditor;

import com.briravik.flashcardpro.core.exception.Failure;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

/**
 * Function reference to SetPresenter.handleFailure, used as the failure branch of an Either fold; a
 * null argument throws NullPointerException.
 */
public final class ViewModelFailureFunction extends FunctionReferenceImpl implements Function1 {

    @Override
    public Object invoke(Object value) {
        Failure failure = (Failure) value;
        Intrinsics.checkNotNullParameter(failure, "failure");
        ((SetPresenter) this.receiver).handleFailure(failure);
        return Unit.INSTANCE;
    }

    public ViewModelFailureFunction(Object receiver) {
        super(1, receiver, SetPresenter.class, "handleFailure", "handleFailure(Lcom/briravik/flashcardpro/core/exception/Failure;)V", 0);
    }

}
