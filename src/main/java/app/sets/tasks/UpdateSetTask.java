/*
 * Anko doAsync body that looks up one set by id and clears its trash flag. It saves the set and
 * then hands it to the callback on the UI thread through DeliverSet. When no set has that id,
 * nothing is saved and the callback is never called.
 */
package app.sets.tasks;

import com.briravik.flashcardpro.core.db.tables.SetDb;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.anko.AnkoAsyncContext;
import org.jetbrains.anko.AsyncKt;

public final class UpdateSetTask extends Lambda<Unit> implements Function1<AnkoAsyncContext, Unit> {

    public final SetUpdateContext context;
    public final long id;
    public final Function1<SetDb,Unit> callback;

    public UpdateSetTask(SetUpdateContext context, long id, Function1<? super SetDb, Unit> callback) {
        super(1);
        this.context = context;
        this.id = id;
        this.callback = (Function1<SetDb, Unit>) callback;
    }

    @Override
    public Unit invoke(AnkoAsyncContext asyncScope) {
        Intrinsics.checkNotNullParameter(asyncScope, "asyncScope");
        SetDb set = this.context.repository.getSet(this.id);
        // A missing id returns null, and both branches are skipped.
        if(set != null) {
            set.setTrash(false);
        }
        if(set != null){
            // Saved before delivery, so the callback gets a set whose cleared trash flag is
            // already stored; if saveSet throws, no delivery happens.
            this.context.repository.saveSet(set);
            AsyncKt.uiThread(asyncScope, new DeliverSet(callback,set));
        }
        return Unit.INSTANCE;
    }
}
