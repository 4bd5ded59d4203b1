/*
 * Kotlin one-argument function that holds one SetDb, already saved by UpdateSetTask. When invoked
 * with a SetUpdateContext, it passes that set to the stored callback. UpdateSetTask creates it
 * only for a set that exists, and posts it through Anko's uiThread.
 */
package app.sets.tasks;

import com.briravik.flashcardpro.core.db.tables.SetDb;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class DeliverSet extends Lambda<Unit> implements Function1<SetUpdateContext, Unit> {

    public final Function1<SetDb,Unit> callback;
    public final SetDb set;

    public DeliverSet(Function1<? super SetDb, Unit> callback, SetDb set) {
        super(1);
        // Unchecked cast from the wildcard type; it is valid because the callback only receives
        // the set.
        this.callback = (Function1<SetDb, Unit>) callback;
        this.set = set;
    }

    @Override
    public Unit invoke(SetUpdateContext it) {
        Intrinsics.checkNotNullParameter(it, "it");
        this.callback.invoke(this.set);
        return Unit.INSTANCE;
    }
}
