package app.animation;

/**
 * Starts an animation that runs for the given duration in milliseconds.
 */
public interface AnimationStarter {
    void start(long duration);
}
