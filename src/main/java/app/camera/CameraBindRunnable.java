/*
 * One Runnable serves two jobs, chosen by kind. Kind 0 waits for the CameraX provider future and
 * binds a fresh Preview, drawn into the given PreviewView, to a lifecycle owner with the given
 * camera selector. Any other kind forwards a stored render request to a renderer together with a
 * callback and options. Its four untyped slots are cast to whatever the chosen branch needs. Any
 * throwable, checked or not, leaves run() unchanged.
 */
package app.camera;

import androidx.camera.core.CameraSelector;
import androidx.camera.core.Preview;
import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.camera.view.PreviewView;
import androidx.lifecycle.LifecycleOwner;

import com.google.common.util.concurrent.ListenableFuture;

import app.logging.Logger2;
import app.render.RenderCallback;
import app.render.RenderOptions;
import app.render.Renderer;

public final class CameraBindRunnable implements Runnable {

    public final int kind;

    public final Object first;

    public final Object second;

    public final Object third;

    public final Object fourth;

    public CameraBindRunnable(Object obj, Object obj2, Object obj3, Object obj4, int i2) {
        this.kind = i2;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
        this.fourth = obj4;
    }

    @Override // java.lang.Runnable
    public final void run() {
        try {
            int i2 = this.kind;
            Object obj = this.fourth;
            Object obj2 = this.third;
            Object obj3 = this.second;
            Object obj4 = this.first;
            switch (i2) {
                case 0:
                    LifecycleOwner lifecycleOwner = (LifecycleOwner) obj3;
                    CameraSelector cameraSelector = (CameraSelector) obj2;
                    PreviewView previewView = (PreviewView) obj;
                    // get() blocks until the provider future completes and throws if the future
                    // failed. That exception is not caught by the inner handler; it escapes
                    // through the outer catch.
                    ProcessCameraProvider processCameraProvider = (ProcessCameraProvider) ((ListenableFuture) obj4).get();
                    Preview.Builder builder = new Preview.Builder();
                    Preview preview = builder.build();
                    // The preview gets the view's surface provider before binding, so frames have
                    // a target as soon as the camera starts.
                    preview.setSurfaceProvider(previewView.getSurfaceProvider());
                    try {
                        // Every use case is unbound first, so this provider only drives the new
                        // preview. Binding errors are logged and swallowed rather than thrown.
                        processCameraProvider.unbindAll();
                        processCameraProvider.bindToLifecycle(lifecycleOwner, cameraSelector, preview);
                    } catch (Exception e2) {
                        Logger2.logger.e(e2);
                    }
                    break;
                default:
                    Renderer.RenderRequest renderRequest = (Renderer.RenderRequest) obj4;
                    ((Renderer) obj3).render(renderRequest.position, renderRequest.item, (RenderCallback) obj2, (RenderOptions) obj);
                    break;
            }
        } catch (Throwable th) {
            // Checked exceptions such as ExecutionException or InterruptedException from get()
            // pass through run(), which cannot declare them.
            throw sneakyThrow(th);
        }
    }

    // Rethrows checked exceptions (e.g. from the provider future) without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so no cast happens at runtime and the original throwable is
        // thrown as is. The return type only lets callers write throw.
        throw (T) thrown;
    }
}
