package camera.capture;

import cameraconfig.Quirks;

import android.util.Range;

import quirks.AeFpsRangeQuirk;

/** Holds the FPS range ({@link Range}{@code <Integer>}) of the AE FPS range quirk, or null
 *  when the quirk is absent. */
public final class AeFpsRangeHolder {
    public final Range<Integer> fpsRange;

    public AeFpsRangeHolder(Quirks cameraInfo) {
        AeFpsRangeQuirk value = (AeFpsRangeQuirk) cameraInfo.get(AeFpsRangeQuirk.class);
        if (value == null) {
            this.fpsRange = null;
        } else {
            this.fpsRange = value.range;
        }
    }
}
