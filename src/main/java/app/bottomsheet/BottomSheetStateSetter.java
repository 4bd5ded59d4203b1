/*
 * An accessibility action that moves the bottom sheet behavior to a state fixed at construction.
 */
package app.bottomsheet;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import androidx.core.view.accessibility.AccessibilityViewCommand;

public class BottomSheetStateSetter implements AccessibilityViewCommand {
    public final BottomSheetBehavior behavior;
    public final int state;

    public BottomSheetStateSetter(BottomSheetBehavior behavior, int state) {
        this.behavior = behavior;
        this.state = state;
    }

    @Override
    public boolean perform(View host, CommandArguments action) {
        // The host view and the command arguments are ignored. Returning true reports the action
        // as handled.
        behavior.setState(state);
        return true;
    }
}
