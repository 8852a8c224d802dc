/*
 * Keeps the TokenLocalSource given at construction in a final field.
 */
package app.core;

public final class StoreHolder2 {
    public final TokenLocalSource store;

    public StoreHolder2(TokenLocalSource store, EventChannelHolder eventChannelHolder) {
        this.store = store;
    }
}
