/*
 * Forwards clicks on a view to callback.onItemClick with the fixed target item. Clicks arriving
 * within 400 ms of the last accepted one are dropped.
 */
package spay.sdk.internal;

import android.os.SystemClock;
import android.view.View;

/**
 * Обертка, предотвращающая множественные клики
 */
public final class DebouncedClickListener implements View.OnClickListener {
    public final A9.H_2 throttle;
    public final ClickCallback callback;
    public final SingleHelperBannerItem target;

    public DebouncedClickListener(A9.H_2 throttle, ClickCallback listener, SingleHelperBannerItem target) {
        this.throttle = throttle;
        this.callback = listener;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        long now = SystemClock.elapsedRealtime();
        // throttle.a holds the elapsed-realtime time of the last accepted click. With it at 1000,
        // a click at 1300 is dropped and one at 1400 passes.
        if (now - throttle.a < 400) {
            return;
        }
        throttle.a = SystemClock.elapsedRealtime();

        A9.o_2.f(v, "it");
        callback.onItemClick.invoke(target);
    }
}
