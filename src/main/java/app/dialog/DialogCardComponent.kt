/*
 * Draws the dialog's card as a BorderedBox with 5dp corners and a fixed ARGB background color;
 * DialogBodyContent passes a lambda that ignores the ColumnScope.
 */
package app.dialog

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.ui3.BorderedBox

@Composable
fun DialogCardComponent(
    modifier: Modifier,
    content: @Composable ColumnScope.() -> Unit
) {
    BorderedBox(
        modifier = modifier,
        cornerRadius = 5.dp,
        backgroundColor = Color(0x0D000000),
        content = content
    )
}
