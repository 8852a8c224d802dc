/*
 * Keeps the Save button label as one stored composable lambda, which MileageDialogContent passes
 * as AppButton content: white 16 sp text on the primary button.
 */
package app.mileage

import androidx.compose.ui.graphics.Color
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.sp
import app.style.TextStyles as AppTextStyle

internal object SaveButtonHolder {

    val saveButton: @Composable RowScope.() -> Unit = {
        BasicText(
            text = "Сохранить",
            style = AppTextStyle.labelStyle.copy(fontSize = 16.sp, color = Color.White),
        )
    }

}
