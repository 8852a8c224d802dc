/*
 * Draws a tappable card body, centred horizontally, with a fixed one-line heading and, below it,
 * the state's reward text followed by a coin symbol. Tapping anywhere in the column runs the
 * content callback. The reward line reuses the heading style but is not centred and has no
 * ellipsis.
 */
package ui.main

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.BasicText
import androidx.compose.foundation.text.appendInlineContent
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.common.clickableWithRipple
import app.style.TextStyles

class BalanceCardContent(private val content: () -> Unit,
                         private val state: MenuEvent.PromotionEntry.ButtonEntry) {
    @Composable
    operator fun invoke(scope: ColumnScope) {
        // The click modifier comes before padding, so the ripple and touch area span the full
        // width, including the 20 dp inset.
        Column(
                modifier = Modifier
                        .fillMaxWidth()
                        .clickableWithRipple(enabled = true, onClick = content)
                        .padding(20.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            val style = TextStyles.heading
            BasicText(
                    text = "Баланс бонусов",
                    style = style.copy(textAlign = TextAlign.Center),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
            )

            // The "COIN" placeholder is rendered through the inline content map
            BasicText(
                    text = buildAnnotatedString {
                        // A plain space separates the value from the symbol, so a reward of 150
                        // reads as 150, a space, then the coin.
                        append(state.reward)
                        append(" ")
                        // This id is the key looked up in the inlineContent map passed below, so
                        // both must use the same string.
                        appendInlineContent("COIN")
                    },
                    modifier = Modifier.padding(top = 10.dp),
                    style = style,
                    maxLines = 1,
                    inlineContent = coinInlineContent,
            )
        }
    }
}
