package app.labels;

import com.briravik.flashcardpro.core.db.tables.LabelDb;

import java.util.Objects;

/**
 * Delivers a saved label from the presenter to its view.
 */
public final class PresenterSuccessHandler extends o5.g_2 implements n5.l_2 {
    public PresenterSuccessHandler(Object obj) {
        super(1, obj, LabelsPresenter.class, "handleSuccess", "handleSuccess(Lcom/briravik/flashcardpro/core/db/tables/LabelDb;)V", 0);
    }

    @Override
    public Object d(Object obj) {
        LabelDb label = (LabelDb) obj;
        o5.h_2.d(label, "p0");
        LabelsPresenter presenter = (LabelsPresenter) c;
        Objects.requireNonNull(presenter);
        o5.h_2.d(label, "label");
        // With no view set, the saved label is dropped; the row appears only while a view is still
        // set.
        LabelsView labelsView = presenter.view;
        if (labelsView != null)
            labelsView.onLabelAdded(label);
        return i5.j_2.a;
    }
}
