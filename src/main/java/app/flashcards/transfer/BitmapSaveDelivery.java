/*
 * Turns the outcome of SaveBitmapTask into a callback result on the UI thread: a successful write
 * yields the saved file's path, and a failed one yields a Failed state. The flag object is shared
 * with SaveBitmapTask, which sets it before handing this object over.
 */
package app.flashcards.transfer;

import app.either.Either;
import app.state.State;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;

import java.io.File;

public final class BitmapSaveDelivery
extends Lambda
implements Function1 {
    public final Ref.BooleanRef success;
    public final Function1<Either<? extends State, String>, Unit> callback;
    public final File file;

    public BitmapSaveDelivery(Ref.BooleanRef success, Function1<? super Either<? extends State, String>, Unit> callback, File file) {
        super(1);
        this.success = success;
        this.callback = (Function1<Either<? extends State, String>, Unit>) callback;
        this.file = file;
    }

    @Override
    public Object invoke(Object object) {
        this.invoke((ContextHolder)object);
        return Unit.INSTANCE;
    }

    /**
     * The ContextHolder argument is not read; only the captured flag and file decide the result.
     */
    public final void invoke(ContextHolder contextHolder) {
        if (this.success.element) {
            this.callback.invoke(new Either.Right<>(this.file.getPath()));
        } else {
            this.callback.invoke(new Either.Left<>(State.Failed.INSTANCE));
        }
    }
}
