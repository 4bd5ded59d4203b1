/*
 * Delivers the card list read by LoadCardsTask to its callback, which runs on the UI thread after
 * the background read finishes.
 */
package app.flashcards.transfer;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import com.briravik.flashcardpro.core.db.tables.CardDb;

import java.util.List;

public final class CardListDelivery
extends Lambda
implements Function1 {
    public final Function1<List<CardDb>, Unit> callback;
    public final List<CardDb> cards;

    public CardListDelivery(Function1<? super List<CardDb>, Unit> callback, List<CardDb> cards) {
        super(1);
        this.callback = (Function1<List<CardDb>, Unit>) callback;
        this.cards = cards;
    }

    @Override
    public Object invoke(Object object) {
        this.invoke((LoadRepoHolder)object);
        return Unit.INSTANCE;
    }

    /**
     * The LoadRepoHolder argument is ignored; the list is passed on as read and may be empty.
     */
    public final void invoke(LoadRepoHolder loadRepoHolder) {
        this.callback.invoke(this.cards);
    }
}
