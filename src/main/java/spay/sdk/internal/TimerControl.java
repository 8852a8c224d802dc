/*
 * Declares the start, stop, pause, activity-check and release operations that a controllable timer
 * exposes.
 */
package spay.sdk.internal;

public interface TimerControl {
    void start();

    void stop();

    void pause();

    boolean isActive();

    void release();
}
