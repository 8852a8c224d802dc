package app.agreements

import W0.I_2
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.sp
import app.style.TextStyles

/**
 * Same style as okButtonLambda, with a different fixed label.
 */
val closeButtonLambda: @Composable RowScope.() -> Unit = {
    BasicText("Закрыть", style = TextStyles.labelStyle.copy(
        color = I_2.c,
        fontSize = 18.sp
    ))
}
