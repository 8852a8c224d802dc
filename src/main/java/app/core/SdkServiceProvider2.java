/*
 * Fetches the Ints instance from the main component. It fails with an IllegalStateException,
 * telling the caller to initialize the library first, when initialization has not happened or when
 * the main component is null.
 */
package app.core;

import util.HashCombiner;

public final class SdkServiceProvider2 extends A9.q_2 implements z9.a_2 {
    public static final SdkServiceProvider2 INSTANCE = new SdkServiceProvider2(0);

    public SdkServiceProvider2(int i) {
        super(i);
    }

    @Override
    public final Object invoke() {
        if (InitializationState.isNotInitialized()) {
            throw new IllegalStateException("Используйте SID.Initializer.initialize(application: Application, clientId: String) для инициализации библиотеки, прежде чем использовать методы.");
        }
        Qb.a_2 a_2Var = AbstractSerialCoder.getMainComponent();
        if (a_2Var == null) {
            throw new IllegalStateException(HashCombiner.format("Класс ", Ints.class, " не инициализирован.}"));
        }
        // The lookup is keyed by the Ints class reference.
        return ((Yb.b_2) a_2Var.a).b.a(null, A9.J_2.a.b(Ints.class), null);
    }
}
