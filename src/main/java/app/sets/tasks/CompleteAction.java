/*
 * Kotlin one-argument function that checks its EmptyTrashContext argument is non-null, ignores it
 * otherwise, and runs the stored no-argument callback. EmptyTrashTask passes it to Anko's uiThread
 * once the trashed sets are removed.
 */
package app.sets.tasks;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class CompleteAction extends Lambda<Unit> implements Function1<EmptyTrashContext, Unit> {

    public final Function0<Unit> callback;

    public CompleteAction(Function0<Unit> callback) {
        // The 1 is the function's arity as reported to Kotlin's Lambda base.
        super(1);
        this.callback = callback;
    }

    @Override
    public Unit invoke(EmptyTrashContext it) {
        Intrinsics.checkNotNullParameter(it, "it");
        this.callback.invoke();
        return Unit.INSTANCE;
    }
}
