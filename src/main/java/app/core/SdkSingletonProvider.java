/*
 * Zero-argument supplier that returns the ConfigSource from the main component's root scope, after
 * checking that the library has been initialized.
 */
package app.core;

import app.container.DiContainer;
import app.di.ScopeRegistry;
import app.functions.Function0;
import app.notification.Lambda1Base;
import app.notification.Reflection;
import app.text.HashCombiner;

public final class SdkSingletonProvider extends Lambda1Base implements Function0 {
    public static final SdkSingletonProvider instance = new SdkSingletonProvider(0);

    public SdkSingletonProvider(int i) {
        super(i);
    }

    @Override
    public final Object invoke() {
        // If called before initialization, it throws with a message telling the caller to run the
        // library's initializer with an application and a client id first.
        if (InitStatus.isUninitialized()) {
            throw new IllegalStateException("Используйте SID.Initializer.initialize(application: Application, clientId: String) для инициализации библиотеки, прежде чем использовать методы.");
        }
        DiContainer component = AbstractSerialCoder.getMainComponent();
        if (component != null) {
            return ((ScopeRegistry) component.registry).rootScope.get(null, Reflection.a.b(ConfigSource.class), null);
        }
        // Reached when initialization is reported but no main component exists. The message names
        // the ConfigSource class.
        throw new IllegalStateException(HashCombiner.concat("Класс ", ConfigSource.class, " не инициализирован.}"));
    }
}
