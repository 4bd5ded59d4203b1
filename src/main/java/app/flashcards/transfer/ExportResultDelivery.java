/*
 * Maps the outcome of ExportSetTask to a single callback result on the UI thread. Checks run in
 * order: a missing set gives Error, a set with no cards gives Success, a blank path gives
 * Cancelled, and only a written file gives Right with its path.
 */
package app.flashcards.transfer;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;
import kotlin.text.StringsKt;

import com.briravik.flashcardpro.core.db.tables.CardDb;
import com.briravik.flashcardpro.core.db.tables.SetDb;
import app.either.Either;
import app.state.State;

import java.util.List;

public final class ExportResultDelivery
extends Lambda
implements Function1 {
    public final Function1<Either<? extends State, String>, Unit> callback;
    public final List<CardDb> cards;
    public final SetDb set;
    public final Ref.ObjectRef<String> resultPath;

    public ExportResultDelivery(SetDb set, Function1<? super Either<? extends State, String>, Unit> callback, List<CardDb> cards, Ref.ObjectRef<String> resultPath) {
        super(1);
        this.set = set;
        this.callback = (Function1<Either<? extends State, String>, Unit>) callback;
        this.cards = cards;
        this.resultPath = resultPath;
    }

    @Override
    public Object invoke(Object object) {
        this.invoke((ExportRepoHolder)object);
        return Unit.INSTANCE;
    }

    /**
     * Order matters because ExportSetTask leaves the path blank both when it skipped writing and
     * when writing failed, so the set and card checks must come first to tell those cases apart.
     * For example, a set with no cards reaches the second branch and reports Success although no
     * file was written.
     */
    public final void invoke(ExportRepoHolder exportRepoHolder) {
        if (this.set == null) {
            this.callback.invoke(new Either.Left<>(State.Error.INSTANCE));
        } else if (this.cards.isEmpty()) {
            this.callback.invoke(new Either.Left<>(State.Success.INSTANCE));
        } else if (StringsKt.isBlank(this.resultPath.element)) {
            this.callback.invoke(new Either.Left<>(State.Cancelled.INSTANCE));
        } else {
            this.callback.invoke(new Either.Right<>(this.resultPath.element));
        }
    }
}
