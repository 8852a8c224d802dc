package camera.capture;

import cameraconfig.Quirks;

import quirks.FeatureQuirk;

/** Records whether the given camera quirks contain the feature quirk. */
public final class BooleanFeatureHolder {
    public final boolean supported;

    public BooleanFeatureHolder(Quirks cameraInfo) {
        this.supported = cameraInfo.contains(FeatureQuirk.class);
    }
}
