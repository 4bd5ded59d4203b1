package app.flashcards.transfer;

import com.briravik.flashcardpro.core.db.tables.CardDb;

import java.util.List;

/**
 * Passes the loaded card list to the callback unchanged. The holder argument is not used.
 */
public final class CardListDelivery
extends o5.i_2
implements n5.l_2 {
    public final n5.l_2<List<CardDb>, i5.j_2> $callback;
    public final List<CardDb> $cards;

    public CardListDelivery(n5.l_2<? super List<CardDb>, i5.j_2> builderBlock, List<CardDb> list) {
        super(1);
        this.$callback = (n5.l_2<List<CardDb>, i5.j_2>) (n5.l_2) builderBlock;
        this.$cards = list;
    }

    @Override
    public Object d(Object object) {
        this.invoke((LoadRepoHolder)object);
        return i5.j_2.a;
    }

    public final void invoke(LoadRepoHolder loadRepoHolder) {
        this.$callback.d(this.$cards);
    }
}
