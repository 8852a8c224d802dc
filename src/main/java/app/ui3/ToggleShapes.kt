/*
 * Shared Shape constants: three identical 5 dp rounded rectangles, and a chip shape rounded at 50
 * percent, which makes its short ends fully round.
 */
package app.ui3

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp

/** Shapes of toggles, chips and selectable rows. */
object ToggleShapes {
    val default: Shape = RoundedCornerShape(5.dp)
    val shape: Shape = RoundedCornerShape(5.dp)
    val selectedRowShape: Shape = RoundedCornerShape(5.dp)
    val chipShape: Shape = RoundedCornerShape(50)
}
