package spay.sdk.internal;

import android.os.HandlerThread;
import android.os.Looper;
import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Initializer for TimerHolder's lazy timer: each call starts a HandlerThread named "Timer thread"
 * and returns a TimerThreadHandler bound to its looper.
 */
public final class TimerLooperProvider extends Lambda implements Function0 {
    /**
     * Shared instance; the arity passed is 0 because invoke takes no arguments.
     */
    public static final TimerLooperProvider INSTANCE = new TimerLooperProvider(0);

    public TimerLooperProvider(int i) {
        super(i);
    }

    @Override
    public final Object invoke() {
        Lazy lazyTimerThread = TimerHolder.timerThread$delegate;
        // dedicated background looper for timer callbacks
        HandlerThread handlerThread = new HandlerThread("Timer thread");
        handlerThread.start();
        // getLooper waits until the started thread has prepared its looper, so the handler can
        // post to it right away.
        Looper looper = handlerThread.getLooper();
        // Fails if no looper was returned.
        Intrinsics.checkNotNullExpressionValue(looper, "timerThread.looper");
        return new TimerThreadHandler(looper);
    }
}
