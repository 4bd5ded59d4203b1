package app.flashcards.transfer;

import com.briravik.flashcardpro.core.db.tables.CardDb;
import com.briravik.flashcardpro.core.db.tables.SetDb;
import app.either.Either;
import app.state.State;

import java.util.List;

/**
 * Turns the export outcome into one callback result. The checks run in order, so a null set
 * reports Error even when the card list is also empty.
 */
public final class ExportPrecheck
extends o5.i_2
implements n5.l_2 {
    public final n5.l_2<Either<? extends State, String>, i5.j_2> $callback;
    public final List<CardDb> $cards;
    public final SetDb $set;
    public final o5.l_2<String> $resultPath;

    public ExportPrecheck(SetDb setDb, n5.l_2<? super Either<? extends State, String>, i5.j_2> builderBlock, List<CardDb> list, o5.l_2<String> objectRef) {
        super(1);
        this.$set = setDb;
        this.$callback = (n5.l_2<Either<? extends State, String>, i5.j_2>) (n5.l_2) builderBlock;
        this.$cards = list;
        this.$resultPath = objectRef;
    }

    @Override
    public Object d(Object object) {
        this.invoke((ExportRepoHolder)object);
        return i5.j_2.a;
    }

    public final void invoke(ExportRepoHolder exportRepoHolder) {
        if (this.$set == null) {
            this.$callback.d(new Either.Left<>(State.Error.INSTANCE));
        } else if (this.$cards.isEmpty()) {
            this.$callback.d(new Either.Left<>(State.Success.INSTANCE));
        } else if (u5.e_2.n(this.$resultPath.b)) {
            this.$callback.d(new Either.Left<>(State.Cancelled.INSTANCE));
        } else {
            // Reached only with a non-null set and at least one card.
            this.$callback.d(new Either.Right<>(this.$resultPath.b));
        }
    }
}
