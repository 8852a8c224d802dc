package app.ui3

import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString

/**
 * Title that animates between AnnotatedString values; onClick is handed to every animated child.
 */
class TitleContentComposable(
    val text: AnnotatedString,
    val padding: PaddingValues,
    val onClick: () -> Unit,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // Skips when the low two change bits report no change and the composer allows skipping;
        // otherwise draws again.
        if (changed and 0b11 != 0b10 || !composer.skipping) {
            AnimatedContent(
                targetState = text,
                modifier = Modifier.padding(padding),
                label = "title",
                content = rememberComposableLambda(-1163043141, true, AnimatedTitleContent(onClick), composer),
                composer = composer,
            )
        } else {
            composer.skipToGroupEnd()
        }
    }
}
