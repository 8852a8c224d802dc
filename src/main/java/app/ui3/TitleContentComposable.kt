/*
 * Shows an AnnotatedString title through AnimatedContent. A new text value swaps the content with
 * the transition that AnimatedTextTransition builds around onClick.
 */
package app.ui3

import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString

class TitleContentComposable(
    val text: AnnotatedString,
    val padding: PaddingValues,
    val onClick: () -> Unit,
) {
    @Composable
    operator fun invoke() {
        // targetState is compared by equality, so only a text that differs starts a transition.
        // The padding wraps the whole animated area.
        AnimatedContent(
            targetState = text,
            modifier = Modifier.padding(padding),
            label = "title",
            content = AnimatedTextTransition(onClick),
        )
    }
}
