/*
 * Supplies the Android Context from the library's main dependency component through one shared
 * zero-argument INSTANCE. Each invoke requires FlagHolder.isInitialized() and then a non-null main
 * component, throwing IllegalStateException otherwise, before resolving Context.class.
 */
package app.core;

import android.content.Context;

public final class ApplicationContextSupplier extends A9.q_2 implements z9.a_2 {
    public static final ApplicationContextSupplier INSTANCE = new ApplicationContextSupplier(0);

    public ApplicationContextSupplier(int arity) {
        super(arity);
    }

    @Override
    public final Object invoke() {
        if (!FlagHolder.isInitialized()) {
            throw new IllegalStateException("Используйте SID.Initializer.initialize(application: Application, clientId: String) для инициализации библиотеки, прежде чем использовать методы.");
        }
        Qb.a_2 mainComponent = AbstractSerialCoder.getMainComponent();
        // Even after initialization, a null component fails here with a message naming the Context
        // class.
        if (mainComponent == null) {
            throw new IllegalStateException(A6.k.k("Класс ", Context.class, " не инициализирован.}"));
        }
        return ((Yb.b_2) mainComponent.a).b.a(null, A9.J_2.a.b(Context.class), null);
    }
}
