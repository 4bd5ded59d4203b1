/*
 * Callbacks through which the presenter's handlers push loaded labels and a newly saved label to
 * the screen.
 */
package app.labels;

import com.briravik.flashcardpro.core.db.tables.LabelDb;

import java.util.List;

import app.ui.base.BaseView;

public interface LabelsView extends BaseView {
    void showLabels(List<LabelDb > list);
    void onLabelAdded(LabelDb label);
}
