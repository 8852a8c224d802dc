/*
 * Draws one padded row that pairs a fixed caption with the state's stock quantity text.
 */
package app.product.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.style.TextStyles

internal class QuantityCard(private val info: NomenclatureUiState) {
    val content: @Composable ColumnScope.() -> Unit = {
        Row(modifier = Modifier.padding(20.dp)) {
            // Weight 1 gives the caption all the width the value leaves, so the quantity sits at
            // the right edge.
            BasicText("Количество на складе", Modifier.weight(1f), style = TextStyles.caption)
            // A null quantity shows as empty text.
            BasicText(
                info.quantity.orEmpty(),
                style = TextStyles.labelStyle
            )
        }
    }
}
