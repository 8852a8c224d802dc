/*
 * Draws one selectable vehicle row inside a card. The selection flag picks the card color, an
 * accent border and the selected or unselected icon. The model's own enabled flag both gates
 * clicks and dims the row to half opacity. The vehicle details themselves are drawn by
 * VehicleInfo.
 */
@file:JvmName("VehicleItemKt")
package app.client

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.unit.dp
import app.common.rippleClickable
import app.style.AppColors
import app.ui3.Corners.cornerSmall as CornerBorder
import app.ui3.DefaultCard
import app.ui3.LabeledIcon
import androidx.compose.foundation.border
import ru.zennetix.R

@Composable
@JvmName("showItem")
fun VehicleCard(
    model: VehicleItemModel,
    selected: Boolean,
    onClick: () -> Unit,
    modifier: Modifier,
    enabled: Boolean = true,
) {
    // Selected cards get their own background color, on top of the border added below.
    DefaultCard(modifier, 5.dp, if (selected) AppColors.selectedCard else AppColors.card) {
        // The click modifier comes before the padding, so the tap area covers the whole padded
        // row. heightIn keeps every row at least 58dp tall even when its content is shorter.
        Row(
            modifier = Modifier
                .rippleClickable(enabled = model.enabled, onClick = onClick)
                .then(if (selected) Modifier.border(1.dp, AppColors.accent, CornerBorder) else Modifier)
                .alpha(if (model.enabled) 1.0f else 0.5f)
                .heightIn(min = 58.dp)
                .padding(horizontal = 20.dp, vertical = 10.dp)
                .fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            LabeledIcon(if (selected) R.drawable.ic_item_selected else R.drawable.ic_item_unselected)
            // Only the vehicle part of the model is passed on, since enabled is already applied by
            // the modifiers above.
            VehicleInfo(model.vehicle)
        }
    }
}
