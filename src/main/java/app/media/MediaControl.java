/*
 * Contract for querying a playback state and for pausing, stopping or clearing it.
 */
package app.media;

public interface MediaControl {
     boolean isPaused();

     boolean isFinished();

     boolean isRunning();

     void pause();

     void stop();

     void clear();
}
