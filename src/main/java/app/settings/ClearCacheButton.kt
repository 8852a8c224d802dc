/*
 * Draws the label inside the cache-clearing card: fixed white text, then state.usedCacheSize in
 * half-transparent white. It handles no taps itself; the surrounding card does.
 */
package app.settings

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.style.TextStyles

@Composable
fun RowScope.ClearCacheButton(
    state: PaymentRepository
) {
    // The full-width Box with a centered inner Row centers the two texts as a single unit.
    Box(Modifier.fillMaxWidth()) {
        Row(
            modifier = Modifier.align(Alignment.Center),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            BasicText(
                text = "Очистить кэш ",
                style = TextStyles.labelStyle.copy(color = Color.White),
            )

            BasicText(
                text = state.usedCacheSize,
                style = TextStyles.labelStyle.copy(color = Color.White.copy(alpha = 0.5f))
            )
        }
    }
}
