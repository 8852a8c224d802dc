/*
 * Dagger factory that returns a new Info on every get call.
 */
package spay.sdk.internal;

import dagger.internal.Factory;

/**
 * Фабрика экземпляров [Info].
 */
public final class InfoFactory implements Factory {

    @Override
    public Object get() {
        return new Info();
    }
}
