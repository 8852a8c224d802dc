/*
 * Lets session setup wait until the first repeating request actually starts, on devices with the
 * repeating-request quirk. With the quirk, the constructor creates sessionFuture through a
 * CallbackAdapter of kind 0, which stores its completer here. captureCallback then completes the
 * future on the first capture start or cancels it on an aborted sequence, clearing the completer
 * so it settles only once. Without the quirk, sessionFuture is already complete. createSession
 * uses none of this state and chains surface readiness into opening the session.
 */
package camera.capture;

import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CaptureRequest;

import callback.FutureAdapter;

import cameraconfig.Quirks;
import cameraconfig.SessionOpener;

import compat.OutputSessionConfig;

import concurrent.Result;

import executors.CameraExecutor;

import futures.FutureChain;
import futures.FutureTransforms;
import futures.ImmediateFuture;
import futures.ListFuture;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import quirks.RepeatingRequestQuirk;

import session.SurfaceOutput;

/** Waits for onCaptureStarted of the repeating request when the repeating request quirk is
 *  present; createSession(...) opens a capture session once all output surfaces are ready. */
public final class RepeatingRequestWaiter {
    public final boolean enabled;
    /**
     * Set by the kind 0 adapter while sessionFuture is being created. It is null once settled, or
     * always null when the quirk is absent.
     */
    public FutureAdapter.ConfigRequest<Void> completer;
    public boolean repeatingStarted;
    public final Object lock = new Object();

    public RepeatingRequestWaiter(Quirks cameraInfo) {
        this.enabled = cameraInfo.contains(RepeatingRequestQuirk.class);
        if (this.enabled) {
            this.sessionFuture = FutureAdapter.getFuture(new CallbackAdapter(this, 0));
        } else {
            this.sessionFuture = ImmediateFuture.EmptyResult.INSTANCE;
        }
    }

    public static FutureChain createSession(CameraDevice device, OutputSessionConfig surface, List qualityCheck, ArrayList outputConfigs, SessionOpener config) {
        ArrayList surfaces = new ArrayList();
        // Collects each output's surface future in order. The combined future resolves once all of
        // them are ready, and only then does the mapper open the session.
        Iterator iterator = outputConfigs.iterator();
        while (iterator.hasNext()) {
            SurfaceOutput output = (SurfaceOutput)iterator.next();
            surfaces.add(output.getSurfaceFuture());
        }
        FutureChain d2 = FutureChain.from(new ListFuture<>(new ArrayList(surfaces), false, AmountUtils.directExecutor()));
        CameraSessionMapper mapper = new CameraSessionMapper(config, device, surface, qualityCheck);
        CameraExecutor executor = AmountUtils.directExecutor();
        d2.getClass();
        return FutureTransforms.transformAsync(d2, mapper, executor);
    }

    public final Result<Void> sessionFuture;
    /**
     * completer is settled only from these callbacks, so sessionFuture stays pending until this
     * callback sees a start or an abort.
     */
    public final CameraCaptureSession.CaptureCallback captureCallback = new CameraCaptureSession.CaptureCallback() {

        @Override
        public final void onCaptureSequenceAborted(CameraCaptureSession mCaptureSession, int captureId) {
            RepeatingRequestWaiter outer = RepeatingRequestWaiter.this;
            FutureAdapter.ConfigRequest<Void> req = outer.completer;
            if (req != null) {
                // Marks the request as cancelled. If the underlying future accepts the cancel, its
                // tag, future and cancellation references are dropped.
                req.cancelRequested = true;
                FutureAdapter.SafeFuture fut = req.future;
                if (fut != null && fut.delegate.cancel(true)) {
                    req.tag = null;
                    req.future = null;
                    req.cancellationFuture = null;
                }
                outer.completer = null;
            }
        }

        @Override
        public final void onCaptureStarted(CameraCaptureSession mCaptureSession, CaptureRequest mCaptureRequest, long timestamp, long frame) {
            RepeatingRequestWaiter outer = RepeatingRequestWaiter.this;
            FutureAdapter.ConfigRequest<Void> req = outer.completer;
            if (req != null) {
                // Completes sessionFuture with null at the first capture start; later starts find
                // completer null and do nothing.
                req.set(null);
                outer.completer = null;
            }
        }
    };
}
