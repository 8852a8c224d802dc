package app.camera

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.style.AppColors
import app.style.TextStyles
import androidx.compose.foundation.text.BasicText
import androidx.compose.ui.unit.sp

@Composable
fun RowScope.SaveButtonContent(state: EditImageDialogUIState) {
    // White is used only while enabled and not loading. Otherwise the disabled colour is used.
    val textColor = Color.White.takeIf { state.enabled && !state.loading }
        ?: AppColors.disabledText
    BasicText(
        text = "Сохранить",
        style = TextStyles.labelStyle.copy(
            textColor,
            16.sp,
        ),
    )
}
