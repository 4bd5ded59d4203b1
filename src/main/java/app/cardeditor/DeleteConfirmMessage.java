package app.cardeditor;

import androidx.appcompat.app.AlertDialog;
import com.briravik.flashcardpro.R;
import app.ui.ViewExtensionsKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Builder block for the delete-cards confirmation dialog; it only sets the message.
 */
public final class DeleteConfirmMessage extends Lambda<Unit> implements Function1<AlertDialog.Builder, Unit> {
    public final SetDetailFragment cards;

    @Override
    public Unit invoke(AlertDialog.Builder $this$alert) {
        Intrinsics.checkNotNullParameter($this$alert, "$this$alert");
        // requireContext throws IllegalStateException if the fragment is detached when the dialog
        // is built.
        $this$alert.setMessage(ViewExtensionsKt.getLocalizedString(this.cards.requireContext(), R.string.are_you_sure_to_delete_selected_cards));
        return Unit.INSTANCE;
    }

    public DeleteConfirmMessage(SetDetailFragment cards) {
        super(1);
        this.cards = cards;
    }

}
