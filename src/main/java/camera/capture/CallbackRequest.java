/*
 * Bridges an asynchronous call to a cancellable continuation and, through its other constructors,
 * also works as a plain pair of objects. As an HttpCallback, onResponse resumes with the response
 * unless the call was canceled, and onFailure rewrites some IOExceptions before resuming with a
 * failure. As a Provider, get builds a ContextClient from a context and a config taken from the
 * two stored objects. The constructor used decides which role applies, and the casts in each
 * method assume the matching types.
 */
package camera.capture;

import app.concurrency.CancellableContinuation;
import app.concurrency.CancelledState;

import app.domain.RegionController;

import timeouts.TimeoutExceptions;

import android.content.Context;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.util.concurrent.atomic.AtomicInteger;

import app.source.HttpResponse;
import app.source.Call;
import app.source.HttpCallback;

import app.repository.RemoteRepository;

import app.notification.Intrinsics;

import clients.ClientConfig;
import clients.ContextClient;
import clients.ContextHolder;

import ioerrors.StreamIOException;

import lang.ResultKt;

import providers.Provider;

import quirks.DeviceQuirks;
import quirks.RequestQuirk;

import request.HttpRequestData;

import text.StringHelper;

/** Call callback that resumes a continuation with the response or with the failure. */
public final class CallbackRequest implements HttpCallback, Provider {
    /**
     * Request data for timeout errors, an InstanceFactory for get, or whatever another constructor
     * stores.
     */
    public final Object requestData;
    public final Object continuation;

    public CallbackRequest(Object object, Object object2) {
        this.requestData = object;
        this.continuation = object2;
    }

    @Override
    public void onResponse(Call call, HttpResponse response) {
        Intrinsics.checkNotNullParameter(call, "call");
        // A response that arrives for a canceled call is dropped, and the continuation is not
        // resumed.
        if (!call.isCanceled()) {
            ((CancellableContinuation)this.continuation).resumeWith(response);
        }
    }

    @Override
    public void onFailure(Call call, IOException iOException) {
        Throwable failure = iOException;
        Intrinsics.checkNotNullParameter(call, "call");
        CancellableContinuation continuation = (CancellableContinuation)this.continuation;
        continuation.getClass();
        // A continuation that is already cancelled is left alone, so it is never resumed twice.
        if (CancellableContinuation.STATE_UPDATER.get(continuation) instanceof CancelledState) {
            return;
        }
        // A stream error is replaced by its cause when one exists; otherwise the original
        // exception is reported.
        if (iOException instanceof StreamIOException) {
            Throwable cause = iOException.getCause();
            if (cause != null) {
                failure = cause;
            }
        } else if (iOException instanceof SocketTimeoutException) {
            String message = iOException.getMessage();
            HttpRequestData requestData = (HttpRequestData)this.requestData;
            if (message != null && StringHelper.contains(message, "connect", true)) {
                iOException = TimeoutExceptions.connectTimeout(requestData, iOException);
                failure = iOException;
            } else {
                iOException = TimeoutExceptions.socketTimeout(requestData, iOException);
                failure = iOException;
            }
        }
        continuation.resumeWith(ResultKt.createFailure(failure));
    }

    @Override
    public Object get() {
        // requestData must be an InstanceFactory wrapping a ContextHolder, and continuation a
        // Provider whose value is a ClientConfig.
        Context context = ((ContextHolder)((InstanceFactory)this.requestData).value).context;
        Object config = ((Provider)this.continuation).get();
        return new ContextClient(context, (ClientConfig)config);
    }

    /**
     * 3 creates two fresh AtomicIntegers. Any other value pairs a new RegionController(0) with the
     * shared RemoteRepository, creating that instance on first use.
     */
    public CallbackRequest(int n) {
        switch (n) {
            case 3:
                this.requestData = new AtomicInteger();
                this.continuation = new AtomicInteger();
                return;
            default: {
                this.requestData = new RegionController(0);
                RemoteRepository remoteRepository = RemoteRepository.instance;
                if (remoteRepository == null) {
                    remoteRepository = new RemoteRepository();
                    RemoteRepository.instance = remoteRepository;
                }
                this.continuation = remoteRepository;
                return;
            }
        }
    }

    public CallbackRequest(HttpRequestData requestData, CancellableContinuation continuation) {
        Intrinsics.checkNotNullParameter(requestData, "requestData");
        this.requestData = requestData;
        this.continuation = continuation;
    }

    /**
     * Pairs the device-wide request quirk, null when absent, with the given string tagged as kind
     * 0.
     */
    public CallbackRequest(String string) {
        this.requestData = (RequestQuirk)DeviceQuirks.quirks.get(RequestQuirk.class);
        this.continuation = new TaggedString(string, 0);
    }
}
