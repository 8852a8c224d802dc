/*
 * Two-argument singleton factory that resolves four dependencies from the scope and passes them to
 * a new OkHttpWrapperHolder on every call.
 */
package app.core;

import android.content.Context;

public final class DependencyFactory extends A9.q_2 implements z9.p_2 {
    public static final DependencyFactory INSTANCE = new DependencyFactory(2);

    @Override
    public final Object invoke(Object scope, Object params) {
        Zb.b_2 singleScope = (Zb.b_2) scope;
        A9.K_2 reflection;
        // A9.J_2.a is read once and reused for all four class lookups. The lookups run in the
        // order Context, SettingsStore, RemoteSourceImpl, RemoteRepository, which must match the
        // OkHttpWrapperHolder constructor.
        return new OkHttpWrapperHolder((Context) singleScope.a(null, (reflection = A9.J_2.a).b(Context.class), null),
                (SettingsStore) singleScope.a(null, reflection.b(SettingsStore.class), null),
                (RemoteSourceImpl) singleScope.a(null, reflection.b(RemoteSourceImpl.class), null),
                (RemoteRepository) singleScope.a(null, reflection.b(RemoteRepository.class), null));
    }

    public DependencyFactory(int arity) {
        super(arity);
    }
}
