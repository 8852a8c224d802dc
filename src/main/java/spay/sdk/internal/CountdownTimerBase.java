/*
 * Drives a payment countdown from view actions. Retry cancels any existing timer and builds a new
 * one from the current duration and a one-second tick, Confirm starts that timer, and Cancel stops
 * it. The duration starts at four seconds and is replaced whenever the timeout callback is invoked
 * with a new value. The new value takes effect at the next Retry. When the countdown ends, the
 * completion callback calls onCountdownFinished.
 */
package spay.sdk.internal;

import android.os.CountDownTimer;

public abstract class CountdownTimerBase extends BaseSPayViewModel implements PaymentCallbacks {
    /**
     * Read only when Retry builds a timer, so a value set by IntervalUpdater afterwards does not
     * change a timer that already exists.
     */
    public long intervalMillis = 4000L;
    public PaymentCountDownTimer countDownTimer;
    public final long tickMillis;
    public final FinishCallback finishListener;
    public final IntervalUpdater tickListener;

    public CountdownTimerBase(MetricFacade metricFacade, SPayDataStore sPayDataStore, EventDispatcher eventDispatcher) {
        super(metricFacade, sPayDataStore, eventDispatcher);
        this.tickMillis = 1000L;
        this.tickListener = new IntervalUpdater();
        this.finishListener = new FinishCallback();
    }

    /** Stores the countdown duration used when the timer is next created. */
    public final class IntervalUpdater extends A9.q_2 implements z9.l_2 {
        public IntervalUpdater() {
            super(1);
        }

        @Override
        public final Object invoke(Object o) {
            long longValue = ((Number) o).longValue();
            CountdownTimerBase.this.intervalMillis = longValue;
            return m9.E_2.a;
        }
    }

    public final class FinishCallback extends A9.q_2 implements z9.a_2 {
        public FinishCallback() {
            super(0);
        }

        @Override
        public final Object invoke() {
            CountdownTimerBase.this.onCountdownFinished();
            return m9.E_2.a;
        }
    }

    @Override
    public final z9.l_2<Long, m9.E_2> getTimeoutCallback() {
        return this.tickListener;
    }

    @Override
    public final z9.a_2<m9.E_2> getCompletionCallback() {
        return this.finishListener;
    }

    @Override
    public final void handleAction(ViewEvents.ViewAction arg3) {
        // Base handling runs first for every action, then the timer cases below.
        super.handleAction(arg3);
        if(arg3.equals(ViewEvents.ViewAction.Retry.INSTANCE)) {
            if(this.countDownTimer != null) {
                this.countDownTimer.cancel();
            }
            // The timer is only built here, not started; a Confirm must follow to start it. If no
            // timer has been built yet, Confirm and Cancel do nothing.
            this.countDownTimer = new PaymentCountDownTimer(this.intervalMillis, this.tickMillis, new C1.p_2(this), new S3.z_2(this));
        }
        else if(arg3.equals(ViewEvents.ViewAction.Confirm.INSTANCE)) {
            CountDownTimer countDownTimer2 = this.countDownTimer;
            if(countDownTimer2 != null) {
                countDownTimer2.start();
            }
        }
        else if(arg3.equals(ViewEvents.ViewAction.Cancel.INSTANCE)) {
            CountDownTimer countDownTimer3 = this.countDownTimer;
            if(countDownTimer3 != null) {
                countDownTimer3.cancel();
            }
        }
    }
}
