/*
 * Runs when the user confirms a label deletion in LabelsFragment.onDelete. It deletes the row
 * through the presenter's DeleteLabel DAO, then removes the matching entry from the adapter's list
 * and notifies the RecyclerView.
 */
package app.labels;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.domain.DeleteLabel;

import com.briravik.flashcardpro.core.db.tables.LabelDb;

import java.util.Iterator;
import java.util.Objects;

public final class DeleteLabelAction extends Lambda implements Function0 {

    public final LabelsFragment fragment;
    public final LabelDb label;

    public DeleteLabelAction(LabelsFragment fragment, LabelDb label) {
        super(0);
        this.fragment = fragment;
        this.label = label;
    }

    @Override
    public Object invoke() {
        LabelsPresenter presenter = fragment.getPresenter();
        LabelDb label = this.label;
        Intrinsics.checkNotNullParameter(label, "l");
        DeleteLabel deleteLabel = presenter.deleteLabel;
        // deleteLabel is filled in by injection in onViewCreated. Before that, this throws
        // UninitializedPropertyAccessException and nothing is deleted.
        if (deleteLabel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("deleteLabel");
            throw null;
        }
        Intrinsics.checkNotNullParameter(label, "label");
        // The DAO delete runs on the calling thread. Saving and loading, by contrast, go through
        // doAsync.
        deleteLabel.labelDao.delete(label);

        LabelListAdapter listAdapter = fragment.adapter;
        LabelDb item = this.label;
        Objects.requireNonNull(listAdapter);
        Intrinsics.checkNotNullParameter(item, "l");
        // Find the position of the label with the same id
        Iterator it = listAdapter.labels.iterator();
        boolean found = false;
        int i = 0;
        while (true) {
            if (!it.hasNext()) {
                i = -1;
                break;
            } else if (((LabelDb) it.next()).getId() == item.getId()) {
                found = true;
            }
            // The loop breaks before i++, so i stays at the matching index. For ids [5, 7, 9],
            // deleting id 7 stops with i = 1.
            if (found)
                break;
            i++;
        }
        // When no id matches, i is -1 and the list is left unchanged, even though the database row
        // is already gone.
        if (i < 0 || i >= listAdapter.labels.size())
            return Unit.INSTANCE;
        listAdapter.labels.remove(i);
        // notifyItemRemoved uses the same index that was just removed, so the RecyclerView stays
        // in step with the list.
        listAdapter.notifyItemRemoved(i);
        return Unit.INSTANCE;
    }
}
