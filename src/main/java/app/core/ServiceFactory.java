/*
 * A shared two-argument factory that asks its receiver scope for a ValueHolder by class key and
 * wraps the result in a new ComponentHolder; the params argument is ignored.
 */
package app.core;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class ServiceFactory extends Lambda implements Function2 {
    public static final ServiceFactory instance = new ServiceFactory(2);

    public ServiceFactory(int arity) {
        super(arity);
    }

    @Override
    public final Object invoke(Object receiver, Object params) {
        Zb.b_2 scope = (Zb.b_2) receiver;
        return new ComponentHolder((ValueHolder) scope.a(null, A9.J_2.a.b(ValueHolder.class), null));
    }
}
