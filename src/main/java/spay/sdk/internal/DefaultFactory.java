/*
 * Factory that creates a new TlsTrustProvider on every get call.
 */
package spay.sdk.internal;

import app.factory.Factory;

public final class DefaultFactory implements Factory {
    @Override
    public final Object get() {
        return new TlsTrustProvider();
    }
}
