/*
 * Suspend body that records a TOUCH_DECLINED_BY_USER metric, turns off the BNPL feature selection
 * through its registered handler, and then sends an event that shows the order screen. create
 * binds a new instance to the same view model, and invoke builds one and runs invokeSuspend at
 * once. The body has no suspension point, so each run finishes in a single call.
 */
package spay.sdk.internal;

import kotlin.coroutines.Continuation;

@s9.e_2(c = "spay.sdk.presentation.viewmodel.BnplOrderFragmentViewModel$declinePaymentInInstallmentsClicked$1", f = "BnplOrderFragmentViewModel.kt", l = {}, m = "invokeSuspend")
public final class DeclinePaymentInInstallmentsCoroutine extends s9.i_2 implements z9.p_2 {
    public final BnplOrderFragmentViewModel viewModel;

    public DeclinePaymentInInstallmentsCoroutine(BnplOrderFragmentViewModel bnplOrderFragmentViewModel, Continuation<? super DeclinePaymentInInstallmentsCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.viewModel = bnplOrderFragmentViewModel;
    }

    @Override
    public final Continuation<m9.E_2> create(Object obj, Continuation<?> continuation) {
        return (Continuation<m9.E_2>) (Continuation) new DeclinePaymentInInstallmentsCoroutine(this.viewModel, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((DeclinePaymentInInstallmentsCoroutine) (Object) create((Ua.F_2) obj, (Continuation) continuation)).invokeSuspend(m9.E_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        r9.a_2 coroutineSingletons = r9.a_2.COROUTINE_SUSPENDED;
        m9.p_2.b(obj);
        MetricEvent metricEvent = new MetricEvent(MetricAction.TOUCH_DECLINED_BY_USER, 6, 2, null, null, null, null, 120);
        BnplOrderFragmentViewModel viewModel = this.viewModel;
        viewModel.getClass();
        viewModel.metricFacade.track(metricEvent);
        FeatureKey featureKey = FeatureKey.BNPL;
        FeatureRegistry featureRegistry = viewModel.featureRegistry;
        featureRegistry.getClass();
        // Handlers are looked up by FeatureKey.BNPL; when none is registered the selection change
        // is skipped, but the metric and navigation steps still run.
        FeatureHandler featureHandler = (FeatureHandler) featureRegistry.handlers.get(featureKey);
        if (featureHandler != null) {
            featureHandler.handle(new FeatureEvent.Selection.Changed(false));
        }
        // Navigation is sent after the selection change, so the handler sees the BNPL selection
        // turned off before the order screen event is sent.
        RedirectScreenEvent.ShowOrderScreenEvent showOrderScreenEvent = new RedirectScreenEvent.ShowOrderScreenEvent(SPayScreenEvent.OrderScreen.INSTANCE, true);
        viewModel.screenEvents.send(showOrderScreenEvent);
        return m9.E_2.a;
    }
}
