package app.contact.form

import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import ru.zennetix.base.AnalyticsEvent

/** The spare-parts form's one-shot steps ([SpareRequestUIState.UiEvent.Navigate]): back, on, and the file picker. */
const val NAVIGATE_BACK = "navigate_back"
const val ACTION_NEXT = "action_next"
const val ACTION_PICKUP_FILE_ONE_MORE = "action_pickup_file_one_more"

/** The organization drop-down's placement: the height it may take and whether it opens above the field. */
typealias DropDownPlacement = HeightModel
typealias DropdownPosition = HeightModel
typealias EmployeeParkingCallback = HeightModel

val HeightModel.maxHeight: Int get() = height
val HeightModel.showBelow: Boolean get() = !above

/** A measured size of one of the form's parts (its field, its box). */
typealias TextInputState = IntSize

/** The form's analytics steps: a key added to the event, and the last step. */
fun AnalyticsEvent.Builder.addEvent(key: AnalyticsEvent.Name): AnalyticsEvent.Builder = add(key)

fun AnalyticsEvent.Builder.markFinal(): AnalyticsEvent.Builder = finish()

/** The add-file button's dashed outline: [strokeWidth] dp wide, dashes of 5 dp with gaps of [gap] × 5 dp, corners of [radius]. */
fun Modifier.dashedBorder(strokeWidth: Int, gap: Int, radius: Dp, color: Color): Modifier = drawBehind {
    val dash = 5.dp.toPx()
    drawRoundRect(
        color = color,
        cornerRadius = CornerRadius(radius.toPx()),
        style = Stroke(strokeWidth.dp.toPx(), pathEffect = PathEffect.dashPathEffect(floatArrayOf(dash, dash * gap))),
    )
}
