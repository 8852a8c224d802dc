/*
 * Provides a bordered slot grid that GroupedListCard builds from the model, a single selectable
 * time chip, and a variant of the grid padded on its sides.
 */
@file:JvmName("TimeSlotPicker")
package app.ui3

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.common.clickableRipple
import app.style.AppColors
import app.style.TextStyles
import androidx.compose.ui.unit.Dp
import androidx.compose.material3.Text

/**
 * The default chip width splits the screen width, less 125dp, among four columns. For example, a
 * 360dp screen gives 235 / 4 = 58.75dp.
 */
@Composable
fun TimeSlotGrid(
    model: AvailableTimeModel,
    onItemClick: (i: Int, j: Int) -> Unit,
    modifier: Modifier,
    itemWidth: Float = (LocalConfiguration.current.screenWidthDp - 125) / 4f
) {
    app.ui3.BorderedBox(modifier) {
        // The result of GroupedListCard is invoked as the composable content of the box.
        GroupedListCard(model, itemWidth.dp, onItemClick).run { invoke() }
    }
}

@Composable
fun TimeSlotChip(
    modifier: Modifier,
    value: String,
    onClick: () -> Unit,
    isSelected: Boolean
) {
    val textStyle = TextStyles.labelStyle
    // A selected chip is filled with the accent color and uses on-accent text. Other chips get a
    // 1dp outline border and content-colored text.
    val textColor = if (isSelected) AppColors.onAccent else AppColors.content

    // The clip comes before the click handler, so the ripple stays inside the chip shape. The 11dp
    // vertical padding sets the chip's height around the text.
    Text(
        modifier = modifier.then(
            Modifier
                .clip(ToggleShapes.chipShape)
                .let { if (isSelected) it.background(AppColors.accent, ToggleShapes.chipShape) else it.border(1.dp,
                    AppColors.outline, ToggleShapes.chipShape) }
                .clickableRipple(onClick = onClick)
                .padding(vertical = 11.dp)
        ),
        text = value,
        color = textColor,
        textAlign = TextAlign.Center,
        style = textStyle
    )
}

/** The service date step's slot grid: [TimeSlotGrid] with the default chip width, [padding] on its sides. */
@Composable
fun TimeSlotPicker(model: AvailableTimeModel, onItemClick: (Int, Int) -> Unit, modifier: Modifier, padding: Dp) =
    TimeSlotGrid(model, onItemClick, modifier.padding(horizontal = padding))
