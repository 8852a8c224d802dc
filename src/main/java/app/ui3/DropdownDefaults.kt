package app.ui3

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Sizes shared by the outlined dropdown fields: the label sits across the field's top border, so the
 * border is pushed down by half of [dropdownSpacing].
 */
object DropdownDefaults {
    /** Height of the label row that overlaps the border. */
    val dropdownSpacing: Dp = 16.dp

    /** Gap between the trailing icon and the field's end. */
    val labelSpacing: Dp = 10.dp

    /** Side padding of the label's white background over the border. */
    val labelPadding: Dp = 4.dp

    /** Height of a single-line field. */
    val fieldHeight: Dp = 50.dp

    /** Inner padding of the field's text, starting after a leading icon of [start]. */
    fun contentPadding(start: Dp): PaddingValues = PaddingValues(start = start, end = 10.dp)
}
