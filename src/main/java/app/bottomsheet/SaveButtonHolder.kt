/*
 * Holds one composable lambda for a save button's row content, which draws white 18 sp label text.
 */
package app.bottomsheet

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.sp
import app.style.TextStyles
import androidx.compose.ui.graphics.Color

internal object SaveButtonHolder {

    /**
     * Stored once in an object, so every caller reuses the same lambda instance.
     */
    val saveButtonContent: @Composable (RowScope.() -> Unit) = {
        BasicText(
            text = "Сохранить",
            style = TextStyles.labelStyle.copy(
                color = Color.White,
                fontSize = 18.sp,
            )
        )
    }
}
