/*
 * Logs each MapKit camera change through Logger2 as "FixedMapView: " followed by the target's
 * latitude, longitude and zoom. It changes no state.
 */
package app.ui3;

import app.logging.Logger2;
import kotlin.jvm.internal.Intrinsics;
import com.yandex.mapkit.map.CameraListener;
import com.yandex.mapkit.map.CameraPosition;
import com.yandex.mapkit.map.CameraUpdateReason;
import com.yandex.mapkit.map.Map;

public final class FixedMapCameraListener implements CameraListener {
    @Override
    public final void onCameraPositionChanged(Map map, CameraPosition cameraPosition, CameraUpdateReason cameraUpdateReason, boolean finished) {
        Intrinsics.checkNotNullParameter(map, "<unused var>");
        Intrinsics.checkNotNullParameter(cameraPosition, "p1");
        Intrinsics.checkNotNullParameter(cameraUpdateReason, "<unused var>");
        Logger2 logger2 = Logger2.INSTANCE;
        // For example, target 10.5, 20.25 at zoom 3.0 logs "FixedMapView: 10.5; 20.25, 3.0". The
        // finished flag does not affect the output, and the null checks above throw before
        // anything is logged.
        logger2.log("FixedMapView: " + cameraPosition.getTarget().getLatitude() + "; " + cameraPosition.getTarget().getLongitude() + ", " + cameraPosition.getZoom());
    }
}
