/*
 * Wraps AppButton so that its row shows a painter icon before the caller's label content, passing
 * the modifier, click, enabled state and padding straight through.
 */
package app.ui3

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.unit.dp

/** An outlined-look button: the [icon] before its label ([content]), as the news item's «Позвонить». */
@Composable
fun IconTextButton(
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    onClick: () -> Unit,
    icon: Painter,
    contentPadding: PaddingValues,
    content: @Composable RowScope.() -> Unit,
) = AppButton(modifier = modifier, onClick = onClick, enabled = enabled, contentPadding = contentPadding) {
    // The size comes before the end padding, so the icon takes a 20.dp box and draws in its first
    // 16.dp, leaving 4.dp before the label.
    Icon(icon, contentDescription = null, modifier = Modifier.size(20.dp).padding(end = 4.dp))
    content()
}
