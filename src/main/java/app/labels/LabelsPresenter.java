/*
 * Holds the labels view and the three label use cases. The use cases stay null until injection,
 * and LabelsFragment and DeleteLabelAction throw when they find one unset.
 */
package app.labels;

import app.domain.DeleteLabel;
import app.domain.labels.GetLabels;
import app.domain.labels.SaveLabel;
import app.presenter.BasePresenter;

public final class LabelsPresenter extends BasePresenter {
    public SaveLabel saveLabel;
    public DeleteLabel deleteLabel;
    /**
     * The result handlers read this field and skip delivery when it is null.
     */
    public LabelsView view;
    public GetLabels getLabels;

    public LabelsPresenter(LabelsView view) {
        super(view);
        this.view = view;
    }
}
