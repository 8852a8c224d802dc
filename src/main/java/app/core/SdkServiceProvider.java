/*
 * Supplies the ViewModelHolder from the SDK's main component, but only after two guards pass.
 */
package app.core;

public final class SdkServiceProvider extends A9.q_2 implements z9.a_2 {
    public static final SdkServiceProvider INSTANCE = new SdkServiceProvider(0);

    @Override
    public final Object invoke() {
        // Throws IllegalStateException telling the caller to run SID.Initializer.initialize first
        // when the library is not yet initialized.
        if (OfertaHolder.isNotInitialized()) {
            throw new IllegalStateException("Используйте SID.Initializer.initialize(application: Application, clientId: String) для инициализации библиотеки, прежде чем использовать методы.");
        }
        Qb.a_2 mainComponent = ComposeHelpersHolder.getMainComponent();
        // A missing main component also throws, naming ViewModelHolder, so the lookup below always
        // has a component.
        if (mainComponent == null) {
            throw new IllegalStateException(A6.k.k("Класс ", ViewModelHolder.class, " не инициализирован.}"));
        }
        return ((Yb.b_2) mainComponent.a).b.a(null, A9.J_2.a.b(ViewModelHolder.class), null);
    }

    public SdkServiceProvider(int arity) {
        super(arity);
    }
}
