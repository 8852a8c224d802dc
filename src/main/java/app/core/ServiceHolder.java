/*
 * Process-wide static slots for the service repository and the flow config, plus an appState value
 * created once from TimerThreadFactory.instance.
 */
package app.core;

public abstract class ServiceHolder {
    public static ServiceRepository repository;
    public static FlowEvent config;
    public static final m9.r_2 appState = g1.c_2.n(TimerThreadFactory.instance);
}
