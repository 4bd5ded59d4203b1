/*
 * Function reference that forwards a Failure to the receiver presenter's handleFailure, so a
 * presenter method can be passed where a one-argument Kotlin function is expected.
 * SetLoadedCallback supplies it as the failure branch of its fold.
 */
package app.setdetail;

import com.briravik.flashcardpro.core.exception.Failure;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

public final class FailureHandler extends FunctionReferenceImpl implements Function1 {
	public FailureHandler(Object object) {
		super(1, object, SetDetailPresenter.class, "handleFailure",
				"handleFailure(Lcom/briravik/flashcardpro/core/exception/Failure;)V", 0);
	}

	@Override
	public Object invoke(Object object) {
		Failure failure = (Failure) object;
		Intrinsics.checkNotNullParameter(failure, "failure");
		((SetDetailPresenter) receiver).handleFailure(failure);
		return Unit.INSTANCE;
	}
}
