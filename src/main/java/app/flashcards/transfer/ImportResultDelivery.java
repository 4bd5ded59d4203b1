package app.flashcards.transfer;

import com.briravik.flashcardpro.core.db.tables.CardDb;
import app.either.Either;
import app.state.State;

import java.util.ArrayList;
import java.util.List;

/**
 * Reports the parsed cards as Right, or as Left(Hidden) when no card was read.
 */
public final class ImportResultDelivery
extends o5.i_2
implements n5.l_2 {
    public final ArrayList<CardDb> $cards;
    public final n5.l_2<Either<? extends State, ? extends List<CardDb>>, i5.j_2> $callback;

    public ImportResultDelivery(ArrayList<CardDb> arrayList, n5.l_2<? super Either<? extends State, ? extends List<CardDb>>, i5.j_2> builderBlock) {
        super(1);
        this.$cards = arrayList;
        this.$callback = (n5.l_2<Either<? extends State, ? extends List<CardDb>>, i5.j_2>) (n5.l_2) builderBlock;
    }

    @Override
    public Object d(Object object) {
        this.invoke((ImportRepoHolder)object);
        return i5.j_2.a;
    }

    public final void invoke(ImportRepoHolder importRepoHolder) {
        // A read failure before the first row also ends up here as an empty list.
        if (this.$cards.isEmpty()) {
            this.$callback.d(new Either.Left<>(State.Hidden.INSTANCE));
        } else {
            this.$callback.d(new Either.Right<>(this.$cards));
        }
    }
}
