/*
 * Click listener that runs the action's callback with a fixed banner item while throttling rapid
 * repeat clicks.
 */
package spay.sdk.internal;

import android.os.SystemClock;
import android.view.View;

public final class ThrottledClickListener implements View.OnClickListener {

    /**
     * lastClick.a holds the elapsedRealtime milliseconds of the last accepted click, which onClick
     * both reads and writes. Listeners that share one holder are throttled together.
     */
    public final A9.H_2 lastClick;

    public final StringUtils2 action;

    public final MajorHelperBannerItem argument;

    public ThrottledClickListener(final A9.H_2 lastClick, final StringUtils2 action, final MajorHelperBannerItem argument) {
        this.lastClick = lastClick;
        this.action = action;
        this.argument = argument;
    }

    @Override
    public void onClick(final View view) {
        // Ignore clicks within 400 ms of the previous one
        if (SystemClock.elapsedRealtime() - this.lastClick.a < 400L) {
            return;
        }
        this.lastClick.a = SystemClock.elapsedRealtime();
        A9.o_2.f(view, "it");
        this.action.callback.invoke(this.argument);
    }
}
