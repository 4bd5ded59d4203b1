/*
 * Drives the shape interpolation of a bottom sheet's background from a running animator. On every
 * frame it fetches the behavior's member named materialShapeDrawable through HiddenMembers and
 * sets its interpolation to the animator's current value.
 */
package app.bottomsheet;

import android.animation.ValueAnimator;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.shape.MaterialShapeDrawable;

import app.bottombar.HiddenMembers;

public class BottomSheetAnimatorListener implements ValueAnimator.AnimatorUpdateListener {

    public final BottomSheetBehavior behavior;

    public BottomSheetAnimatorListener(BottomSheetBehavior behavior) {
        this.behavior = behavior;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator valueAnimator) {
        // The cast requires a float animator, such as one built with ofFloat. Any other value type
        // throws ClassCastException.
        float value = (float) valueAnimator.getAnimatedValue();
        MaterialShapeDrawable shape = (MaterialShapeDrawable) HiddenMembers.get(behavior, "materialShapeDrawable");
        // The drawable is looked up again on every frame, and a frame is skipped while it is still
        // null.
        if (shape != null) {
            shape.setInterpolation(value);
        }
    }
}
