package app.editemail

import androidx.compose.ui.graphics.Color
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import app.style.AppColors
import app.style.TextStyles
import androidx.compose.foundation.text.BasicText

/**
 * Uses white while state.enabled, otherwise the plain button colour; rebuild when state changes.
 */
fun saveButtonContent(state: EditEmailDialogUIState): @Composable (RowScope.() -> Unit) = {
    BasicText(
        "Сохранить",
        style = TextStyles.createSmallStyle(if (state.enabled) Color.White else AppColors.buttonText)
    )
}
