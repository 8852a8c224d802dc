/*
 * A zero-argument provider that returns the SettingsStore resolved by class from the main
 * component. It throws IllegalStateException when InitializationState reports the library
 * uninitialized, and also when AbstractSerialCoder.getMainComponent returns null. Callers must
 * initialize the library first.
 */
package app.core;

public final class SidInstanceProvider extends A9.q_2 implements z9.a_2 {
    public static final SidInstanceProvider INSTANCE = new SidInstanceProvider(0);

    @Override
    public final Object invoke() {
        if (!InitializationState.isInitialized()) {
            throw new IllegalStateException("Используйте SID.Initializer.initialize(application: Application, clientId: String) для инициализации библиотеки, прежде чем использовать методы.");
        }
        Qb.a_2 component = AbstractSerialCoder.getMainComponent();
        if (component == null) {
            throw new IllegalStateException(A6.k.k("Класс ", SettingsStore.class, " не инициализирован.}"));
        }
        return ((Yb.b_2) component.a).b.a(null, A9.J_2.a.b(SettingsStore.class), null);
    }

    public SidInstanceProvider(int i) {
        super(i);
    }
}
