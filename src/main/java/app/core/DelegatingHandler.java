/*
 * A Listener that only stores the Marker2 handler given at construction.
 */
package app.core;

public final class DelegatingHandler implements Listener {
    public final Marker2 handler;

    public DelegatingHandler(Marker2 handler) {
        this.handler = handler;
    }
}
