/*
 * Fetches the SettingsStore from the main component's root scope, after confirming that the
 * library is initialized and that a main component exists.
 */
package app.core;

import app.di.ScopeRegistry;
import app.di.core.ComponentHolder;
import app.functions.Function0;
import app.notification.Lambda1Base;
import app.notification.Reflection;
import app.text.StringHelpers;

public final class SdkInstanceProvider extends Lambda1Base implements Function0 {
    public static final SdkInstanceProvider INSTANCE = new SdkInstanceProvider(0);

    @Override
    public final Object invoke() {
        // If the library reports it is not initialized, this throws before any lookup, and the
        // message tells the caller to run initialization first.
        if (!SdkInitState.isInitialized()) {
            throw new IllegalStateException("Используйте SID.Initializer.initialize(application: Application, clientId: String) для инициализации библиотеки, прежде чем использовать методы.");
        }
        ComponentHolder holder = AbstractSerialCoder.getMainComponent();
        if (holder != null) {
            return ((ScopeRegistry) holder.scopeRegistry).rootScope.get(null, Reflection.factory.getOrCreateKotlinClass(SettingsStore.class), null);
        }
        // Reached when initialization passed but no main component is registered; the message
        // names SettingsStore.
        throw new IllegalStateException(StringHelpers.withClassName("Класс ", SettingsStore.class, " не инициализирован.}"));
    }

    public SdkInstanceProvider(int i) {
        super(i);
    }
}
