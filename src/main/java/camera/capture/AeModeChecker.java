/*
 * Decides whether a list of capture requests needs AE-mode handling on affected devices. The quirk
 * flag is read once from the device-wide quirks in the constructor, and hasAeModeFlag scans the
 * requests only when both that flag and the caller's flag are set.
 */
package camera.capture;

import android.hardware.camera2.CaptureRequest;

import java.util.ArrayList;
import java.util.Iterator;

import quirks.AeModeQuirk;
import quirks.DeviceQuirks;

/** Tracks whether the AE mode quirk is present; hasAeModeFlag(ArrayList, boolean) reports
 *  whether any request uses AE mode 2 or 3. */
public final class AeModeChecker {
    public final boolean aeModeSupported;

    public AeModeChecker() {
        this.aeModeSupported = (AeModeQuirk)DeviceQuirks.quirks.get(AeModeQuirk.class) != null;
    }

    public final boolean hasAeModeFlag(ArrayList captureRequestList, boolean checkFrameRate) {
        boolean outer = false;
        if (this.aeModeSupported && checkFrameRate) {
            Iterator iterator = captureRequestList.iterator();
            while (iterator.hasNext()) {
                int aeMode = (Integer)((CaptureRequest)iterator.next()).get(CaptureRequest.CONTROL_AE_MODE);
                // Stops at the first request with AE mode 2 or 3, while any other mode keeps the
                // scan going. An empty list gives false, and a request without CONTROL_AE_MODE
                // throws when its value is unboxed.
                if (aeMode != 2) if (aeMode != 3) continue;
                outer = true;
                break;
            }
        }
        return outer;
    }
}
