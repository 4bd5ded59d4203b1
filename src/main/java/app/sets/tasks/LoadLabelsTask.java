/*
 * Anko doAsync body that loads every label from the repository on the background thread. It
 * converts each label to a LabelListItem and hands the resulting list to the callback on the UI
 * thread via DeliverLabels.
 */
package app.sets.tasks;

import com.briravik.flashcardpro.core.db.tables.LabelDb;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.anko.AnkoAsyncContext;
import org.jetbrains.anko.AsyncKt;

import app.sets.labels.LabelListItem;

public final class LoadLabelsTask extends Lambda<Unit> implements Function1<AnkoAsyncContext,Unit> {

    public final LoadLabelsContext context;
    public final Function1<ArrayList<LabelListItem>,Unit> callback;

    public LoadLabelsTask(LoadLabelsContext context, Function1<? super ArrayList<LabelListItem>,Unit> callback) {
        super(1);
        this.context = context;
        this.callback = (Function1<ArrayList<LabelListItem>, Unit>) callback;
    }

    @Override
    public Unit invoke(AnkoAsyncContext asyncScope) {
        Intrinsics.checkNotNullParameter(asyncScope, "asyncScope");
        Iterable<LabelDb> labels = this.context.repository.getLabels();
        // Built here, off the UI thread, so the per-label conversion never runs on the UI thread.
        ArrayList<LabelListItem> listItems = new ArrayList<LabelListItem>();
        for(LabelDb label:labels){
            // Items keep the order in which getLabels yields them; with no labels, the list stays
            // empty but is still delivered.
            listItems.add(label.toListItem());
        }
        AsyncKt.uiThread(asyncScope, new DeliverLabels(callback,listItems));
        return Unit.INSTANCE;
    }
}
