package components

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

/** A column with [top] space above and [bottom] space below its content. */
@Composable
fun PaddedSection(top: Dp, bottom: Dp, content: @Composable ColumnScope.() -> Unit) {
    Column(Modifier.padding(top = top, bottom = bottom), content = content)
}
