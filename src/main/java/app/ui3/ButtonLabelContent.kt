package app.ui3

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composer
import app.style.TextStyles
import androidx.compose.ui.graphics.Color

object ButtonLabelContent: Function3<RowScope, Composer, Int, Unit> {
    override fun invoke(scope: RowScope, composer: Composer, changed: Int) {
        // The label text is constant. When the change bits report no change and the composer
        // allows it, the whole group is skipped.
        if (changed and 0x11 != 0x10 || !composer.skipping) {
            BasicText(
                "Потом",
                style = TextStyles.labelStyle
                    .copy(
                        color = Color.White,
                    ),
                composer = composer
            )
        } else {
            composer.skipToGroupEnd()
        }
    }
}
