/*
 * Resolves the ServiceAggregate instance from the main component returned by
 * RequestQueue.getMainComponent. It throws IllegalStateException when InitGuard.isStarted()
 * returns true, with a message telling the caller to call SID.Initializer.initialize. It also
 * throws when no main component exists, naming ServiceAggregate.
 */
package app.core;

public final class ServiceAggregateLookup extends A9.q_2 implements z9.a_2 {
    public static final ServiceAggregateLookup INSTANCE = new ServiceAggregateLookup(0);

    public ServiceAggregateLookup(int arity) {
        super(arity);
    }

    @Override
    public final Object invoke() {
        if (InitGuard.isStarted()) {
            throw new IllegalStateException("Используйте SID.Initializer.initialize(application: Application, clientId: String) для инициализации библиотеки, прежде чем использовать методы.");
        }
        Qb.a_2 koin = RequestQueue.getMainComponent();
        if (koin != null) {
            return ((Yb.b_2) koin.a).b.a(null, A9.J_2.a.b(ServiceAggregate.class), null);
        }
        throw new IllegalStateException(A6.k.k("Класс ", ServiceAggregate.class, " не инициализирован.}"));
    }
}
