/*
 * Creates a new LinkOpener on every call from six dependencies looked up by class in the given
 * scope: TokenLocalSource, ModelSource, Repository, SessionController, SettingsStore and
 * EventChannelHolder, passed in that constructor order. The definition argument is only passed to
 * A9.o_2.g.
 */
package app.core;

public final class LinkOpenerFactory extends A9.q_2 implements z9.p_2 {
    public static final LinkOpenerFactory INSTANCE = new LinkOpenerFactory(2);

    public LinkOpenerFactory(int arity) {
        super(arity);
    }

    @Override
    public final Object invoke(Object scope, Object definition) {
        Zb.b_2 koinScope = (Zb.b_2) scope;
        A9.o_2.g(koinScope, "$this$factory");
        A9.o_2.g(definition, "it");
        return new LinkOpener((TokenLocalSource) koinScope.a(null, A9.J_2.a.b(TokenLocalSource.class), null), (ModelSource) koinScope.a(null, A9.J_2.a.b(ModelSource.class), null), (Repository) koinScope.a(null, A9.J_2.a.b(Repository.class), null), (SessionController) koinScope.a(null, A9.J_2.a.b(SessionController.class), null), (SettingsStore) koinScope.a(null, A9.J_2.a.b(SettingsStore.class), null), (EventChannelHolder) koinScope.a(null, A9.J_2.a.b(EventChannelHolder.class), null));
    }
}
