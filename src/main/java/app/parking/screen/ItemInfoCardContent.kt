/*
 * Shows a title line and, only for a vehicle that is editable and not archived, a full-width
 * button whose click goes to onClick.
 */
package app.parking.screen

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.common.buttonStyle
import app.common.pxl
import app.style.TextStyles
import app.ui3.AppButton
import app.parking.screen.VehicleItemUiState

@Composable
fun ItemInfoCardContent(
    title: String,
    item: VehicleItemUiState.VehicleData,
    screen: VehicleItemUiState,
    onClick: () -> Unit
) {
    // Only the line height of the shared label style is changed for the title.
    val titleStyle = TextStyles.labelStyle.copy(
        lineHeight = 24.sp,
    )
    BasicText(
        text = title,
        modifier = Modifier.pxl(20.dp),
        style = titleStyle
    )

    // Кнопки для неархивных элементов
    if (item.archived.not() && item.editable) {
        // While screen.loading is true the button stays visible but disabled, so taps during
        // loading never reach onClick.
        AppButton(
            modifier = Modifier.fillMaxWidth().buttonStyle(0),
            enabled = !screen.loading,
            onClick = onClick,
            contentPadding = PaddingValues(20.dp, 13.dp, 20.dp, 13.dp),
            content = itemActionButtonContent
        )
    }
}
