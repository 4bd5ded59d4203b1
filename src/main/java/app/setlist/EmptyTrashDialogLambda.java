/*
 * Sets up an alert dialog builder by giving it the localized empty-trash string as its title,
 * looked up through the owning fragment's context.
 */
package app.setlist;

import androidx.appcompat.app.AlertDialog;

import com.briravik.flashcardpro.R;

import app.ui.ViewExtensionsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class EmptyTrashDialogLambda extends Lambda<Unit> implements Function1<AlertDialog.Builder, Unit> {

    public final SetListFragment owner;

    public EmptyTrashDialogLambda(SetListFragment fragment) {
        super(1);
        this.owner = fragment;
    }

    @Override
    public Unit invoke(AlertDialog.Builder builder) {
        // requireContext throws if the fragment is not attached to a context, so this must run
        // while the fragment is attached.
        Intrinsics.checkNotNullParameter(builder, "$this$alert");
        builder.setTitle(ViewExtensionsKt.getLocalizedString(
                this.owner.requireContext(),
                R.string.empty_trash));
        return Unit.INSTANCE;
    }
}
