/*
 * Two-argument singleton factory that resolves four session dependencies from the scope and builds
 * a new SessionControllerHolder from them.
 */
package app.core;

public final class ViewModelFactory2 extends A9.q_2 implements z9.p_2 {
    public static final ViewModelFactory2 INSTANCE = new ViewModelFactory2(2);

    @Override
    public final Object invoke(Object bindx, Object other) {
        Zb.b_2 factoryScope = (Zb.b_2) bindx;
        A9.K_2 reflection;
        // Lookups run in the order SessionDataSource, SessionHandler, SessionTokenStore,
        // RemoteRepository, which must match the SessionControllerHolder constructor; the second
        // invoke argument is ignored.
        return new SessionControllerHolder(
                (SessionDataSource) factoryScope.a(null, (reflection = A9.J_2.a).b(SessionDataSource.class), null),
                (SessionHandler) factoryScope.a(null, reflection.b(SessionHandler.class), null),
                (SessionTokenStore) factoryScope.a(null, reflection.b(SessionTokenStore.class), null),
                (RemoteRepository) factoryScope.a(null, reflection.b(RemoteRepository.class), null));
    }

    public ViewModelFactory2(int arity) {
        super(arity);
    }
}
