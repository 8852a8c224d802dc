/*
 * Handles flash mode for capture requests: a static helper copies a capture configuration with
 * flash forced off, and an instance method checks submitted requests for flash mode 2. The quirk
 * flag is read once per instance from the device-wide quirks, and withFlashOff needs no instance.
 */
package camera.capture;

import cameraconfig.CaptureConfig;
import cameraconfig.DeferrableSurface;
import cameraconfig.MutableOptions;
import cameraconfig.Options;

import android.hardware.camera2.CaptureRequest;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;

import options.RequestOptions;

import quirks.DeviceQuirks;
import quirks.FlashModeQuirk;

/** Flash mode utilities: withFlashOff(CaptureConfig) copies a capture config and adds
 *  FLASH_MODE 0, and hasFlashOn(ArrayList, boolean) reports whether any request uses flash
 *  mode 2 while the flash mode quirk is present. */
public final class FlashModeHelper {
    public final boolean flashSupported = DeviceQuirks.quirks.get(FlashModeQuirk.class) != null;

    /**
     * Copies the template type, surfaces and options into a new builder, then adds a separate
     * option set holding FLASH_MODE 0. The given config is only read, and the result is a new
     * config.
     */
    public static CaptureConfig withFlashOff(CaptureConfig settings) {
        CaptureConfig.Builder b = new CaptureConfig.Builder();
        b.templateType = settings.templateType;
        for (Iterator iterator = Collections.unmodifiableList(settings.surfaces).iterator(); iterator.hasNext();) {
            DeferrableSurface action = (DeferrableSurface)iterator.next();
            b.surfaces.add(action);
        }
        b.addOptions(settings.options);
        MutableOptions m = MutableOptions.create();
        Integer zero = 0;
        m.insert(RequestOptions.keyOf(CaptureRequest.FLASH_MODE), zero);
        b.addOptions(new RequestOptions(Options.from(m)));
        return b.build();
    }

    public final boolean hasFlashOn(ArrayList captureRequestList, boolean shouldCheckFlash) {
        boolean outer = false;
        // Both the quirk and the caller's flag must be true; otherwise the list is not read at all
        // and the result is false.
        if (flashSupported && shouldCheckFlash) {
            Iterator iterator = captureRequestList.iterator();
            while (iterator.hasNext()) {
                // Requests without FLASH_MODE are skipped, so an empty list, or one where no
                // request sets a flash mode, returns false.
                Object object = ((CaptureRequest)iterator.next()).get(CaptureRequest.FLASH_MODE);
                if (object != null) {
                    int flashMode = (Integer)object;
                    if (flashMode != 2) continue;
                    outer = true;
                    break;
                }
            }
        }
        return outer;
    }
}
