/*
 * Builds a row-scoped composable lambda that draws the dialog style's right button title as white
 * text at the style's button text size.
 */
package app.ui3

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import app.style.TextStyles
import androidx.compose.ui.graphics.Color

private fun AppButtonIconContent(
    model: DeleteDialogStyle
): @Composable RowScope.() -> Unit = {
    BasicText(
        text = model.rightButtonTitle,
        style = TextStyles.createStyle(Color.White, model.buttonTextSize)
    )
}
