/*
 * Anko doAsync body that runs a repository search for the stored query on the background thread.
 * It posts the matching sets to the UI thread through DeliverSearchResults. The query is passed as
 * given, without a null check or trimming here. A failure in searchSets skips the callback.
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

public final class SearchSetsTask extends Lambda<Unit> implements Function1<AnkoAsyncContext,Unit> {

    public final SearchSetsContext context;
    public final String query;
    public final Function1<List<SetDb>,Unit> callback;

    public SearchSetsTask(SearchSetsContext context, String query, Function1<? super List<SetDb>, Unit> callback) {
        super(1);
        this.context = context;
        this.query = query;
        this.callback = (Function1<List<SetDb>, Unit>) callback;
    }

    @Override
    public Unit invoke(AnkoAsyncContext asyncScope) {
        Intrinsics.checkNotNullParameter(asyncScope, "asyncScope");
        List<SetDb> sets = this.context.repository.searchSets(this.query);
        // An empty match list is still delivered, so the caller can tell "no results" apart from
        // no reply.
        AsyncKt.uiThread(asyncScope, new DeliverSearchResults(callback,sets));
        return Unit.INSTANCE;
    }
}
