/*
 * No-argument callback run once the trash is cleared. It shows the trash-cleared message, then
 * notifies the view through onTrashCleared, skipping each step when the presenter has no view
 * attached.
 */
package app.setlist;

import com.briravik.flashcardpro.R;

import app.ui.base.BaseView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class TrashClearedLambda extends Lambda implements Function0 {

    public final SetListPresenter owner;

    public TrashClearedLambda(SetListPresenter presenter) {
        super(0);
        this.owner = presenter;
    }

    @Override
    public Object invoke() {
        BaseView baseView = this.owner.view;
        if (baseView != null) {
            baseView.showMessage(R.string.trash_cleared);
        }
        // The message is shown before onTrashCleared is called, and each step reads the
        // presenter's view field on its own.
        SetListView setListView = this.owner.view;
        if (setListView != null) {
            setListView.onTrashCleared();
        }
        return Unit.INSTANCE;
    }
}
