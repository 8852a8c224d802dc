package app.parking.screen

import androidx.compose.runtime.Composable
import app.animation.rememberAnimatedColor
import app.style.AppColors
import app.ui3.ClickableCard

@Composable
internal fun ArchiveButtonsContent(sendToArchiveClick: VehicleItemViewModel) {
    // The first card dismisses the dialog in neutral colour. The second requests archiving in
    // alert colour.
    ClickableCard(
        enabled = true,
        onClick = sendToArchiveClick::dismissDialog,
        colors = rememberAnimatedColor(color = AppColors.neutral),
        content = VehicleItemButtons.firstButtonContent
    )
    ClickableCard(
        enabled = true,
        onClick = sendToArchiveClick::onArchiveRequest,
        colors = rememberAnimatedColor(color = AppColors.alert),
        content = VehicleItemButtons.secondButtonContent
    )
}
