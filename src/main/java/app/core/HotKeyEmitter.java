/*
 * A coroutine body that forwards one hot key to the ElkViewModel as a FirstShowEvent. create
 * copies host and hotKey into a fresh instance for each continuation, and invoke runs that copy's
 * invokeSuspend at once. invokeSuspend has no suspension point: it passes the incoming result to
 * m9.p_2.b, sends the event through handleIntent and returns m9.E_2.a.
 */
package app.core;

import kotlin.coroutines.Continuation;
import sid.sdk.ui.models.root.ELKData;

public final class HotKeyEmitter extends s9.i_2 implements z9.p_2 {
    public final ElkViewModel host;
    public final ELKData.HotKey hotKey;

    public HotKeyEmitter(ElkViewModel host, ELKData.HotKey hotKey, Continuation continuation) {
        super(2, continuation);
        this.host = host;
        this.hotKey = hotKey;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new HotKeyEmitter(this.host, this.hotKey, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((HotKeyEmitter) create((Ua.F_2) obj, (Continuation) obj2)).invokeSuspend(m9.E_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        r9.a_2 suspended = r9.a_2.COROUTINE_SUSPENDED;
        m9.p_2.b(obj);

        FirstShowEvent event = new FirstShowEvent(hotKey);
        host.handleIntent(event);

        return m9.E_2.a;
    }
}
