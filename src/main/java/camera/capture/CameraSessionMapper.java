/*
 * Second step of the session-setup chain. Once the combined future for all output surfaces
 * resolves, apply opens the capture session through the opener's session, using the device, output
 * config and list captured at construction.
 */
package camera.capture;

import android.hardware.camera2.CameraDevice;

import cameraconfig.SessionOpener;

import compat.OutputSessionConfig;

import concurrent.Result;

import futures.ResultListener;

import java.util.List;

import session.CaptureSessionImpl;

/** Opens the capture session once the preceding future has completed; its input is ignored. */
public final class CameraSessionMapper implements ResultListener {
    public final SessionOpener config;
    public final CameraDevice device;
    public final OutputSessionConfig surface;
    public final List outputs;

    public CameraSessionMapper(SessionOpener config, CameraDevice device, OutputSessionConfig surface, List outputs) {
        this.config = config;
        this.device = device;
        this.surface = surface;
        this.outputs = outputs;
    }

    @Override
    public final Result apply(Object object) {
        // The resolved surface list is unused here; its arrival only signals that every surface is
        // ready.
        List list = (List)object;
        return CaptureSessionImpl.openCaptureSession((CaptureSessionImpl)this.config.session, device, surface, outputs);
    }
}
