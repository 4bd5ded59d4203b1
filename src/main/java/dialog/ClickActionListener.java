package dialog;

import android.content.DialogInterface;

import kotlin.jvm.functions.Function0;

/**
 * A dialog button listener that runs its action; kind 0 is the positive button, 1 the negative.
 */
public final class ClickActionListener implements DialogInterface.OnClickListener {
    public final Function0<?> action;
    public final int kind;

    public ClickActionListener(Function0<?> action, int kind) {
        this.action = action;
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        action.invoke();
    }
}
