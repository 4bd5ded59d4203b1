package app.labels;

import app.domain.DeleteLabel;

import com.briravik.flashcardpro.core.db.tables.LabelDb;

import java.util.Iterator;
import java.util.Objects;

public final class DeleteLabelAction extends o5.i_2 implements n5.a_2 {

    public final LabelsFragment fragment;
    public final LabelDb label;

    public DeleteLabelAction(LabelsFragment fragment, LabelDb label) {
        super(0);
        this.fragment = fragment;
        this.label = label;
    }

    @Override
    public Object a() {
        LabelsPresenter presenter = fragment.getPresenter();
        LabelDb label = this.label;
        o5.h_2.d(label, "l");
        DeleteLabel deleteLabel = presenter.deleteLabel;
        if (deleteLabel == null) {
            o5.h_2.g("deleteLabel");
            throw null;
        }
        o5.h_2.d(label, "label");
        deleteLabel.labelDao.delete(label);

        LabelListAdapter listAdapter = fragment.adapter;
        LabelDb item = this.label;
        Objects.requireNonNull(listAdapter);
        o5.h_2.d(item, "l");
        // Find the position of the label with the same id
        Iterator it = listAdapter.labels.iterator();
        boolean z = false;
        int i = 0;
        while (true) {
            if (!it.hasNext()) {
                i = -1;
                break;
            } else if (((LabelDb) it.next()).getId() == item.getId()) {
                z = true;
            }
            if (z)
                break;
            i++;
        }
        // When no row matches, the list stays as it is, although the database delete above has
        // already happened.
        if (i < 0 || i >= listAdapter.labels.size())
            return i5.j_2.a;
        listAdapter.labels.remove(i);
        listAdapter.e(i);
        return i5.j_2.a;
    }
}
