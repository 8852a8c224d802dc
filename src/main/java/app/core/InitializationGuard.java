/*
 * Returns the Repository held by the main component, but only after two checks in a fixed order.
 * If InitCheck reports the library is not initialized, it throws an IllegalStateException that
 * points to SID.Initializer.initialize. If AbstractSerialCoder has no main component, it throws
 * one that names Repository.
 */
package app.core;

import util.HashCombiner;

public final class InitializationGuard extends A9.q_2 implements z9.a_2 {
    public static final InitializationGuard instance = new InitializationGuard(0);

    public InitializationGuard(int i) {
        super(i);
    }

    @Override
    public final Object invoke() {
        if (InitCheck.isNotInitialized()) {
            throw new IllegalStateException("Используйте SID.Initializer.initialize(application: Application, clientId: String) для инициализации библиотеки, прежде чем использовать методы.");
        }
        Qb.a_2 mainComponent = AbstractSerialCoder.getMainComponent();
        if (mainComponent == null) {
            throw new IllegalStateException(HashCombiner.format("Класс ", Repository.class, " не инициализирован.}"));
        }
        return ((Yb.b_2) mainComponent.a).b.a(null, A9.J_2.a.b(Repository.class), null);
    }
}
