/*
 * Wraps an HtmlContentModel and a width for a Column slot, drawing them with HtmlContentSection
 * padded 20 dp on every side.
 */
package app.ui.action

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui3.HtmlContentModel
import app.ui3.HtmlContentSection

class ItemCardContent(
    private val item: HtmlContentModel,
    private val width: Float,
    private val onValueChange: (String) -> Unit
) {
    @Composable
    operator fun invoke(scope: ColumnScope) = with(scope) {
        // The same onValueChange callback is passed for both callback parameters.
        HtmlContentSection(
            item,
            width,
            onValueChange,
            Modifier.padding(20.dp),
            onValueChange,
        )
    }
}
