/*
 * Holds a shared call-button content lambda with a fixed Russian label; it takes no state and is
 * used inside a Row.
 */
package app.ui.action

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.style.TextStyles

object CallButtonHolder {
    val callButton: @Composable RowScope.() -> Unit = {
        BasicText(
            text = "Позвонить",
            style = TextStyles.labelStyle.copy(color = Color.White)
        )
    }
}
