package app.flashcards.transfer;

import app.either.Either;
import app.state.State;

import java.io.File;

/**
 * Reports the saved image path as Right, or as Left(Failed) when the write did not complete.
 */
public final class BitmapSaveDelivery
extends o5.i_2
implements n5.l_2 {
    public final o5.k_2 $success;
    public final n5.l_2<Either<? extends State, String>, i5.j_2> $callback;
    public final File $file;

    public BitmapSaveDelivery(o5.k_2 booleanRef, n5.l_2<? super Either<? extends State, String>, i5.j_2> builderBlock, File file) {
        super(1);
        this.$success = booleanRef;
        this.$callback = (n5.l_2<Either<? extends State, String>, i5.j_2>) (n5.l_2) builderBlock;
        this.$file = file;
    }

    @Override
    public Object d(Object object) {
        this.invoke((ContextHolder)object);
        return i5.j_2.a;
    }

    public final void invoke(ContextHolder contextHolder) {
        if (this.$success.b) {
            // The path is sent only when the flag was set after the stream closed.
            this.$callback.d(new Either.Right<>(this.$file.getPath()));
        } else {
            this.$callback.d(new Either.Left<>(State.Failed.INSTANCE));
        }
    }
}
