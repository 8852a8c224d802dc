/*
 * Resolves the SessionController instance from the main component returned by
 * RequestQueue.getMainComponent. It throws IllegalStateException when InitGuard.isStarted()
 * returns true, with a message pointing to SID.Initializer.initialize. It also throws when no main
 * component exists, naming SessionController.
 */
package app.core;

public final class TagServiceLookup extends A9.q_2 implements z9.a_2 {
    public static final TagServiceLookup INSTANCE = new TagServiceLookup(0);

    public TagServiceLookup(int arity) {
        super(arity);
    }

    @Override
    public final Object invoke() {
        if (InitGuard.isStarted()) {
            throw new IllegalStateException("Используйте SID.Initializer.initialize(application: Application, clientId: String) для инициализации библиотеки, прежде чем использовать методы.");
        }
        Qb.a_2 koin = RequestQueue.getMainComponent();
        if (koin != null) {
            return ((Yb.b_2) koin.a).b.a(null, A9.J_2.a.b(SessionController.class), null);
        }
        throw new IllegalStateException(A6.k.k("Класс ", SessionController.class, " не инициализирован.}"));
    }
}
