package app.sets.tasks;

import com.briravik.flashcardpro.core.db.tables.SetDb;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.anko.AnkoAsyncContext;
import org.jetbrains.anko.AsyncKt;

/**
 * Anko doAsync body that loads the non-empty sets and rewrites their order values. The changed
 * list is then posted to the UI thread through DeliverReorderedSets. This method does not call
 * saveSet, so the new orders exist only in the delivered objects.
 */
public final class ReorderSetsTask extends Lambda<Unit> implements Function1<AnkoAsyncContext,Unit> {

    public final ReorderSetsContext context;
    public final Function1<List<SetDb>,Unit> callback;

    public ReorderSetsTask(ReorderSetsContext context, Function1<? super List<SetDb>, Unit> callback) {
        super(1);
        this.context = context;
        this.callback = (Function1<List<SetDb>, Unit>) callback;
    }

    @Override
    public Unit invoke(AnkoAsyncContext asyncScope) {
        Intrinsics.checkNotNullParameter(asyncScope, "asyncScope");
        List<SetDb> sets = this.context.repository.getNonEmptySets();
        for(SetDb set:sets){
            // Sets whose order is already Integer.MAX_VALUE keep it. Any other set takes its id as
            // order: a set with id 7 and order 2 ends with order 7.
            if(set.getOrder() < Integer.MAX_VALUE){
                set.setOrder(set.getId());
            }
        }
        AsyncKt.uiThread(asyncScope, new DeliverReorderedSets(callback,sets));
        return Unit.INSTANCE;
    }
}
