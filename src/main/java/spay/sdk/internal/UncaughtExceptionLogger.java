/*
 * The coroutine body run for an SDK exception that no one caught. It takes the throwable's
 * message, wraps it in an ExceptionState with the prefix UNCAUGHT_EXCEPTION, and dispatches it as
 * a HandleExceptionEvent through the view model's dispatcher. The body has no suspension point, so
 * one invokeSuspend call finishes the work and returns Unit.
 */
package spay.sdk.internal;

import base.ResultKt;
import base.Unit;
import concurrency.CoroutineScope;
import coroutine.DebugMetadata;
import coroutine.SuspendLambda;
import functions.Function2;
import kotlin.coroutines.Continuation;
import spay.sdk.RedirectActivityViewModel;

@DebugMetadata(c = "spay.sdk.RedirectActivityViewModel$processUncaughtSPaySdkException$1", f = "RedirectActivityViewModel.kt", l = {}, m = "invokeSuspend")
public final class UncaughtExceptionLogger extends SuspendLambda implements Function2 {
    public final RedirectActivityViewModel viewModel;
    public final Throwable throwable;

    public UncaughtExceptionLogger(RedirectActivityViewModel redirectActivityViewModel, Throwable th, Continuation<? super UncaughtExceptionLogger> continuation) {
        // The arity of 2 matches Function2, which is called with a coroutine scope and a
        // continuation.
        super(2, (Continuation) continuation);
        this.viewModel = redirectActivityViewModel;
        this.throwable = th;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // create makes a fresh copy bound to the same view model and throwable, so each start runs
        // with new coroutine state.
        return (Continuation<Unit>) (Continuation) new UncaughtExceptionLogger(this.viewModel, this.throwable, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        // invoke builds a fresh instance and runs its body at once with Unit as the resume value.
        return ((UncaughtExceptionLogger) (Object) create((CoroutineScope) obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // If the resume value holds a failure, it is rethrown here before anything is dispatched.
        ResultKt.throwOnFailure(obj);
        String message = this.throwable.getMessage();
        // Only the message is forwarded, not the stack trace. A throwable with message boom yields
        // UNCAUGHT_EXCEPTION : boom, and a null message yields UNCAUGHT_EXCEPTION : No exception
        // message.
        this.viewModel.dispatcher.dispatch(new RedirectScreenEvent.HandleExceptionEvent(new PaymentState.ExceptionState("UNCAUGHT_EXCEPTION : " + (message == null ? "No exception message" : message))));
        return Unit.INSTANCE;
    }
}
