/*
 * Immutable wrapper holding one Listener, fixed at construction.
 */
package app.core;

public final class ValueHolder {
    public final Listener inner;

    public ValueHolder(Listener listener) {
        this.inner = listener;
    }
}
