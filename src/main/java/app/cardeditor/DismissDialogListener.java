/*
 * Closes the AlertDialog it was built with when a dialog button is clicked, whatever kind was
 * given.
 */
package app.cardeditor;

import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;
import kotlin.jvm.internal.Intrinsics;

public final class DismissDialogListener implements DialogInterface.OnClickListener {
    /**
     * Any int is accepted: 0 to 3 have their own branches and every other value falls to default,
     * with the same effect.
     */
    public final int kind;
    /**
     * The dialog closed in onClick; the DialogInterface that onClick receives is ignored.
     */
    public final AlertDialog dialog;

    public DismissDialogListener(AlertDialog dialog, int kind) {
        this.kind = kind;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        // every kind only closes its dialog
        switch (kind) {
            case 0: {
                AlertDialog dialog = this.dialog;
                // A null dialog throws here instead of being dismissed; the same check repeats in
                // each branch.
                Intrinsics.checkNotNullParameter(dialog, "dialog");
                dialog.dismiss();
                return;
            }
            case 1: {
                AlertDialog dialog = this.dialog;
                Intrinsics.checkNotNullParameter(dialog, "dialog");
                dialog.dismiss();
                return;
            }
            case 2: {
                AlertDialog dialog = this.dialog;
                Intrinsics.checkNotNullParameter(dialog, "dialog");
                dialog.dismiss();
                return;
            }
            case 3: {
                AlertDialog dialog = this.dialog;
                Intrinsics.checkNotNullParameter(dialog, "dialog");
                dialog.dismiss();
                return;
            }
            // Default also covers negative kinds.
            default: {
                AlertDialog dialog = this.dialog;
                Intrinsics.checkNotNullParameter(dialog, "dialog");
                dialog.dismiss();
                return;
            }
        }
    }
}
