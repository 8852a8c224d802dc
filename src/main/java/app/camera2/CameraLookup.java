/*
 * Chooses a camera id for the deprecated Camera API: -1 when the device reports no cameras; for a
 * negative request, the first back-facing camera, or 0 if none faces back; otherwise the requested
 * id, or -1 when it is not below the camera count.
 */
package app.camera2;

import android.hardware.Camera;
import android.util.Log;

public final class CameraLookup {

    public static int findCameraId(int requestedId) {
        @SuppressWarnings("deprecation")
        int count = Camera.getNumberOfCameras();
        if (count == 0) {
            Log.w("K7.a", "No cameras!");
            return -1;
        }

        boolean hasRequested = requestedId >= 0;
        if (!hasRequested) {
            // Look for a back-facing camera
            int i = 0;
            while (i < count) {
                Camera.CameraInfo cameraInfo = new Camera.CameraInfo();
                Camera.getCameraInfo(i, cameraInfo);
                if (cameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_BACK) {
                    break;
                }
                i++;
            }
            if (i < count) {
                return i;
            } else {
                return 0;
            }
        } else {
            // With two cameras, a request of 1 returns 1 and a request of 2 returns -1.
            return requestedId < count ? requestedId : -1;
        }
    }
}
