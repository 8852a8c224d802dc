/*
 * Coroutine body that hands a captured list section to the captured ElkViewModel as a CacheAction
 * through handleIntent. create copies both captured values into a new instance with the given
 * continuation, and invoke builds such an instance and runs invokeSuspend at once with m9.E_2.a.
 * invokeSuspend first calls m9.p_2.b on its input and then returns without suspending.
 */
package app.core;

import kotlin.coroutines.Continuation;

import sid.sdk.ui.models.root.ELKData;

public final class SectionCoroutine extends s9.i_2 implements z9.p_2 {
    public final ELKData.ListSection $sdk;
    public final ElkViewModel this$0;

    public SectionCoroutine(ElkViewModel elkViewModel, ELKData.ListSection listSection, Continuation continuation) {
        super(2, continuation);
        this.this$0 = elkViewModel;
        this.$sdk = listSection;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new SectionCoroutine(this.this$0, this.$sdk, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SectionCoroutine) create((Ua.F_2) obj, (Continuation) obj2)).invokeSuspend(m9.E_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        r9.a_2 coroutineSuspended = r9.a_2.COROUTINE_SUSPENDED;
        m9.p_2.b(obj);
        CacheAction action = new CacheAction(this.$sdk);
        this.this$0.handleIntent(action);
        return m9.E_2.a;
    }
}
