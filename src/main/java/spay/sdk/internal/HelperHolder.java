/*
 * Wraps a single Helpers reference that the constructor sets once.
 */
package spay.sdk.internal;

public final class HelperHolder {
    public final Helpers helpers;

    public HelperHolder(Helpers helpers) {
        this.helpers = helpers;
    }
}
