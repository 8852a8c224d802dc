/*
 * Suspendable block that reports a DataShowEvent for one ELKData.ListSection to an AnalyticsEvent
 * sink when tracking is enabled and the current ELKState is not loading. create copies the
 * captured values into a fresh instance. invoke builds that instance and runs invokeSuspend, which
 * returns without suspending.
 */
package app.core;

import kotlin.coroutines.Continuation;
import sid.sdk.ui.models.root.ELKData;

public final class ListSectionEmitter extends s9.i_2 implements z9.p_2 {
    public final boolean $enabled;
    public final AnalyticsEvent $sink;
    public final ELKData.ListSection $section;
    public final D0.q0_2 $stateFlow;

    public ListSectionEmitter(boolean z, AnalyticsEvent analyticsEvent, ELKData.ListSection listSection, D0.q0_2 stateFlow, Continuation continuation) {
        super(2, continuation);
        this.$enabled = z;
        this.$sink = analyticsEvent;
        this.$section = listSection;
        this.$stateFlow = stateFlow;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ListSectionEmitter(this.$enabled, this.$sink, this.$section, this.$stateFlow, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ListSectionEmitter) create((Ua.F_2) obj, (Continuation) obj2)).invokeSuspend(m9.E_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        r9.a_2 coroutineSingletons = r9.a_2.COROUTINE_SUSPENDED;
        m9.p_2.b(obj);
        // Both conditions are read when the block runs, not when it is built. If $enabled is
        // false, or the state now held in $stateFlow has isLoading true, nothing is tracked.
        if (this.$enabled && !((ELKState) this.$stateFlow.getValue()).isLoading) {
            this.$sink.track(new DataShowEvent(this.$section));
        }
        return m9.E_2.a;
    }
}
