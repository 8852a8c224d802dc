/*
 * Runs the device check as a coroutine body. It logs a start metric, asks the repository to check
 * the device, and logs a good or a fail metric. It then dispatches a HandleDeviceCheckEvent
 * carrying Passed or Blocked to the reducer store. All of its dependencies come from the shared
 * CheckDeviceContext.
 */
package spay.sdk.internal;

import Ua.CoroutineScope;
import kotlin.coroutines.Continuation;
import m9.Unit;
import m9.ResultKt;
import r9.CoroutineSingletons;
import s9.DebugMetadata;
import s9.SuspendLambda;
import z9.Function2;

@DebugMetadata(c = "spay.sdk.domain.useCase.CheckDeviceUseCase$invoke$2", f = "CheckDeviceUseCase.kt", l = {}, m = "invokeSuspend")
public final class CheckDeviceSuspendLambda extends SuspendLambda implements Function2 {
    public final CheckDeviceContext $context;

    @Override
    public final Object invokeSuspend(Object obj) {
        EventDispatcher eventDispatcher;
        DeviceCheckOutcome handleSuccessCheckDevice;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failure result passed in on resume is rethrown before any work starts. The body has no
        // suspension points, so COROUTINE_SUSPENDED is never returned.
        ResultKt.throwOnFailure(obj);
        this.$context.eventTracker.track(new MetricEvent(StatusCode.SC_BIZONE, 2, 17, null, null, null, null, 120));
        DeviceCheckResult checkResult = this.$context.sdkRepository.checkDevice();
        if (checkResult.isSecure) {
            this.$context.eventTracker.track(new MetricEvent(StatusCode.SC_GOOD_BIZONE, 2, 17, null, null, null, null, 120));
            handleSuccessCheckDevice = DeviceCheckOutcome.Passed.INSTANCE;
        } else {
            // On failure, notSuccessParams goes both into the metric and into the Blocked outcome,
            // so the reducer sees the same details that were logged.
            this.$context.eventTracker.track(new MetricEvent(StatusCode.SC_FAIL_BIZONE, 2, 17, checkResult.notSuccessParams, null, null, null, 112));
            handleSuccessCheckDevice = new DeviceCheckOutcome.Blocked(checkResult.notSuccessParams);
        }
        eventDispatcher = this.$context.reducerStore;
        eventDispatcher.dispatch(new RedirectScreenEvent.HandleDeviceCheckEvent(handleSuccessCheckDevice));
        return Unit.INSTANCE;
    }

    public CheckDeviceSuspendLambda(CheckDeviceContext checkDeviceContext, Continuation<? super CheckDeviceSuspendLambda> continuation) {
        super(2, (Continuation) continuation);
        this.$context = checkDeviceContext;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new CheckDeviceSuspendLambda(this.$context, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // invoke builds a fresh lambda through create and runs it at once with Unit, so each call
        // gets its own instance over the same context.
        return ((CheckDeviceSuspendLambda) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }
}
