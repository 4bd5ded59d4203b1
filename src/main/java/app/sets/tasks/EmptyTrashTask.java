package app.sets.tasks;

import com.briravik.flashcardpro.core.db.tables.SetDb;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.anko.AnkoAsyncContext;
import org.jetbrains.anko.AsyncKt;

/**
 * Anko doAsync body: reads the archived (trashed) sets, removes them, then posts the callback to the UI
 * thread.
 */
public final class EmptyTrashTask extends Lambda<Unit> implements Function1<AnkoAsyncContext, Unit> {

    public final EmptyTrashContext context;
    public final Function0<Unit> callback;

    public EmptyTrashTask(EmptyTrashContext context, Function0<Unit> callback) {
        super(1);
        this.context = context;
        this.callback = callback;
    }

    @Override
    public Unit invoke(AnkoAsyncContext asyncScope) {
        Intrinsics.checkNotNullParameter(asyncScope, "asyncScope");
        List<SetDb> sets = this.context.repository.getArchivedSets();
        this.context.repository.removeSets(sets);
        // Reached only after removeSets returns; an exception from either repository call skips
        // the callback.
        AsyncKt.uiThread(asyncScope, new CompleteAction(this.callback));
        return Unit.INSTANCE;
    }
}
