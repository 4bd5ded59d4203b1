/*
 * The labels are read once in invoke on the worker thread and kept in a final local. That local is
 * handed to callback inside uiThread. invoke returns Unit right away, before the callback has run.
 */
package app.domain.labels;

import com.briravik.flashcardpro.core.db.tables.LabelDb;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.anko.AnkoAsyncContext;
import org.jetbrains.anko.AsyncKt;

/**
 * Anko doAsync body: reads the stored labels in the background and posts them to the callback on
 * the UI thread.
 */
public final class GetLabelsTask extends Lambda<Unit> implements Function1<AnkoAsyncContext, Unit> {

    public final GetLabels getLabels;
    public final Function1<List<LabelDb>, Unit> callback;

    public GetLabelsTask(GetLabels getLabels, Function1 callback) {
        // The arity passed to Lambda is 1: the single AnkoAsyncContext argument.
        super(1);
        this.getLabels = getLabels;
        this.callback = callback;
    }

    @Override
    public Unit invoke(AnkoAsyncContext asyncScope) {
        final List<LabelDb> labels = getLabels.repository.getLabels();
        // Under Anko, the posted block is skipped if the doAsync receiver has already been
        // garbage-collected.
        AsyncKt.uiThread(asyncScope, new Function1<Object, Unit>() {
            @Override
            public Unit invoke(Object it) {
                return callback.invoke(labels);
            }
        });
        return Unit.INSTANCE;
    }
}
