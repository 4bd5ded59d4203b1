/*
 * Anko doAsync body that reads the active sets on the background thread and posts a DeliverAllSets
 * to the UI thread. There the callback receives the list unchanged. A failure in getActiveSets
 * skips the callback.
 */
package app.sets.tasks;

import com.briravik.flashcardpro.core.db.tables.SetDb;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.anko.AnkoAsyncContext;
import org.jetbrains.anko.AsyncKt;

public final class LoadAllSetsTask extends Lambda<Unit> implements Function1<AnkoAsyncContext,Unit> {

    public final LoadAllSetsContext context;
    public final Function1<List<SetDb>,Unit> callback;

    public LoadAllSetsTask(LoadAllSetsContext context, Function1<? super List<SetDb>, Unit> callback) {
        super(1);
        this.context = context;
        this.callback = (Function1<List<SetDb>, Unit>) callback;
    }

    @Override
    public Unit invoke(AnkoAsyncContext asyncScope) {
        Intrinsics.checkNotNullParameter(asyncScope, "asyncScope");
        List<SetDb> sets = this.context.repository.getActiveSets();
        // Delivered even when the list is empty, so callers always get a reply unless the read
        // throws.
        AsyncKt.uiThread(asyncScope, new DeliverAllSets(callback,sets));
        return Unit.INSTANCE;
    }
}
