/*
 * Immutable pair holding an ElkContext as primary and a ClickTracker as secondary.
 */
package app.core;

public final class ServicePair {
    public final ElkContext primary;
    public final ClickTracker secondary;

    public ServicePair(ElkContext elkContext, ClickTracker clickTracker) {
        this.primary = elkContext;
        this.secondary = clickTracker;
    }
}
