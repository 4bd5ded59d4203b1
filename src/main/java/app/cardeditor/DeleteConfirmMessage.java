/*
 * Kotlin lambda that sets an AlertDialog builder's message to the localized question about
 * deleting the selected cards, looked up through the owning set detail fragment's context.
 */
package app.cardeditor;

import androidx.appcompat.app.AlertDialog;
import com.briravik.flashcardpro.R;
import app.ui.ViewExtensionsKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class DeleteConfirmMessage extends Lambda<Unit> implements Function1<AlertDialog.Builder, Unit> {
    public final SetDetailFragment fragment;

    @Override
    public Unit invoke(AlertDialog.Builder builder) {
        Intrinsics.checkNotNullParameter(builder, "builder");
        // requireContext throws if the fragment is not attached, so the builder has to be
        // configured while the fragment is attached.
        builder.setMessage(ViewExtensionsKt.getLocalizedString(this.fragment.requireContext(), R.string.are_you_sure_to_delete_selected_cards));
        return Unit.INSTANCE;
    }

    public DeleteConfirmMessage(SetDetailFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

}
