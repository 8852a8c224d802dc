package app.dialog

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui3.BorderedBox

@Composable
fun DialogCardComponent(
    modifier: Modifier,
    content: @Composable ColumnScope.() -> Unit
) {
    // Dialog cards built through DialogBodyContent share this border width and color.
    BorderedBox(
        modifier = modifier,
        width = 5f,
        color = A.g_2.b(218103808),
        content = content
    )
}
