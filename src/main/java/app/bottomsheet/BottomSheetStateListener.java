package app.bottomsheet;

import android.view.View;

import androidx.core.view.WindowInsetsCompat;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.internal.ViewUtils;

import app.bottombar.HiddenMembers;

/**
 * Holds the behavior and an expanded flag, both fixed at construction.
 */
public class BottomSheetStateListener implements ViewUtils.OnApplyWindowInsetsListener {

    public final BottomSheetBehavior behavior;
    public final boolean expanded;

    public BottomSheetStateListener(BottomSheetBehavior behavior, boolean expanded) {
        this.behavior = behavior;
        this.expanded = expanded;
    }

    /**
     * When expanded is set, the peek height makes room for the bottom system gesture inset.
     */
    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets, ViewUtils.RelativePadding initialPadding) {
        if (expanded) {
            HiddenMembers.set(behavior, "gestureInsetBottom", insets.getMandatorySystemGestureInsets().bottom);
            HiddenMembers.call(behavior, "updatePeekHeight", false);
        }
        return insets;
    }
}
