/*
 * Lists the state's received items under a heading. Each item gets one row with its title in the
 * secondary colour on the left and its value on the right. The padding depends on the row's
 * position, so the rows share 20 dp outer margins.
 */
package app.product.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.common.topPadding
import app.style.AppColors
import app.style.TextStyles

internal class ReceivedDataCard(private val info: NomenclatureUiState) {
    val content: @Composable ColumnScope.() -> Unit = {
        BasicText("Полученные данные", Modifier.topPadding(0), style = TextStyles.body)
        info.items.forEachIndexed { index, item ->
            // First and last rows get the full card padding, inner rows a small gap
            val modifier = Modifier
                .padding(
                    start = 20.dp,
                    top = if (index == 0) 20.dp else 5.dp,
                    end = 20.dp,
                    bottom = if (index == info.items.size - 1) 20.dp else 5.dp
                )
            // For three items the top padding is 20, 5, 5 and the bottom padding is 5, 5, 20, so
            // neighbouring rows sit 10 dp apart. A single item gets 20 above and below, and an
            // empty list draws only the heading.
            Row(modifier = modifier) {
                // The weighted title fills the leftover width, which keeps every value aligned to
                // the right.
                BasicText(
                    item.title,
                    Modifier.weight(1f),
                    style = TextStyles.labelStyle.copy(color = AppColors.secondary)
                )
                BasicText(item.value, style = TextStyles.labelStyle)
            }
        }
    }
}
