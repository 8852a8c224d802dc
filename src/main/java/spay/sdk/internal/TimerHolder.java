package spay.sdk.internal;

import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * Static holders for timer state, with the timer handler thread created lazily on first use of
 * timerThread$delegate.
 */
public final class TimerHolder {
    public static DeviceIdHolder timerHandler;
    public static TimerStore timerStore;
    /**
     * LazyKt.lazy defaults to synchronized initialization, so concurrent first reads share one
     * thread.
     */
    public static final Lazy timerThread$delegate = LazyKt.lazy(TimerLooperProvider.INSTANCE);
}
