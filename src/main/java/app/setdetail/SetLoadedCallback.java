/*
 * Kotlin lambda that receives the loaded set as an Either and routes it to one of two function
 * references bound to the same presenter.
 */
package app.setdetail;

import com.briravik.flashcardpro.core.db.tables.SetDb;

import app.either.Either;
import com.briravik.flashcardpro.core.exception.Failure;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Sends a loaded set result either to the failure handler or to the set details handler.
 */
public final class SetLoadedCallback extends Lambda implements Function1 {
	public final SetDetailPresenter presenter;

	public SetLoadedCallback(SetDetailPresenter presenter) {
		super(1);
		this.presenter = presenter;
	}

	@Override
	public Object invoke(Object result) {
		Either<? extends Failure, SetDb> it = (Either<? extends Failure, SetDb>) result;
		Intrinsics.checkNotNullParameter(it, "it");
		// New handler objects are made on each call. fold gets the Failure handler first and the
		// SetDb handler second, which matches the order of the Either type parameters.
		it.fold(new FailureHandler(this.presenter), new SetDetailsHandler(this.presenter));
		return Unit.INSTANCE;
	}
}
