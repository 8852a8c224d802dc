package app.ui3

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.dp

/**
 * Shared corner shapes, from 5dp smallest to 15dp largest.
 */
object Corners {
    val cornerSmall = RoundedCornerShape(5.dp)
    val cornerMedium = RoundedCornerShape(8.dp)
    val cornerLarge = RoundedCornerShape(10.dp)
    val cornerXLarge = RoundedCornerShape(15.dp)

    /** The cards' corners (the wash screen's camera box) under the name it reads. */
    val rounded get() = cornerXLarge

    /** The status badge's corners (`app.vehicle.ui.VehicleCard`) under the name it reads. */
    val badge get() = cornerSmall

    /** The parking block's number and period chips (`app.vehicle2.VehicleParking`), status badges as well. */
    val All get() = cornerSmall
}
