/*
 * Screen contract the set list presenter's callbacks call to show sets and labels, report a
 * restored set or a cleared trash, set the title, show messages, and read or change a position.
 */
package app.setlist;

import app.ui.base.BaseView;

import com.briravik.flashcardpro.core.db.tables.SetDb;

import app.sets.labels.LabelListItem;

import java.util.List;

public interface SetListView extends BaseView {

    void hideProgress();

    void onTrashCleared();

    void onSetRestored(SetDb set);

    void showSets(List<SetDb> sets);

    void showLabels(List<LabelListItem> labels);

    int getPosition();

    void setTitle(int title);

    void showMessage(String message);

    void setPosition(int position);

}
