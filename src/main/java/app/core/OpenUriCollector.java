/*
 * Coroutine body that opens a uri through UriOpener with a request code and then runs an onFinish
 * callback. create rebuilds the instance with the same context, uri, code and callback for the
 * given continuation, and invoke runs that copy's invokeSuspend right away.
 */
package app.core;

import android.content.Context;
import android.net.Uri;

import kotlin.coroutines.Continuation;

public final class OpenUriCollector extends s9.i_2 implements z9.p_2 {
    public final Context context;
    public final Uri uri;
    public final int requestCode;
    /**
     * Stored as A9.q_2 although the constructor takes a z9.a_2, so the callback passed in must
     * also be an A9.q_2 or the constructor throws ClassCastException.
     */
    public final A9.q_2 onFinish;

    public OpenUriCollector(Context context, Uri uri, int requestCode, z9.a_2 onFinish, Continuation continuation) {
        super(2, continuation);
        this.context = context;
        this.uri = uri;
        this.requestCode = requestCode;
        this.onFinish = (A9.q_2) onFinish;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        A9.q_2 onFinish = this.onFinish;
        Uri uri = this.uri;
        return new OpenUriCollector(context, uri, requestCode, (z9.a_2) onFinish, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((OpenUriCollector) create((Ua.F_2) scope, (Continuation) completion)).invokeSuspend(m9.E_2.a);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        r9.a_2 suspended = r9.a_2.COROUTINE_SUSPENDED;
        m9.p_2.b(result);
        Integer code = new Integer(requestCode);
        Uri uri = this.uri;
        // The two steps run in order within one call, so onFinish runs only after open returns and
        // is skipped if open throws.
        UriOpener.open(context, uri, code);
        ((z9.a_2) onFinish).invoke();
        return m9.E_2.a;
    }
}
