/*
 * A use case that runs the payment-order step for a PIN-entry state. executeFlow builds a new
 * parentless Job and adds it to the given dispatcher's context. It then runs a
 * PaymentOrderContinuation, which holds this use case, the state and the dispatcher, inside
 * withContext. It returns either the suspension marker or Unit.
 */
package spay.sdk.internal;

import base.Unit;
import app.core.AbstractSerialCoder;
import kotlinx.coroutines.BuildersKt;
import concurrency.CoroutineDispatcher;
import concurrency.Job;
import contexts.CoroutineContext;
import kotlin.coroutines.Continuation;
import suspension.CoroutineSingletons;

public final class ConfirmPaymentUseCase extends AbstractSerialCoder {
    public final PaymentRepository2 repository;
    public final EventDispatcher reducer;
    public final PaymentTokenProvider analytics;
    public int step;

    public ConfirmPaymentUseCase(PaymentRepository2 repository, EventDispatcher sPaySdkReducer, PaymentTokenProvider analytics) {
        // The fixed code passed to the base class is left as it stands.
        super(22);
        this.repository = repository;
        this.reducer = sPaySdkReducer;
        this.analytics = analytics;
    }

    @Override
    public final Object executeFlow(Object obj, CoroutineDispatcher holder, Continuation continuation) {
        // The input must be an EnterPinCodeState; any other object fails here with a
        // ClassCastException.
        EnterPinCodeState state = (EnterPinCodeState) obj;
        // A fresh Job with no parent gives the block its own job in the combined context.
        Job newSingleThreadExecutor = kotlinx.coroutines.JobKt.Job(null);
        // Calling getClass() on holder throws a NullPointerException on a null dispatcher before
        // any coroutine work starts.
        holder.getClass();
        Object withContext = BuildersKt.withContext(CoroutineContext.Element.DefaultImpls.plus(holder, newSingleThreadExecutor), new PaymentOrderContinuation(this, state, holder, null), continuation);
        // If the block suspended, the COROUTINE_SUSPENDED marker is passed back unchanged so the
        // caller suspends too. Any finished result is thrown away and replaced by Unit.
        if (withContext != CoroutineSingletons.COROUTINE_SUSPENDED) {
            withContext = Unit.INSTANCE;
        }
        return withContext;
    }
}
