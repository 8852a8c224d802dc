/*
 * Holds, in an object so a single lambda instance is shared, RowScope button content that draws a
 * fixed Russian label as white 18sp labelStyle text.
 */
package app.vehicle2

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.sp
import app.style.TextStyles

object RegisterButtonHolder {
    val registerButtonLambda: @Composable RowScope.() -> Unit = {
        BasicText(
            "Записаться на ТО",
            style = TextStyles.labelStyle.copy(
                color = Color.White,
                fontSize = 18.sp
            )
        )
    }
}
