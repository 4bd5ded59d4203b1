/*
 * Kotlin one-argument function that holds the sets whose order values ReorderSetsTask has
 * rewritten. When invoked with a ReorderSetsContext, it passes that list to the stored callback.
 * ReorderSetsTask posts it through Anko's uiThread, so the callback runs on the UI thread.
 */
package app.sets.tasks;

import com.briravik.flashcardpro.core.db.tables.SetDb;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class DeliverReorderedSets extends Lambda<Unit> implements Function1<ReorderSetsContext, Unit> {

    public final Function1<List<SetDb>,Unit> callback;
    public final List<SetDb> sets;

    public DeliverReorderedSets(Function1<? super List<SetDb>, Unit> callback, List<SetDb> sets) {
        super(1);
        // Unchecked cast from the wildcard type; it is valid because the callback only receives
        // the list.
        this.callback = (Function1<List<SetDb>, Unit>) callback;
        this.sets = sets;
    }

    @Override
    public Unit invoke(ReorderSetsContext it) {
        Intrinsics.checkNotNullParameter(it, "it");
        this.callback.invoke(this.sets);
        return Unit.INSTANCE;
    }
}
