package app.bottomsheet;

import android.view.View;

import androidx.core.view.WindowInsetsCompat;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.internal.ViewUtils;

import app.bottombar.HiddenMembers;

/**
 * Holds the behavior and the useGestureInset flag, both fixed at construction.
 */
public class BottomSheetInsetsListener implements ViewUtils.OnApplyWindowInsetsListener {

    public final BottomSheetBehavior behavior;
    public final boolean useGestureInset;

    public BottomSheetInsetsListener(BottomSheetBehavior behavior, boolean useGestureInset) {
        this.behavior = behavior;
        this.useGestureInset = useGestureInset;
    }

    /**
     * When useGestureInset is set, the peek height makes room for the bottom system gesture inset.
     */
    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets, ViewUtils.RelativePadding initialPadding) {
        if (useGestureInset) {
            HiddenMembers.set(behavior, "gestureInsetBottom", insets.getMandatorySystemGestureInsets().bottom);
            HiddenMembers.call(behavior, "updatePeekHeight", false);
        }
        return insets;
    }
}
