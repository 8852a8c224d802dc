/*
 * Shows a status title in its model color inside a 1dp outline of the same color, drawn in the
 * shared rounded shape.
 */
@file:JvmName("StatusKt")

package catalog

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.style.TextStyles
import app.ui3.AppShapes
import androidx.compose.foundation.border

@Composable
fun StatusText(model: CatalogStatusModel, modifier: Modifier = Modifier) {
    val style = TextStyles.body.copy(color = model.color)
    val shape = AppShapes.rounded
    // The border is chained onto the caller's modifier before padding, so the 2dp and 10dp padding
    // sits inside the outline.
    val border = modifier.border(1.dp, model.color, shape)

    BasicText(
        text = model.title,
        modifier = border.padding(vertical = 2.dp, horizontal = 10.dp),
        style = style
    )
}
