/*
 * A coroutine body that reports a hot key as shown. When enabled and the current ELKState is not
 * loading, it passes a DataShowEvent for the hot key to the handler. It has no suspension point
 * and finishes in one step.
 */
package app.core;

import kotlin.coroutines.Continuation;

import sid.sdk.ui.models.root.ELKData;

public final class HotKeyEffect extends s9.i_2 implements z9.p_2 {
    public final boolean $enabled;
    public final AnalyticsEvent $hotKeyHandler;
    public final ELKData.HotKey $hotKey;
    public final D0.q0_2 $visibilityState;

    public HotKeyEffect(boolean z, AnalyticsEvent analyticsEvent, ELKData.HotKey hotKey, D0.q0_2 mutableState3, Continuation continuation) {
        super(2, continuation);
        this.$enabled = z;
        this.$hotKeyHandler = analyticsEvent;
        this.$hotKey = hotKey;
        this.$visibilityState = mutableState3;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Each start gets a fresh instance carrying the same captured values and the new
        // continuation.
        return new HotKeyEffect(this.$enabled, this.$hotKeyHandler, this.$hotKey, this.$visibilityState, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((HotKeyEffect) create((Ua.F_2) obj, (Continuation) obj2)).invokeSuspend(m9.E_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        r9.a_2 coroutineSingletons = r9.a_2.COROUTINE_SUSPENDED;
        m9.p_2.b(obj);
        if (this.$enabled) {
            int constant = ElkConstants.value;
            ELKState value = (ELKState) this.$visibilityState.getValue();
            // The state is read once when the body runs, so a loading state at that moment drops
            // the event rather than deferring it.
            if (!value.isLoading) {
                this.$hotKeyHandler.accept(new DataShowEvent(this.$hotKey));
            }
        }
        return m9.E_2.a;
    }
}
