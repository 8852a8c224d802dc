/*
 * Keeps the OK button label lambda in an object, so InfoDialog reuses one instance; it draws a
 * fixed Russian string as white 18sp labelStyle text.
 */
package app.vehicle2

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.sp
import app.style.TextStyles

object OkButtonHolder {
    val okButtonLambda: @Composable RowScope.() -> Unit = {
        BasicText(
            "Понятно",
            style = TextStyles.labelStyle.copy(
                color = Color.White,
                fontSize = 18.sp
            )
        )
    }
}
