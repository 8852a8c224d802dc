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
import androidx.compose.foundation.text.BasicText as AppText

/**
 * The default fits four items per row in what is left after 125 dp is taken from the screen width,
 * e.g. (360 − 125) / 4 = 58.75 dp.
 */
@Composable
fun TimeSlotGrid(
    model: AvailableTimeModel,
    onItemClick: (i: Int, j: Int) -> Unit,
    modifier: Modifier,
    itemWidth: Float = (LocalConfiguration.current.screenWidthDp - 125) / 4f
) {
    app.ui3.BorderedBox {
        GroupedListCard(model, itemWidth, onItemClick)
    }
}

@Composable
fun TimeSlotChip(
    value: String,
    isSelected: Boolean,
    modifier: Modifier,
    onClick: () -> Unit
) {
    val textStyle = TextStyles.labelStyle
    val textColor = if (isSelected) BorderBrush.onAccent else BorderBrush.content

    AppText(
        modifier = modifier.then(
            Modifier
                .clip(FeatureToggle.chipShape)
                .let { if (isSelected) it.background(AppColors.accent, FeatureToggle.chipShape) else it.border(1.dp,
                    AppColors.outline, FeatureToggle.chipShape) }
                .clickableRipple(onClick = onClick)
                .padding(vertical = 11.dp)
        ),
        text = value,
        color = textColor,
        textAlign = TextAlign.Center,
        style = textStyle
    )
}
