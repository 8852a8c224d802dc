package app.parking.screen

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.sp
import app.style.AppColors
import app.style.TextStyles
import app.parking.screen.VehicleItemUiState

/**
 * Label flips with item.archived, and the text is drawn in Color.White instead of the normal text
 * colour while screen.loading is true.
 */
@Composable
fun RowScope.ArchiveToggleButton(
    item: VehicleItemUiState.VehicleData,
    screen: VehicleItemUiState
) {

    val buttonTitle = if (item.archived) {
        "Вернуть из архива"
    } else {
        "Перенести в архив"
    }

    BasicText(
        text = buttonTitle,
        style = TextStyles.labelStyle.copy(
            color = if (screen.loading) androidx.compose.ui.graphics.Color.White else AppColors.text,
            fontSize = 16.sp
        )
    )
}
