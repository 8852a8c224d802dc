package camera.capture;

import cameraconfig.Quirks;

import quirks.DeviceQuirks;
import quirks.FocusCapabilityQuirk;
import quirks.ManualSensorQuirk;

/** Reads two flags on construction: one from the given camera quirks and one from the
 *  device quirks. */
public final class CapabilityFlags {
    public final boolean hasFocusCapability;
    public final boolean hasManualSensor;

    public CapabilityFlags(Quirks cameraInfo) {
        this.hasFocusCapability = cameraInfo.contains(FocusCapabilityQuirk.class);
        this.hasManualSensor = DeviceQuirks.quirks.get(ManualSensorQuirk.class) != null;
    }
}
