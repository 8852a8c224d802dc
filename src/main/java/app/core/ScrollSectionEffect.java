/*
 * A one-step coroutine body for a scroll section. When enabled and the current ELKState is not
 * loading, it passes a DataShowEvent for the section to the handler. It has no suspension point.
 */
package app.core;

import kotlin.coroutines.Continuation;

import sid.sdk.ui.models.root.ELKData;

public final class ScrollSectionEffect extends s9.i_2 implements z9.p_2 {
    public final boolean $enabled;
    public final AnalyticsEvent $scrollHandler;
    public final ELKData.ScrollSection $section;
    public final D0.q0_2 $visibilityState;

    public ScrollSectionEffect(boolean z, AnalyticsEvent analyticsEvent, ELKData.ScrollSection scrollSection, D0.q0_2 mutableState3, Continuation continuation) {
        super(2, continuation);
        this.$enabled = z;
        this.$scrollHandler = analyticsEvent;
        this.$section = scrollSection;
        this.$visibilityState = mutableState3;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Each run gets a new instance carrying the same captured values and the new continuation.
        return new ScrollSectionEffect(this.$enabled, this.$scrollHandler, this.$section, this.$visibilityState, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ScrollSectionEffect) create((Ua.F_2) obj, (Continuation) obj2)).invokeSuspend(m9.E_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        r9.a_2 coroutineSingletons = r9.a_2.COROUTINE_SUSPENDED;
        m9.p_2.b(obj);
        // Both checks happen once, when the body runs. If the state is loading at that moment, no
        // event is sent and nothing in this class retries.
        if (this.$enabled && !((ELKState) this.$visibilityState.getValue()).isLoading) {
            this.$scrollHandler.accept(new DataShowEvent(this.$section));
        }
        return m9.E_2.a;
    }
}
