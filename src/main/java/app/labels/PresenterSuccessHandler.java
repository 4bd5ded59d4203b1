/*
 * The success branch for a saved label. Although it is declared as a reference to handleSuccess,
 * invoke does not call that method: it casts the value to LabelDb and passes it straight to the
 * view's onLabelAdded, which appends it to the list.
 */
package app.labels;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

import com.briravik.flashcardpro.core.db.tables.LabelDb;

import java.util.Objects;

public final class PresenterSuccessHandler extends FunctionReferenceImpl implements Function1 {
    public PresenterSuccessHandler(Object presenter) {
        super(1, presenter, LabelsPresenter.class, "handleSuccess", "handleSuccess(Lcom/briravik/flashcardpro/core/db/tables/LabelDb;)V", 0);
    }

    @Override
    public Object invoke(Object obj) {
        LabelDb label = (LabelDb) obj;
        Intrinsics.checkNotNullParameter(label, "label");
        LabelsPresenter presenter = (LabelsPresenter) receiver;
        Objects.requireNonNull(presenter);
        Intrinsics.checkNotNullParameter(label, "label");
        LabelsView labelsView = presenter.view;
        if (labelsView != null)
            labelsView.onLabelAdded(label);
        return Unit.INSTANCE;
    }
}
