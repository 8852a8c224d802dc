/*
 * Handles cancelling a parts order from a coroutine. invoke first uses create to make a copy bound
 * to the same view model, then runs its invokeSuspend. That body sends a TOUCH_CANCEL metric
 * through the view model's metrics and then calls dismiss. It finishes without suspending and
 * returns Unit.
 */
package spay.sdk.internal;

import Ua.CoroutineScope;
import kotlin.coroutines.Continuation;
import m9.ResultKt;
import m9.Unit;
import s9.DebugMetadata;
import s9.SuspendLambda;
import z9.Function2;

@DebugMetadata(c = "spay.sdk.presentation.viewmodel.BnplPartsOrderFragmentViewModel$cancelPayment$1", f = "BnplPartsOrderFragmentViewModel.kt", i = {}, l = {}, m = "invokeSuspend", n = {}, s = {})
public final class CancelPaymentCoroutine extends SuspendLambda implements Function2 {
    public final BnplPartsOrderViewModel viewModel;

    public CancelPaymentCoroutine(BnplPartsOrderViewModel bnplPartsOrderViewModel, Continuation<? super CancelPaymentCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.viewModel = bnplPartsOrderViewModel;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Each launch gets a fresh instance that keeps the same view model but uses the
        // continuation passed in here.
        return (Continuation<Unit>) (Continuation) new CancelPaymentCoroutine(this.viewModel, (Continuation) continuation);
    }

    @Override // z9.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((CancelPaymentCoroutine) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        MetricEvent metricEvent = new MetricEvent(MetricAction.TOUCH_CANCEL, 7, 2, null, null, null, null, 120);
        BnplPartsOrderViewModel viewModel = this.viewModel;
        // The metric is sent before dismiss runs, so the cancel is recorded whatever dismiss then
        // does to the screen.
        viewModel.metrics.send(metricEvent);
        viewModel.dismiss();
        return Unit.INSTANCE;
    }
}
