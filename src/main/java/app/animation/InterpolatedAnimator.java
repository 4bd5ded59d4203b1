/*
 * Runs a ValueAnimator from 0 to 1 through the given interpolator and passes its events on to a
 * replaceable AnimationCallback. The instance registers itself as both the listener and the update
 * listener, so a run reaches callback.onStart, then onUpdate once per frame, then onEnd. Repeat
 * events are ignored.
 */
package app.animation;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.annotation.TargetApi;
import android.view.animation.Interpolator;

@TargetApi(14)
public class InterpolatedAnimator implements AnimationStarter, Animator.AnimatorListener, ValueAnimator.AnimatorUpdateListener {

    public ValueAnimator animator;
    /**
     * Starts as a no-op. The listener methods call it without a null check, so it can be replaced
     * with a real callback but must never be set to null.
     */
    public AnimationCallback callback = new AnimationCallback() {
        @Override
        public void onEnd() {
            // do nothing
        }

        @Override
        public void onStart() {
            // do nothing
        }

        @Override
        public void onUpdate(float fraction) {
            // do nothing
        }
    };

    public InterpolatedAnimator(Interpolator interpolator) {
        animator = ValueAnimator.ofFloat(0f, 1f);
        animator.addListener(this);
        animator.addUpdateListener(this);
        // The interpolator is set once here and applies to every later start().
        animator.setInterpolator(interpolator);
    }

    // A negative duration falls back to 150 ms
    public void start(long duration) {
        if (duration >= 0) animator.setDuration(duration);
        else animator.setDuration(150);
        // Calling start() again restarts the same animator, and the same listener pair stays
        // registered.
        animator.start();
    }

    @Override
    public void onAnimationStart(Animator animator) {
        callback.onStart();
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        callback.onEnd();
    }

    /**
     * Android calls onAnimationEnd after a cancel as well, and that delivers onEnd to the callback
     * once.
     */
    @Override
    public void onAnimationCancel(Animator animator) {
    }

    @Override
    public void onAnimationRepeat(Animator animator) {

    }

    @Override
    public void onAnimationUpdate(ValueAnimator valueAnimator) {
        // getAnimatedFraction already has the interpolator applied. With a linear interpolator, 75
        // ms into a 150 ms run, the callback gets 0.5.
        callback.onUpdate(valueAnimator.getAnimatedFraction());
    }
}
