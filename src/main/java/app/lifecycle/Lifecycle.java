package app.lifecycle;

/**
 * Start, stop and destroy events that CompositeLifecycle passes on to its listeners.
 */
public interface Lifecycle {
    void start();

    void stop();

    void destroy();
}
