/*
 * A stateless Function0 singleton whose invoke passes SsoKoinModule.INSTANCE to
 * WashRepository.wrap on every call and returns the result without caching it.
 */
package app.core;

import app.functions.Function0;
import app.notification.Lambda1Base;
import app.notification.WashRepository;

// Supplies the value that WashRepository builds from SsoKoinModule.INSTANCE.
public final class DefaultListProvider extends Lambda1Base implements Function0 {
    public static final DefaultListProvider INSTANCE = new DefaultListProvider(0);

    public DefaultListProvider(int i) {
        super(i);
    }

    @Override
    public final Object invoke() {
        return WashRepository.wrap(SsoKoinModule.INSTANCE);
    }
}
