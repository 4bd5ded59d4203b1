/*
 * Kotlin one-argument function that holds the label list items built by LoadLabelsTask. When
 * invoked with a LoadLabelsContext, it hands that list to the stored callback. LoadLabelsTask
 * posts it through Anko's uiThread, so the callback gets the list on the UI thread.
 */
package app.sets.tasks;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.sets.labels.LabelListItem;

public final class DeliverLabels extends Lambda<Unit> implements Function1<LoadLabelsContext,Unit> {

    public final Function1<ArrayList<LabelListItem>,Unit> callback;
    public final ArrayList<LabelListItem> labels;

    public DeliverLabels(Function1<? super ArrayList<LabelListItem>, Unit> callback, ArrayList<LabelListItem> labels) {
        super(1);
        // Unchecked cast from the wildcard type; it is valid because the callback only receives
        // the list.
        this.callback = (Function1<ArrayList<LabelListItem>, Unit>) callback;
        this.labels = labels;
    }

    @Override
    public Unit invoke(LoadLabelsContext it) {
        Intrinsics.checkNotNullParameter(it, "it");
        // The same list object is passed on, not a copy, so later changes to it are visible to the
        // callback.
        this.callback.invoke(this.labels);
        return Unit.INSTANCE;
    }
}
