/*
 * Resolves the ServiceMarker instance from the root scope of the main component. It fails fast if
 * the library is not initialized or if no main component exists.
 */
package app.core;

import app.di.ScopeRegistry;
import app.di.core.ComponentHolder;
import app.functions.Function0;
import app.notification.Lambda1Base;
import app.notification.Reflection;
import app.text.StringHelpers;

public final class ClientProvider extends Lambda1Base implements Function0 {
    public static final ClientProvider INSTANCE = new ClientProvider(0);

    @Override
    public final Object invoke() {
        // Initialization is checked first, so an uninitialized library throws this message even
        // when a holder exists.
        if (!SdkInitState.isInitialized()) {
            throw new IllegalStateException("Используйте SID.Initializer.initialize(application: Application, clientId: String) для инициализации библиотеки, прежде чем использовать методы.");
        }
        ComponentHolder holder = AbstractSerialCoder.getMainComponent();
        // A null holder means no main component is registered, and the second exception names
        // ServiceMarker.
        if (holder != null) {
            return ((ScopeRegistry) holder.scopeRegistry).rootScope.get(null, Reflection.factory.getOrCreateKotlinClass(ServiceMarker.class), null);
        }
        throw new IllegalStateException(StringHelpers.withClassName("Класс ", ServiceMarker.class, " не инициализирован.}"));
    }

    public ClientProvider(int i) {
        super(i);
    }
}
