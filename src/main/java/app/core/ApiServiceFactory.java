/*
 * Singleton two-argument factory that resolves ServiceMarker from the given scope and wraps it in
 * a new FlowRouter on every call.
 */
package app.core;

public final class ApiServiceFactory extends A9.q_2 implements z9.p_2 {
    public static final ApiServiceFactory INSTANCE = new ApiServiceFactory(2);

    @Override
    public final Object invoke(Object scope, Object params) {
        Zb.b_2 factoryScope = (Zb.b_2) scope;
        return new FlowRouter((ServiceMarker) factoryScope.a(null, A9.J_2.a.b(ServiceMarker.class), null));
    }

    public ApiServiceFactory(int arity) {
        super(arity);
    }
}
