package app.flashcards.transfer;

import com.briravik.flashcardpro.core.db.tables.CardDb;

import java.util.List;

/**
 * Loads the cards for one set id and passes them on through CardListDelivery.
 */
public final class LoadCardsTask
extends o5.i_2
implements n5.l_2 {
    public final LoadRepoHolder $holder;
    public final long $setId;
    public final n5.l_2<List<CardDb>, i5.j_2> $callback;

    public LoadCardsTask(LoadRepoHolder loadRepoHolder, long l, n5.l_2<? super List<CardDb>, i5.j_2> builderBlock) {
        super(1);
        this.$holder = loadRepoHolder;
        this.$setId = l;
        this.$callback = (n5.l_2<List<CardDb>, i5.j_2>) (n5.l_2) builderBlock;
    }

    @Override
    public Object d(Object object) {
        this.invoke((s3.a_2)object);
        return i5.j_2.a;
    }

    public final void invoke(s3.a_2 asyncScope) {
        // There is no try block here, so a repository exception leaves invoke and the callback is
        // never called.
        List<CardDb> list = this.$holder.repository.getCardsInLabel(this.$setId);
        s3.e_2.b(asyncScope, new CardListDelivery(this.$callback, list));
    }
}
