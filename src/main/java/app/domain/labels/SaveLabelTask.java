package app.domain.labels;

import com.briravik.flashcardpro.core.db.tables.LabelDb;

import app.either.Either;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.anko.AnkoAsyncContext;
import org.jetbrains.anko.AsyncKt;

/**
 * Anko doAsync body: stores the label in the background and posts the Either result (the saved
 * label, or State.Empty when the store refused it) to the callback on the UI thread.
 */
public final class SaveLabelTask extends Lambda<Unit> implements Function1<AnkoAsyncContext, Unit> {

    public final SaveLabel saveLabel;
    public final LabelDb label;
    public final Function1<Either, Unit> callback;

    public SaveLabelTask(SaveLabel saveLabel, LabelDb label, Function1 callback) {
        super(1);
        this.saveLabel = saveLabel;
        this.label = label;
        this.callback = callback;
    }

    @Override
    public Unit invoke(AnkoAsyncContext asyncScope) {
        final Either result = saveLabel.repository.addLabel(label);
        AsyncKt.uiThread(asyncScope, new Function1<Object, Unit>() {
            @Override
            public Unit invoke(Object it) {
                return callback.invoke(result);
            }
        });
        return Unit.INSTANCE;
    }
}
