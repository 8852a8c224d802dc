/*
 * Returns the Context bound in the root scope of the main component's ScopeRegistry, looked up by
 * the Kotlin class of Context with no qualifier and no parameters. A new lookup runs on every
 * invoke, and nothing is cached in the singleton. SdkContextProvider has the same body.
 */
package app.core;

import android.content.Context;
import app.component.MainComponent;
import app.di.ScopeRegistry;
import app.functions.Function0;
import app.notification.Lambda1Base;
import app.notification.Reflection;

// Resolves the application Context from the SDK's root scope; fails if the SDK is not initialized.
public final class ContextServiceProvider extends Lambda1Base implements Function0 {
    public static final ContextServiceProvider INSTANCE = new ContextServiceProvider(0);

    public ContextServiceProvider(int i) {
        super(i);
    }

    @Override
    public final Object invoke() {
        // The initialization check runs before the component is read, so an SDK that is not
        // initialized fails here with the setup instructions.
        if (SdkInitState.isNotInitialized()) {
            throw new IllegalStateException("Используйте SID.Initializer.initialize(application: Application, clientId: String) для инициализации библиотеки, прежде чем использовать методы.");
        }
        MainComponent component = AbstractSerialCoder.getMainComponent();
        if (component != null) {
            return ((ScopeRegistry) component.registry).rootScope.get(null, Reflection.factory.getOrCreateKotlinClass(Context.class), null);
        }
        // This is reached only when the initialization check passed but getMainComponent returned
        // null.
        throw new IllegalStateException("Класс " + Context.class + " не инициализирован.}");
    }
}
