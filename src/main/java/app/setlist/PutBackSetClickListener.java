/*
 * Dialog button handler that puts a set back. It reads the presenter's putBackSet context and
 * starts an UpdateSetTask in the background for the set's id, with a SetResultLambda that reports
 * the returned set to the presenter's view. It then dismisses the dialog.
 */
package app.setlist;

import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import com.briravik.flashcardpro.core.db.tables.SetDb;

import org.jetbrains.anko.AsyncKt;

import app.sets.tasks.SetUpdateContext;
import app.sets.tasks.UpdateSetTask;

import kotlin.jvm.internal.Intrinsics;

public final class PutBackSetClickListener implements DialogInterface.OnClickListener {

    public final SetListFragment owner;
    public final SetDb set;
    public final AlertDialog dialog;

    public PutBackSetClickListener(SetListFragment owner, SetDb set, AlertDialog dialog){
        this.owner = owner;
        this.set = set;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        SetListFragment owner = this.owner;
        SetDb set = this.set;
        AlertDialog dialog = this.dialog;
        Intrinsics.checkNotNullParameter(owner, "this$0");
        Intrinsics.checkNotNullParameter(set, "$set");
        Intrinsics.checkNotNullParameter(dialog, "$dialog");

        SetListPresenter presenter = owner.getPresenter();
        long id = set.getId();
        SetUpdateContext putBackSet = presenter.putBackSet;
        // putBackSet is a late-initialized presenter property; if it was never assigned, the
        // access fails with an uninitialized-property exception before any task is started.
        if (putBackSet == null) {
            Intrinsics.throwUninitializedPropertyAccessException("putBackSet");
            // The preceding call always throws, so this statement is never reached.
            throw null;
        }
        SetResultLambda onResult = new SetResultLambda(presenter);
        Intrinsics.checkNotNullParameter(onResult, "onResult");
        // Puts the set back in the background and reports the restored set
        AsyncKt.doAsync(putBackSet, null, new UpdateSetTask(putBackSet, id, onResult));

        // The dialog is dismissed as soon as the task is started, without waiting for its result.
        dialog.dismiss();
    }
}
