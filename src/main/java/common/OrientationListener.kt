package common

import android.content.Context
import android.view.OrientationEventListener

/**
 * The device's orientation rounded to a quarter turn (0, 90, 180, 270, or 360 near the top): [onAngleChanged] hears
 * each change of that angle (ru.zennetix.ui.ect.CameraActivity turns it into the photo's rotation).
 */
abstract class OrientationListener(context: Context) : OrientationEventListener(context) {
    private var angle = -1

    abstract fun onAngleChanged(angle: Int)

    override fun onOrientationChanged(orientation: Int) {
        if (orientation == ORIENTATION_UNKNOWN) return
        val rounded = (orientation + 45) / 90 * 90
        if (rounded != angle) {
            angle = rounded
            onAngleChanged(rounded)
        }
    }
}
