/*
 * Coroutine builders and helpers. They launch standalone or deferred coroutines in a scope, run a
 * coroutine to completion on the calling thread, and switch the context inside a suspending call.
 * The scope builders first merge the scope's context with the extra context through
 * newCoroutineContext. They then create a coroutine object and call start with the chosen
 * CoroutineStart, the coroutine itself as receiver, and the block. runBlockingCoroutine and
 * withCoroutineContext rethrow a failed coroutine's cause unchanged through sneakyThrow, so
 * checked exceptions escape without being declared.
 */
package app.concurrency;

import app.concurrency.internal.ScopeCoroutine;
import app.concurrency.internal.ThreadContextKt;

import java.util.concurrent.CancellationException;
import java.util.concurrent.locks.LockSupport;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.ContinuationInterceptor;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class CoroutineBuildersKt {
    /**
     * java.util.concurrent.CancellationException has no constructor that takes a cause, so the
     * cause is attached afterwards with initCause. A null cause is allowed.
     */
    public static final CancellationException newCancellationException(String message, Throwable cause) {
        CancellationException cancellationException = new CancellationException(message);
        cancellationException.initCause(cause);
        return cancellationException;
    }

    public static JobImpl newJob() {
        return new JobImpl(null);
    }

    public static DeferredCoroutine launchCoroutine(
            CoroutineScope coroutineScope,
            CoroutineContext coroutineContext,
            Function2 function2,
            int flags
    ) {
        // Bit 1 of flags replaces the given context with EmptyCoroutineContext, so only the
        // scope's context is used. For example, flags 1 ignores coroutineContext.
        if ((flags & 1) != 0) {
            coroutineContext = EmptyCoroutineContext.INSTANCE;
        }
        CoroutineStart coroutineStart = CoroutineStart.DEFAULT;
        CoroutineContext newCoroutineContext = CoroutineContextKt.newCoroutineContext(coroutineScope, coroutineContext);
        CoroutineStart coroutineStart2 = CoroutineStart.DEFAULT;
        // This builder starts with DEFAULT in every case and has no lazy mode.
        DeferredCoroutine deferredCoroutine = new DeferredCoroutine<>(newCoroutineContext, true, true);
        deferredCoroutine.start(coroutineStart, deferredCoroutine, function2);
        return deferredCoroutine;
    }

    public static final StandaloneCoroutine launchCoroutineWith(
            CoroutineScope coroutineScope,
            CoroutineContext coroutineContext,
            CoroutineStart coroutineStart,
            Function2 function2
    ) {
        CoroutineContext newCoroutineContext = CoroutineContextKt.newCoroutineContext(coroutineScope, coroutineContext);
        StandaloneCoroutine jobSupport;
        // A LAZY start gets a LazyStandaloneCoroutine that is also handed the block. Every other
        // start mode gets a StandaloneCoroutine.
        if (coroutineStart == CoroutineStart.LAZY) {
            jobSupport = new LazyStandaloneCoroutine(newCoroutineContext, function2);
        } else {
            jobSupport = new StandaloneCoroutine(newCoroutineContext, true, true);
        }
        jobSupport.start(coroutineStart, jobSupport, function2);
        return jobSupport;
    }

    public static StandaloneCoroutine launchUndispatched(
            CoroutineScope coroutineScope,
            CoroutineContext coroutineContext,
            Function2 function2,
            int flags
    ) {
        // Starts UNDISPATCHED unless bit 2 of flags is set. For example, flags 3 drops the given
        // context and starts with DEFAULT, while flags 0 keeps both.
        CoroutineStart coroutineStart = CoroutineStart.UNDISPATCHED;
        if ((flags & 1) != 0) {
            coroutineContext = EmptyCoroutineContext.INSTANCE;
        }
        if ((flags & 2) != 0) {
            coroutineStart = CoroutineStart.DEFAULT;
        }
        return launchCoroutineWith(coroutineScope, coroutineContext, coroutineStart, function2);
    }

    public static final Object runBlockingCoroutine(CoroutineContext coroutineContext, Function2 function2) throws InterruptedException {
        CoroutineContext newCoroutineContext;
        EventLoop currentOrCreate;
        Thread currentThread = Thread.currentThread();
        ContinuationInterceptor element = coroutineContext.get(ContinuationInterceptor.Key);
        EmptyCoroutineContext emptyCoroutineContext = EmptyCoroutineContext.INSTANCE;
        // With no interceptor in the given context, the thread's event loop is added to the
        // context, so the loop below runs the coroutine's work on this thread.
        if (element == null) {
            currentOrCreate = ThreadLocalEventLoop.getEventLoop$kotlinx_coroutines_core();
            newCoroutineContext = CoroutineContextKt.foldCopies(emptyCoroutineContext, coroutineContext.plus(currentOrCreate), true);
            CoroutineContext coroutineDispatcher = Dispatchers.Default;
            if (newCoroutineContext != coroutineDispatcher && newCoroutineContext.get(ContinuationInterceptor.Key) == null) {
                newCoroutineContext = newCoroutineContext.plus(coroutineDispatcher);
            }
        } else {
            if (element instanceof EventLoop) {
                EventLoop eventLoop = (EventLoop) element;
            }
            // When an interceptor is supplied, the thread's existing event loop is used only for
            // the loop below and is not added to the context. That event loop may be null.
            currentOrCreate = ThreadLocalEventLoop.ref.get();
            newCoroutineContext = CoroutineContextKt.foldCopies(emptyCoroutineContext, coroutineContext, true);
            CoroutineContext coroutineDispatcher2 = Dispatchers.Default;
            if (newCoroutineContext != coroutineDispatcher2 && newCoroutineContext.get(ContinuationInterceptor.Key) == null) {
                newCoroutineContext = newCoroutineContext.plus(coroutineDispatcher2);
            }
        }
        BlockingCoroutine blockingCoroutine = new BlockingCoroutine<>(newCoroutineContext, currentThread, currentOrCreate);
        blockingCoroutine.start(CoroutineStart.DEFAULT, blockingCoroutine, function2);
        EventLoop eventLoop2 = blockingCoroutine.eventLoop;
        if (eventLoop2 != null) {
            int i = EventLoop.f;
            // The use count is raised before the loop and lowered in the finally block, so every
            // exit path releases it.
            eventLoop2.incrementUseCount(false);
        }
        try {
            while (!Thread.interrupted()) {
                // processNextEvent gives the nanoseconds to wait before the next event. Without an
                // event loop the thread parks for Long.MAX_VALUE nanoseconds, until it is unparked
                // or interrupted.
                long processNextEvent = eventLoop2 != null ? eventLoop2.processNextEvent() : Long.MAX_VALUE;
                // Completion is checked after each processing step and before parking, so a result
                // that is ready is returned without waiting.
                if (blockingCoroutine.isCompleted()) {
                    Object unbox = JobSupportKt.unboxState(blockingCoroutine.getState$kotlinx_coroutines_core());
                    CompletedExceptionally completedExceptionally = unbox instanceof CompletedExceptionally ? (CompletedExceptionally) unbox : null;
                    if (completedExceptionally != null) {
                        // A failed coroutine rethrows its original cause. Otherwise the unboxed
                        // state is the block's result.
                        throw sneakyThrow(completedExceptionally.cause);
                    }
                    return unbox;
                }
                // The coroutine is passed as the park blocker, which thread dumps show as the
                // object the thread waits on.
                LockSupport.parkNanos(blockingCoroutine, processNextEvent);
            }
            // Interruption ends the loop: the coroutine is cancelled with the
            // InterruptedException, which is then thrown. Thread.interrupted has already cleared
            // the interrupt flag.
            InterruptedException interruptedException = new InterruptedException();
            blockingCoroutine.cancelCoroutine(interruptedException);
            throw interruptedException;
        } finally {
            if (eventLoop2 != null) {
                int i2 = EventLoop.f;
                eventLoop2.decrementUseCount(false);
            }
        }
    }

    public static final Object withCoroutineContext(
            CoroutineContext coroutineContext,
            Function2 block,
            Continuation continuation
    ) {
        CoroutineContext newContext;
        CoroutineContext context = continuation.getContext();
        // z_2.e is folded over the added context. A false result means the context is simply added
        // on top, while true sends the merge through foldCopies with false.
        if (!((Boolean) coroutineContext.fold(Boolean.FALSE, z_2.e)).booleanValue()) {
            newContext = context.plus(coroutineContext);
        } else {
            newContext = CoroutineContextKt.foldCopies(context, coroutineContext, false);
        }
        C1.L_2.ensureActive(newContext);
        // When the context object is unchanged, the block runs in a ScopeCoroutine bound to the
        // caller's continuation, with no dispatch and no thread-context change.
        if (newContext == context) {
            ScopeCoroutine direct = new ScopeCoroutine(continuation, newContext);
            return app.core2.Q0_2.startUndispatchedOrReturn(direct, direct, block);
        } else if (!Intrinsics.areEqual(newContext.get(ContinuationInterceptor.Key), context.get(ContinuationInterceptor.Key))) {
            DispatchedCoroutine dispatchedCoroutine = new DispatchedCoroutine(continuation, newContext);
            D0.y1_2.startCoroutineCancellable(block, dispatchedCoroutine, dispatchedCoroutine);
            // 0 = undecided, 1 = suspended, 2 = already resumed
            while (true) {
                int state = DispatchedCoroutine.e.get(dispatchedCoroutine);
                if (state == 0) {
                    // This compareAndSet races with completion. If it wins, the caller suspends
                    // and is resumed later. If completion changed the state first, the loop reads
                    // it again and takes the result branch.
                    if (DispatchedCoroutine.e.compareAndSet(dispatchedCoroutine, 0, 1)) {
                        return CoroutineSingletons.COROUTINE_SUSPENDED;
                    }
                } else if (state == 2) {
                    Object result = JobSupportKt.unboxState(dispatchedCoroutine.getState$kotlinx_coroutines_core());
                    if (result instanceof CompletedExceptionally) {
                        throw sneakyThrow(((CompletedExceptionally) result).cause);
                    }
                    return result;
                } else {
                    throw new IllegalStateException("Already suspended");
                }
            }
        } else {
            // Same interceptor but other elements: the block runs on this thread at once.
            // Thread-local context elements are set for the new context and restored in finally,
            // whether the block returns, suspends or throws.
            UndispatchedCoroutine undispatchedCoroutine = new UndispatchedCoroutine(continuation, newContext);
            CoroutineContext coroutineContext2 = undispatchedCoroutine.context;
            Object updateThreadContext = ThreadContextKt.updateThreadContext(coroutineContext2, null);
            try {
                return app.core2.Q0_2.startUndispatchedOrReturn(undispatchedCoroutine, undispatchedCoroutine, block);
            } finally {
                ThreadContextKt.restoreThreadContext(coroutineContext2, updateThreadContext);
            }
        }
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        // The cast to T is erased at run time, so the throwable is thrown as it is. The
        // RuntimeException return type lets callers write throw sneakyThrow(...).
        throw (T) throwable;
    }
}
