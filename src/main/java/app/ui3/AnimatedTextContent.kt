/*
 * Draws a piece of animated text as a Function4 object. It is written by hand in the shape of a
 * composable lambda.
 */
package app.ui3

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.style.TextStyles

object AnimatedTextContent: Function4<AnimatedContentScope, String, Composer, Int, Unit> {
    /**
     * Only the text and the composer are used. The text is drawn with a 10 dp start inset in the
     * label style.
     */
    override fun invoke(scope: AnimatedContentScope, text: String, composer: Composer, changed: Int) {
        BasicText(
            text = text,
            modifier = Modifier.padding(start = 10.dp),
            style = TextStyles.labelStyle,
            composer = composer
        )
    }
}
