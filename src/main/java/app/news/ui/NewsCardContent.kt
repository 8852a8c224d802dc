/*
 * Draws one test-drive card's title as a full-width clickable text inside a column. A tap reports
 * the card's list index rather than the item, so the caller maps it back to its data. A null title
 * renders as empty text.
 */
package app.news.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.style.TextStyles
import app.common.clickableRipple
import androidx.compose.foundation.layout.ColumnScope
import app.news.ui.TestDriveModelListUIState as TestDriveState

internal class NewsCardContent(
    private val item: TestDriveState.Item,
    val onClick: (Int) -> Unit,
    val index: Int,
) {
    /**
     * The caller passes its ColumnScope so the text is placed into that column.
     */
    @Composable
    operator fun invoke(scope: ColumnScope) = with(scope) {
        BasicText(
            text = item.title.orEmpty(),
            modifier = Modifier
                .fillMaxWidth()
                .clickableRipple {
                    // This reports the position given at construction, so it must match the item's
                    // place in the list.
                    onClick(index)
                }
                // The wide end padding keeps the text clear of the image
                .padding(start = 20.dp, top = 20.dp, end = 204.dp, bottom = 20.dp),
            style = TextStyles.body,
        )
    }
}
