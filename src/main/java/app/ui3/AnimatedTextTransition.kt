/*
 * Builds the content lambda for an AnimatedContent text swap: each target AnnotatedString is drawn
 * as bold, centred body text with 2 dp start padding.
 */
package app.ui3

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.style.TextStyles
import app.common.clickableWhen

fun AnimatedTextTransition(
    onClick: (() -> Unit)?,
): @Composable AnimatedContentScope.(AnnotatedString) -> Unit = {
    Text(
        text = it,
        modifier = Modifier
            .clickableWhen(onClick != null) {
                // The condition passed to clickableWhen does not narrow the type of onClick, so
                // the nullable callback is still called with a safe call.
                onClick?.invoke()
            }
            .padding(start = 2.dp),
        style = TextStyles.body.copy(fontWeight = FontWeight.Bold, textAlign = TextAlign.Center)
    )
}
