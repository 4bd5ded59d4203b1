package app.animation;

/**
 * What InterpolatedAnimator reports: start, each interpolated fraction, and end.
 */
public interface AnimationCallback {
    void onStart();

    void onUpdate(float fraction);

    void onEnd();
}
