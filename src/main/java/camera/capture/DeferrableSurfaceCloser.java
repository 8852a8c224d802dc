/*
 * Decides whether deferrable surfaces must be closed explicitly, using one quirk from the second
 * quirk set and two from the first. The flags are fixed at construction, so later changes to the
 * quirk sets have no effect.
 */
package camera.capture;

import cameraconfig.DeferrableSurface;
import cameraconfig.Quirks;

import logging.Logger;

import java.util.ArrayList;

import quirks.SurfaceCloseQuirk;
import quirks.SurfaceResetQuirk;
import quirks.SurfaceReuseQuirk;

/** Holds three surface quirk flags read from two quirk sets; closeDeferrableSurfaces(ArrayList)
 *  closes every given surface when any of the flags is set. */
public final class DeferrableSurfaceCloser {
    public final boolean hasFirstSurfaceFlag;
    public final boolean hasSecondSurfaceFlag;
    public final boolean hasThirdSurfaceFlag;

    public DeferrableSurfaceCloser(Quirks cameraInfo1, Quirks cameraInfo2) {
        this.hasFirstSurfaceFlag = cameraInfo2.contains(SurfaceCloseQuirk.class);
        this.hasSecondSurfaceFlag = cameraInfo1.contains(SurfaceReuseQuirk.class);
        this.hasThirdSurfaceFlag = cameraInfo1.contains(SurfaceResetQuirk.class);
    }

    /**
     * Does nothing when no flag is set or the list is null; an empty list still logs. Surfaces are
     * closed in list order, and an element that is not a DeferrableSurface throws a
     * ClassCastException.
     */
    public final void closeDeferrableSurfaces(ArrayList arrayList) {
        if ((this.hasFirstSurfaceFlag || this.hasSecondSurfaceFlag || this.hasThirdSurfaceFlag) && arrayList != null) {
            for (DeferrableSurface surface : (ArrayList<DeferrableSurface>)arrayList) {
                surface.close();
            }
            Logger.debug("ForceCloseDeferrableSurface", "deferrableSurface closed");
        }
    }
}
