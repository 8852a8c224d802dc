/*
 * Draws the content of a call button inside a Row: the state's action title centred in white label
 * style, with an action icon pinned to the right end. The class holds the state and is invoked
 * with the caller's RowScope.
 */
package app.ui.action

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import ru.zennetix.R
import app.style.TextStyles

internal class CallButtonContentStyled(
    private val state: PromotionItemUIState.Data,
) {
    @Composable
    operator fun invoke(scope: RowScope) = with(scope) {
        // The full-width Box lets the title centre across the whole row while the icon overlays at
        // the end.
        Box(
            modifier = Modifier
                .fillMaxWidth(),
        ) {

            // A null actionTitle shows as empty text.
            BasicText(
                text = state.actionTitle.orEmpty(),
                modifier = Modifier
                    .align(Alignment.Center),
                style = TextStyles.labelStyle.copy(color = Color.White),
            )

            Image(
                painterResource(id = R.drawable.action),
                null,
                modifier = Modifier.align(Alignment.CenterEnd),
            )
        }
    }
}
