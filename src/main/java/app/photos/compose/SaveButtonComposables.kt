/*
 * Stores a save button's content as a composable lambda run in a RowScope: one white 18sp
 * caption-style text. Because it is a single val, every caller reuses the same lambda instance.
 */
package app.photos.compose

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.sp
import app.style.TextStyles

object SaveButtonComposables {
    // Содержимое кнопки AppButton «Сохранить»
    val saveButtonLambda: @Composable RowScope.() -> Unit = {
        BasicText(
            "Сохранить",
            style = TextStyles.caption.copy(
                color = Color.White,
                fontSize = 18.sp
            )
        )
    }
}
