/*
 * Draws the two buttons of the archive confirmation dialog, both always enabled: a
 * neutral-coloured one that calls expandDetails and an alert-coloured one that calls
 * onArchiveRequest on the same vehicle view model.
 */
package app.parking.screen

import androidx.compose.runtime.Composable
import app.colors.rememberAnimatedColor
import app.style.AppColors
import app.ui3.ClickableCard

@Composable
internal fun ArchiveButtonsContent(sendToArchiveClick: VehicleItemViewModel) {
    ClickableCard(
        enabled = true,
        onClick = sendToArchiveClick::expandDetails,
        colors = rememberAnimatedColor(targetValue = AppColors.neutral),
        content = VehicleItemButtons.firstButtonContent
    )
    ClickableCard(
        enabled = true,
        onClick = sendToArchiveClick::onArchiveRequest,
        colors = rememberAnimatedColor(targetValue = AppColors.alert),
        content = VehicleItemButtons.secondButtonContent
    )
}
