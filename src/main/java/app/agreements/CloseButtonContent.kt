/*
 * Defines reusable button content showing a fixed Russian label in the label text style,
 * recoloured white and enlarged to 18sp for dark buttons.
 */
package app.agreements

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.sp
import app.style.TextStyles
import androidx.compose.ui.graphics.Color

val closeButtonLambda: @Composable RowScope.() -> Unit = {
    BasicText("Закрыть", style = TextStyles.labelStyle.copy(
        color = Color.White,
        fontSize = 18.sp
    ))
}
