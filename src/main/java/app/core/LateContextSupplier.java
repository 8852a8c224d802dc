/*
 * Looks up the Android Context from the main dependency component through one shared zero-argument
 * INSTANCE, using the same steps as ApplicationContextSupplier. It throws IllegalStateException
 * when FlagHolder reports that the library is not initialized, or when the main component is null.
 */
package app.core;

import android.content.Context;

public final class LateContextSupplier extends A9.q_2 implements z9.a_2 {
    public static final LateContextSupplier INSTANCE = new LateContextSupplier(0);

    public LateContextSupplier(int arity) {
        super(arity);
    }

    @Override
    public final Object invoke() {
        if (!FlagHolder.isInitialized()) {
            throw new IllegalStateException("Используйте SID.Initializer.initialize(application: Application, clientId: String) для инициализации библиотеки, прежде чем использовать методы.");
        }
        Qb.a_2 mainComponent = AbstractSerialCoder.getMainComponent();
        if (mainComponent == null) {
            throw new IllegalStateException(A6.k.k("Класс ", Context.class, " не инициализирован.}"));
        }
        return ((Yb.b_2) mainComponent.a).b.a(null, A9.J_2.a.b(Context.class), null);
    }
}
