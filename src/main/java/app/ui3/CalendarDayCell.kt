package app.ui3

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.drawscope.DrawScope
import app.style.AppColors

/**
 * A day of [CalendarPageContent]'s page: the month picker's cell ([MonthItem]), its text white
 * while the day is selected (the selection is drawn behind it by [drawDayBackground]).
 */
@Composable
fun DayCell(day: DayModel, isSelected: Boolean, onDayClick: () -> Unit, modifier: Modifier) =
    MonthItem(day, isSelected, onDayClick, modifier)

/**
 * The selection behind a day: the selected day gets a filled accent shape, the days between the
 * selection's start and end a light band. [startOffset] and [endOffset] inset the shape from the
 * cell's left and right edges.
 */
fun DrawScope.drawDayBackground(
    pages: CalendarModel,
    selectedState: State<Boolean>,
    day: DayModel,
    startOffset: Float,
    endOffset: Float
) {
    val width = (size.width - startOffset - endOffset).coerceAtLeast(0f)
    val corner = CornerRadius(size.height / 2, size.height / 2)
    val selection = pages.selected
    val end = selection?.end
    if (selection != null && end != null && day.time in selection.start..end && !day.hidden) {
        drawRect(AppColors.accent.copy(alpha = 0.2f), Offset(0f, 0f), size)
    }
    if (selectedState.value) {
        drawRoundRect(AppColors.accent, Offset(startOffset, 0f), Size(width, size.height), corner)
    }
}
