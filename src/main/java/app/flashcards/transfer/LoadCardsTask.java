/*
 * Reads the cards of one set from the repository on a background thread, then hands the list to
 * CardListDelivery so that the callback runs on the UI thread.
 */
package app.flashcards.transfer;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import org.jetbrains.anko.AnkoAsyncContext;
import org.jetbrains.anko.AsyncKt;

import com.briravik.flashcardpro.core.db.tables.CardDb;

import java.util.List;

public final class LoadCardsTask
extends Lambda
implements Function1 {
    public final LoadRepoHolder holder;
    public final long setId;
    public final Function1<List<CardDb>, Unit> callback;

    public LoadCardsTask(LoadRepoHolder holder, long setId, Function1<? super List<CardDb>, Unit> callback) {
        super(1);
        this.holder = holder;
        this.setId = setId;
        this.callback = (Function1<List<CardDb>, Unit>) callback;
    }

    @Override
    public Object invoke(Object object) {
        this.invoke((AnkoAsyncContext)object);
        return Unit.INSTANCE;
    }

    public final void invoke(AnkoAsyncContext asyncScope) {
        // If the repository call throws, the exception propagates out of this method and the
        // callback is not called.
        List<CardDb> cards = this.holder.repository.getCardsInSet(this.setId);
        AsyncKt.uiThread(asyncScope, new CardListDelivery(this.callback, cards));
    }
}
