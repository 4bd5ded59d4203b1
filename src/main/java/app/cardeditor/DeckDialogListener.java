/*
 * Runs the confirming action of three dialogs, picked by kind. Kind 0 moves the detail fragment's
 * set to the trash, tells its listener and closes both the dialog and the fragment; kind 1 deletes
 * the selected cards from the adapter and from storage; any other kind empties the trash in the
 * background. Kinds 0 and 1 cast owner to SetDetailFragment and the default branch casts it to
 * SetListFragment, which the second constructor pairs with kind 2.
 */
package app.cardeditor;

import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;
import app.cards.CardKeySelector;
import app.cards.CardListAdapter;
import domain.DeleteCards;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import app.setlist.SetListPresenter;
import app.setlist.SetListFragment;
import app.setlist.TrashClearedLambda;
import app.sets.tasks.EmptyTrashContext;
import app.sets.tasks.EmptyTrashTask;
import org.jetbrains.anko.AsyncKt;

public final class DeckDialogListener implements DialogInterface.OnClickListener {
    public final int kind;
    /**
     * Held as Object so one listener class can serve both fragment types; each branch casts it
     * back.
     */
    public final Object owner;
    public final AlertDialog dialog;

    public DeckDialogListener(SetDetailFragment owner, AlertDialog dialog, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        switch (kind) {
            case 0: {
                SetDetailFragment fragment = (SetDetailFragment) owner;
                AlertDialog dialog = this.dialog;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNullParameter(dialog, "dialog");
                SetPresenter presenter = fragment.presenter;
                // The set is moved to the trash and saved through update rather than removed.
                presenter.set.setTrash(true);
                presenter.getRepository().update(presenter.set, CollectionsKt.emptyList());
                SetDbListener listener = fragment.listener;
                if (listener != null) {
                    listener.onSetDeleted(fragment.presenter.set);
                }
                // Dropped right after onSetDeleted, so the fragment keeps no reference to the
                // listener once it is dismissed.
                fragment.listener = null;
                dialog.dismiss();
                fragment.dismiss();
                return;
            }

            case 1: {
                SetDetailFragment fragment = (SetDetailFragment) owner;
                AlertDialog dialog = this.dialog;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNullParameter(dialog, "dialog");
                CardListAdapter adapter = fragment.adapter;
                // Removes each card that the CardKeySelector predicate matches from the adapter's
                // own list, then redraws it, before anything is deleted from storage.
                CollectionsKt.removeAll(adapter.cards, CardKeySelector.INSTANCE);
                adapter.notifyDataSetChanged();
                fragment.refresh();
                SetPresenter presenter = fragment.presenter;
                DeleteCards deleteCards = presenter.deleteCards;
                // deleteCards is late-initialised: reading it while unset throws
                // UninitializedPropertyAccessException, and the throw null after it is never
                // reached.
                if (deleteCards == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("deleteCards");
                    throw null;
                }
                deleteCards.delete(presenter.selectedCards);
                CardListView view = presenter.view;
                if (view != null) {
                    view.notifyDataChanged();
                }
                // The selection is emptied only after delete and the view notification have used
                // it.
                presenter.selectedCards.clear();
                dialog.dismiss();
                return;
            }

            default: {
                SetListFragment fragment = (SetListFragment) owner;
                AlertDialog dialog = this.dialog;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNullParameter(dialog, "dialog");
                SetListPresenter viewModel = fragment.getViewModel();
                EmptyTrashContext emptyTrash = viewModel.emptyTrash;
                if (emptyTrash == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("emptyTrash");
                    throw null;
                }
                TrashClearedLambda onCleared = new TrashClearedLambda(viewModel);
                AsyncKt.doAsync(emptyTrash, null, new EmptyTrashTask(emptyTrash, onCleared));
                // Dismissed at once; doAsync returns without waiting for the trash to be emptied.
                dialog.dismiss();
                return;
            }
        }
    }

    /**
     * Kind is fixed at 2 here, which routes onClick to the empty-trash branch.
     */
    public DeckDialogListener(SetListFragment owner, AlertDialog dialog) {
        this.kind = 2;
        this.owner = owner;
        this.dialog = dialog;
    }
}
