package app.camera

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import app.style.AppColors
import app.style.TextStyles
import androidx.compose.foundation.text.BasicText as AppText
import androidx.compose.ui.unit.sp

@Composable
fun RowScope.SaveButtonContent(state: EditImageDialogUIState) {
    // W0.I_2.c is used only while enabled and not loading. Otherwise the disabled colour is used.
    val textColor = W0.I_2.c.takeIf { state.enabled && !state.loading }
        ?: AppColors.disabledText
    AppText.Text(
        text = "Сохранить",
        style = TextStyles.labelStyle(
            textColor,
            16.sp,
        ),
    )
}
