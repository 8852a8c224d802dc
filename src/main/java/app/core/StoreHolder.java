/*
 * Keeps a ServiceMarker reference that is set once at construction and exposed as a final field.
 */
package app.core;

public final class StoreHolder {
    public final ServiceMarker store;

    public StoreHolder(ServiceMarker store) {
        this.store = store;
    }
}
