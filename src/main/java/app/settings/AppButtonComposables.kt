/*
 * Supplies shared button content that draws one fixed text label.
 */
package app.settings

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.style.TextStyles

internal object AppButtonComposables {
    /**
     * Runs inside a button's RowScope and copies labelStyle, so the shared style keeps its own
     * color.
     */
    val appButtonLambda: @Composable RowScope.() -> Unit = {
        Text("Понятно", style = TextStyles.labelStyle.copy(color = Color.White))
    }
}
