/*
 * Draws a tappable card body, centred horizontally, with a fixed one-line heading over the
 * cashback text taken from the state. Tapping anywhere in the column, padding included, runs the
 * content callback.
 */
package ui.main

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.common.clickableWithRipple
import app.style.TextStyles

class CacheCardContent(private val content: () -> Unit,
                       private val state: MenuEvent.PromotionEntry.ButtonEntry) {

    @Composable
    operator fun invoke(scope: ColumnScope) {
        Column(
                modifier = Modifier
                        .fillMaxWidth()
                        .clickableWithRipple(enabled = true, onClick = content)
                        .padding(20.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            val style = TextStyles.heading
            // The heading is cut with an ellipsis if it does not fit on one line. The cashback
            // line below is also held to one line, but without an ellipsis.
            BasicText(
                    text = "Кэшбэк",
                    style = style,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
            )
            BasicText(
                    text = this@CacheCardContent.state.cashback,
                    modifier = Modifier.padding(top = 10.dp),
                    style = style,
                    maxLines = 1,
            )
        }
    }
}
