/*
 * Kotlin one-argument function that holds a list of sets read on a background thread. When invoked
 * with a LoadAllSetsContext, it passes that same list to the stored callback. LoadAllSetsTask
 * posts it through Anko's uiThread, so delivery runs on the UI thread.
 */
package app.sets.tasks;

import com.briravik.flashcardpro.core.db.tables.SetDb;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class DeliverAllSets extends Lambda<Unit> implements Function1<LoadAllSetsContext,Unit> {

    public final Function1<List<SetDb>,Unit> callback;
    public final List<SetDb> sets;

    public DeliverAllSets(Function1<? super List<SetDb>, Unit> callback, List<SetDb> sets) {
        super(1);
        // Unchecked cast from the wildcard type, so the callback can be invoked with a
        // List<SetDb>.
        this.callback = (Function1<List<SetDb>, Unit>) callback;
        this.sets = sets;
    }

    @Override
    public Unit invoke(LoadAllSetsContext it) {
        Intrinsics.checkNotNullParameter(it, "it");
        this.callback.invoke(this.sets);
        return Unit.INSTANCE;
    }
}
