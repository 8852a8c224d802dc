/*
 * Draws the inside of the forward button from a NextButtonModel: the model's title centred on a
 * single line, plus an icon at the end edge when showIcon is true.
 */
package app.ui.registration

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
import androidx.compose.ui.text.style.TextOverflow
import ru.zennetix.R
import app.style.TextStyles

@Composable
fun RowScope.NextButtonContent(state: NextButtonModel) {
    Box(
        contentAlignment = Alignment.TopStart,
        modifier = Modifier.fillMaxWidth(),
    ) {
        // When showIcon is false the box holds only the text, and the text stays centred either
        // way.
        if (state.showIcon) {
            Image(
                painter = painterResource(R.drawable.next),
                contentDescription = null,
                modifier = Modifier.align(Alignment.CenterEnd)
            )
        }
        // The title is cut to one line with an ellipsis, so a long title cannot make the button
        // taller. Its dark grey colour is set here, not taken from the card.
        BasicText(
            text = state.title,
            style = TextStyles.labelStyle.copy(color = Color.DarkGray),
            modifier = Modifier.align(Alignment.Center),
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )
    }
}
