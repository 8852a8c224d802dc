/*
 * Two-argument singleton factory that resolves ServiceMarker from the scope and wraps it in a new
 * CodecHolder; the second argument is unused.
 */
package app.core;

public final class ViewModelFactoryImpl extends A9.q_2 implements z9.p_2 {
    public static final ViewModelFactoryImpl INSTANCE = new ViewModelFactoryImpl(2);

    @Override
    public final Object invoke(Object scope, Object params) {
        Zb.b_2 factoryScope = (Zb.b_2) scope;
        return new CodecHolder((ServiceMarker) factoryScope.a(null, A9.J_2.a.b(ServiceMarker.class), null));
    }

    public ViewModelFactoryImpl(int arity) {
        super(arity);
    }
}
