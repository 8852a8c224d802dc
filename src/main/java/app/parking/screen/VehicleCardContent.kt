/*
 * Builds the vehicle card body from top to bottom: the model name, an optional VIN and year row,
 * and an optional warranty block of up to two badge rows, then a closing 20dp spacer. The two
 * warranty rows share remembered state. The first badge's measured width becomes the minimum width
 * of the second, so the badges line up.
 */
package app.parking.screen

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.unit.dp
import app.common.clickableNoRipple
import app.common.pxl
import app.style.AppColors
import app.style.TextStyles
import app.ui3.Corners
import app.util.pxToDp
import app.parking.screen.VehicleItemUiState

@Composable
fun ColumnScope.VehicleCardContent(
    item: VehicleItemUiState.VehicleData,
    screen: VehicleItemUiState,
) {

    // Основные данные ТС
    Row(modifier = Modifier.pxl(0.dp)) {
        BasicText(
            text = item.model,
            modifier = Modifier.weight(1f),
            style = TextStyles.bodyEmphasis
        )
    }

    // VIN и год
    if (item.vin != null || item.year != null) {
        // The row appears when at least one of VIN and year is present. With both present,
        // weight(1f) gives each label half the width.
        Row(modifier = Modifier.pxl(0.dp)) {
            item.vin?.let {
                IconLabel(
                    iconRes = 2131231178,
                    modifier = Modifier.weight(1f).padding(end = 10.dp),
                    text = it
                )
            }

            // Start padding drops to 0dp when there is no VIN, so a lone year label starts where
            // the VIN label would.
            item.year?.let {
                IconLabel(
                    iconRes = 2131231280,
                    modifier = Modifier.weight(1f).padding(start = if (item.vin == null) 0.dp else 10.dp),
                    text = it
                )
            }
        }
    }

    // Гарантия
    val service = item.service
    val showServiceButton = item.showServiceButton
    // The divider is drawn only if at least one warranty row below will show.
    if (showServiceButton != null || service != null) {
        Spacer(
            modifier = Modifier
                .padding(horizontal = 20.dp, vertical = 20.dp)
                .fillMaxWidth()
                .height(1.dp)
                .background(AppColors.divider, RectangleShape)
        )
    }

    // Ширина первой плашки, чтобы вторая была не уже
    val serviceWidth = remember { mutableIntStateOf(0) }

    // serviceWidth starts at 0 and is written in pixels by the badge below after layout. Without a
    // service row it stays 0, so the second badge gets no minimum width.
    if (service != null) {
        Row(
            modifier = Modifier.padding(horizontal = 20.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            BasicText(
                text = "Гарантия производителя",
                modifier = Modifier.weight(1f).padding(end = 10.dp),
                style = TextStyles.labelStyle
            )

            // onGloballyPositioned comes before background and padding in the chain, so the
            // recorded width includes the badge's 10dp side padding.
            BasicText(
                text = service.title,
                modifier = Modifier
                    .onGloballyPositioned { serviceWidth.intValue = it.size.width }
                    .background(AppColors.badgeBackground, Corners.small)
                    .clickableNoRipple(service.onClick)
                    .padding(horizontal = 10.dp, vertical = 5.dp),
                style = TextStyles.labelStyle,
                maxLines = 1
            )
        }
    }

    // null hides this row, true shows "действует" and false shows "не действует". The 10dp top gap
    // is added only when the service row sits above.
    if (showServiceButton != null) {
        Row(
            modifier = Modifier.padding(
                start = 20.dp,
                top = if (service == null) 0.dp else 10.dp,
                end = 20.dp
            ),
            verticalAlignment = Alignment.CenterVertically
        ) {
            BasicText(
                text = "Гарантия от СеверМоторс",
                modifier = Modifier.weight(1f).padding(end = 10.dp),
                style = TextStyles.labelStyle
            )

            // The stored pixels are converted to dp. The first composition may use 0, and once the
            // service badge is laid out, the state write recomposes this box at least that wide.
            Box(
                modifier = Modifier
                    .widthIn(min = pxToDp(serviceWidth.intValue))
                    .background(AppColors.badgeBackground, Corners.small)
                    .padding(horizontal = 10.dp, vertical = 5.dp),
                contentAlignment = Alignment.Center
            ) {
                BasicText(
                    text = if (showServiceButton) "действует" else "не действует",
                    style = TextStyles.labelStyle
                )
            }
        }
    }

    Spacer(modifier = Modifier.height(20.dp))
}
