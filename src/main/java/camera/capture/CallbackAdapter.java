/*
 * Adapts one stored object to five callback interfaces, each of which casts target to the type it
 * expects: sample-position conversion for a binary-search seeker, deferred handler registration,
 * wiring a future's completer, an event-to-function bridge, and a task listener that posts the
 * verify-apps state. Only attachCompleter reads kind. The other methods assume target already has
 * their type, so an instance built for one role must be used only in that role.
 */
package camera.capture;

import app.concurrency.DeferredJob;

import app.core2.VerifyAppsChecker;

import app.notification.Intrinsics;

import callback.FutureAdapter;

import com.google.android.gms.safetynet.SafetyNetApi;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import components.OptionalProvider;

import control.CaptureOptionsControl;
import control.ControlTask;

import events.Event;
import events.EventCallback;

import extractor.BinarySearchSeeker;
import extractor.StreamMetadata;

import functions.Function0;

import imagecapture.CaptureCompletion;

import inject.Deferred;
import inject.DeferredHandler;
import inject.EmptyDeferred;

import interop.JobCompletionHandler;

import mediautil.MathUtil;

/** Adapter that implements several callback interfaces over one target object; {@code kind}
 *  selects the target type for attachCompleter. */
public final class CallbackAdapter implements FutureAdapter.ConfigListener, Deferred, EventCallback, BinarySearchSeeker.SeekTimestampConverter, OnCompleteListener {
    /**
     * Read only by attachCompleter: 0, 1 and 2 have their own branches, and any other value treats
     * target as a DeferredJob.
     */
    public final int kind;
    public final Object target;

    public CallbackAdapter(Object ref, int kind) {
        this.kind = kind;
        this.target = ref;
    }

    @Override
    public long timeUsToTargetTime(long timeUs) {
        StreamMetadata trimParams = (StreamMetadata)this.target;
        // Converts microseconds to a sample index and clamps it to the stream. For example,
        // 1,500,000 us at 48,000 Hz gives 72,000, capped at totalSamples - 1. Multiplying before
        // dividing keeps the fractional seconds that dividing first would lose.
        return MathUtil.clamp(timeUs * trimParams.sampleRate / 1000000L, 0L, trimParams.totalSamples - 1L);
    }

    @Override
    public void whenAvailable(DeferredHandler handler) {
        OptionalProvider observable = (OptionalProvider)this.target;
        // Holding the provider's lock keeps the empty-delegate check, the queueing and the
        // delegation on one consistent delegate.
        synchronized (observable) {
            // While the delegate is still empty, the handler is also kept in the provider's own
            // list before being passed on.
            if (observable.delegate instanceof EmptyDeferred) {
                observable.handlers.add(handler);
            }
            observable.delegate.whenAvailable(handler);
        }
    }

    @Override
    public Object attachCompleter(FutureAdapter.ConfigRequest completer) {
        Object tag;
        switch (this.kind) {
            default:
                DeferredJob job = (DeferredJob)this.target;
                job.invokeOnCompletion(new JobCompletionHandler(completer, job));
                tag = "Deferred.asListenableFuture";
                break;
            case 2:
                ((CaptureCompletion)this.target).completer = completer;
                tag = "CaptureCompleteFuture";
                break;
            case 1:
                CaptureOptionsControl control = (CaptureOptionsControl)this.target;
                control.getClass();
                // The clear task runs on the control's executor and settles completer there; the
                // returned tag only labels the future.
                ControlTask task = new ControlTask(0, control, completer);
                control.executor.execute(task);
                tag = "clearCaptureRequestOptions";
                break;
            case 0:
                RepeatingRequestWaiter repeatingRequestWaiter = (RepeatingRequestWaiter)this.target;
                repeatingRequestWaiter.completer = completer;
                // The tag includes the waiter's string form, so each waiter's future gets its own
                // label.
                tag = "WaitForRepeatingRequestStart[" + repeatingRequestWaiter + "]";
        }
        return tag;
    }

    @Override
    public void onEvent(Event event) {
        Intrinsics.checkNotNullParameter(event, "");
        ((Function0)this.target).invoke();
    }

    @Override
    public void onComplete(Task task) {
        VerifyAppsChecker verifier = (VerifyAppsChecker)this.target;
        verifier.getClass();
        // Posts 1 when verify apps is enabled and 0 when it is not; a failed task or a null result
        // posts nothing.
        if (task.isSuccessful() && task.getResult() != null) {
            SafetyNetApi.VerifyAppsUserResponse verifyAppsUserResponse_0 = (SafetyNetApi.VerifyAppsUserResponse)task.getResult();
            Integer enabled = verifyAppsUserResponse_0.isVerifyAppsEnabled() ? 1 : 0;
            verifier.result.postValue(enabled);
        }
    }
}
