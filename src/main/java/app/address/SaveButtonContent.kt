/*
 * Draws the Save label. Its color follows isAddressValid alone: white when the address is valid,
 * the primary text color otherwise.
 */
package app.address

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.sp
import app.style.AppColors
import app.style.TextStyles

@Composable
fun SaveButtonContent(state: EditAddressDialogUIState) {
    Text(
        text = "Сохранить",
        fontSize = 16.sp,
        style = TextStyles.body.copy(color = if (state.isAddressValid) Color.White else AppColors.textPrimary)
    )
}
