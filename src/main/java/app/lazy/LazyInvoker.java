/*
 * Unwraps a Lazy.Entry and returns whatever its selector, called as a Function0, produces; the
 * argument must be a Lazy.Entry.
 */
package app.lazy;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class LazyInvoker implements Function1 {
    @Override
    public final Object invoke(Object obj) {
        return ((Function0) ((Lazy.Entry) obj).selector).invoke();
    }
}
