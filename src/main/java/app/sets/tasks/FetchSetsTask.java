/*
 * Anko doAsync body that reads the archived sets from the repository on the background thread. It
 * then wraps them in a DeliverSets posted to the UI thread, so the callback never runs off the UI
 * thread. If getArchivedSets throws, uiThread is never reached and the callback is not called.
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

public final class FetchSetsTask extends Lambda<Unit> implements Function1<AnkoAsyncContext,Unit> {

    public final FetchSetsContext context;
    public final Function1<List<SetDb>,Unit> callback;

    public FetchSetsTask(FetchSetsContext context, Function1<? super List<SetDb>, Unit> callback) {
        super(1);
        this.context = context;
        this.callback = (Function1<List<SetDb>, Unit>) callback;
    }

    @Override
    public Unit invoke(AnkoAsyncContext asyncScope) {
        Intrinsics.checkNotNullParameter(asyncScope, "asyncScope");
        // Read-only; unlike EmptyTrashTask, nothing is removed.
        List<SetDb> sets = this.context.repository.getArchivedSets();
        // An empty result is still delivered, so the callback runs even when nothing is archived.
        AsyncKt.uiThread(asyncScope, new DeliverSets(callback,sets));
        return Unit.INSTANCE;
    }
}
