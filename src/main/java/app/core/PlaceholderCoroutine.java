/*
 * A coroutine body that does nothing and completes at once with the unit value. Both create and
 * invoke build a new instance, passing 2 for the two-argument form, for each run.
 */
package app.core;

import kotlin.coroutines.Continuation;

public final class PlaceholderCoroutine extends s9.i_2 implements z9.p_2 {
    public PlaceholderCoroutine(int i, Continuation continuation) {
        super(i, continuation);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new PlaceholderCoroutine(2, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Ua.F_2 scope = (Ua.F_2) obj;
        Continuation continuation = (Continuation) obj2;
        // Builds the new instance directly instead of going through create, with the same result.
        return new PlaceholderCoroutine(2, continuation).invokeSuspend(m9.E_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        r9.a_2 coroutineSingletons = r9.a_2.COROUTINE_SUSPENDED;
        m9.p_2.b(obj);
        return m9.E_2.a;
    }
}
