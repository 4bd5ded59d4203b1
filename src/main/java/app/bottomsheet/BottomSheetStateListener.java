package app.bottomsheet;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import v2.s_2;

/**
 * Holds the behavior and an expanded flag, both fixed at construction.
 */
public class BottomSheetStateListener implements s_2.a_2 {

    public final BottomSheetBehavior behavior;
    public final boolean expanded;

    public BottomSheetStateListener(BottomSheetBehavior behavior, boolean expanded) {
        this.behavior = behavior;
        this.expanded = expanded;
    }
}
