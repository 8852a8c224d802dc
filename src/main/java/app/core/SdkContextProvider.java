/*
 * Returns the Context bound in the SDK's root scope, looked up by Context's Kotlin class with no
 * qualifier and no parameters. ContextServiceProvider has the same body, and this class likewise
 * keeps no state between calls.
 */
package app.core;

import android.content.Context;
import app.component.MainComponent;
import app.di.ScopeRegistry;
import app.functions.Function0;
import app.notification.Lambda1Base;
import app.notification.Reflection;

// Resolves the application Context from the SDK's root scope; fails if the SDK is not initialized.
public final class SdkContextProvider extends Lambda1Base implements Function0 {
    public static final SdkContextProvider INSTANCE = new SdkContextProvider(0);

    public SdkContextProvider(int i) {
        super(i);
    }

    @Override
    public final Object invoke() {
        // The initialization check must come before reading the component, so callers get the
        // setup instructions rather than a null-component error.
        if (SdkInitState.isNotInitialized()) {
            throw new IllegalStateException("Используйте SID.Initializer.initialize(application: Application, clientId: String) для инициализации библиотеки, прежде чем использовать методы.");
        }
        MainComponent component = AbstractSerialCoder.getMainComponent();
        if (component != null) {
            return ((ScopeRegistry) component.registry).rootScope.get(null, Reflection.factory.getOrCreateKotlinClass(Context.class), null);
        }
        // This is thrown only when initialization passed but no main component is available.
        throw new IllegalStateException("Класс " + Context.class + " не инициализирован.}");
    }
}
