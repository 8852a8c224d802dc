/*
 * Carries shared size defaults, a 320 by 240 size and a SizeComparator built with false, plus the
 * camera size quirk read from the device quirks on construction, which is null when absent.
 */
package camera.capture;

import android.util.Size;

import quirks.CameraSizeQuirk;
import quirks.DeviceQuirks;

import resolution.SizeComparator;

public final class DefaultCameraSizes {
    public static final Size defaultSize = new Size(320, 240);
    public static final SizeComparator defaultRanges = new SizeComparator(false);
    public final CameraSizeQuirk characteristics;

    public DefaultCameraSizes() {
        this.characteristics = (CameraSizeQuirk)DeviceQuirks.quirks.get(CameraSizeQuirk.class);
    }
}
