package camera.capture;

import cameraconfig.Quirks;

import quirks.ExtensionQuirk;

/** Holds the extension quirk from the given camera quirks, or null when it is absent. */
public final class ExtensionHolder {
    public final ExtensionQuirk holder;

    public ExtensionHolder(Quirks cameraInfo) {
        this.holder = (ExtensionQuirk)cameraInfo.get(ExtensionQuirk.class);
    }
}
