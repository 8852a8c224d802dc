package camera.capture;

import cameraconfig.Quirks;

import quirks.PendingFlagQuirk;

/** Records whether the given camera quirks contain the pending-flag quirk; {@code pending}
 *  starts out false. */
public final class FlagHolder {
    public final boolean enabled;
    public boolean pending = false;

    public FlagHolder(Quirks cameraInfo) {
        this.enabled = cameraInfo.get(PendingFlagQuirk.class) != null;
    }
}
