package app.editemail

import W0.I_2
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import app.style.AppColors
import app.style.TextStyles
import androidx.compose.foundation.text.BasicText as AppText

/**
 * Uses I_2.c while state.isEnabled, otherwise the plain button colour; rebuild when state changes.
 */
fun saveButtonContent(state: EditEmailDialogUIState): @Composable (RowScope.() -> Unit) = {
    AppText(
        "Сохранить",
        style = TextStyles.createSmallStyle(if (state.isEnabled) I_2.c else AppColors.buttonText)
    )
}
