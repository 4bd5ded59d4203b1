/*
 * Reports the cards built by ImportCsvTask to its callback on the UI thread, turning an empty list
 * into a Hidden state.
 */
package app.flashcards.transfer;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import com.briravik.flashcardpro.core.db.tables.CardDb;
import app.either.Either;
import app.state.State;

import java.util.ArrayList;
import java.util.List;

public final class ImportResultDelivery
extends Lambda
implements Function1 {
    public final ArrayList<CardDb> cards;
    public final Function1<Either<? extends State, ? extends List<CardDb>>, Unit> callback;

    public ImportResultDelivery(ArrayList<CardDb> cards, Function1<? super Either<? extends State, ? extends List<CardDb>>, Unit> callback) {
        super(1);
        this.cards = cards;
        this.callback = (Function1<Either<? extends State, ? extends List<CardDb>>, Unit>) callback;
    }

    @Override
    public Object invoke(Object object) {
        this.invoke((ImportRepoHolder)object);
        return Unit.INSTANCE;
    }

    /**
     * An empty list comes either from a file with no rows or from a failed read, since
     * ImportCsvTask clears the list on failure, and both reach the callback the same way. The
     * holder argument is not read.
     */
    public final void invoke(ImportRepoHolder importRepoHolder) {
        if (this.cards.isEmpty()) {
            this.callback.invoke(new Either.Left<>(State.Hidden.INSTANCE));
        } else {
            this.callback.invoke(new Either.Right<>(this.cards));
        }
    }
}
