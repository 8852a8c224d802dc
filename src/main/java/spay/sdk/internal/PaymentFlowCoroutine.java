/*
 * Handles an AuthWithOrderIdParams request in A0: it dispatches a loading-screen event through the
 * reducer, then runs a PaymentFlowBlock built from this object, the params and the scope through
 * Ua.f_2.g.
 */
package spay.sdk.internal;

import kotlin.coroutines.Continuation;

public final class PaymentFlowCoroutine extends cc.h9_2 {
    public final PaymentRepository2 repository;
    public final EventDispatcher reducer;
    public final AuthHandler authHandler;
    public final ToggleState toggleState;

    public PaymentFlowCoroutine(PaymentRepository2 repository, EventDispatcher reducer, ToggleState toggleState, AuthHandler authHandler) {
        super(22);
        this.repository = repository;
        this.reducer = reducer;
        this.toggleState = toggleState;
        this.authHandler = authHandler;
    }

    @Override
    public final Object A0(Object request, Ua.B_2 scope, Continuation continuation) {
        AuthWithOrderIdParams params = (AuthWithOrderIdParams) request;
        // Dispatched before the block starts, so the loading event goes out even if the block
        // suspends.
        this.reducer.dispatch(new AppEvent.ShowLoadingScreenEvent(new ClientContext.Initial(0)));
        Object result = Ua.f_2.g(scope, new PaymentFlowBlock(this, params, scope, null), continuation);
        // Passes COROUTINE_SUSPENDED up so the caller suspends too; otherwise the block's result
        // is dropped and m9.E_2.a is returned.
        return result != r9.a_2.COROUTINE_SUSPENDED ? m9.E_2.a : result;
    }
}
