package app.ui3

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

class NavigationSectionContent(
    val onClick: (() -> Unit)?,
    val content: ((Composer, Int) -> Unit)?
): Function3<BoxScope, Composer, Int, Unit> {
    override fun invoke(navigationView: BoxScope, composer: Composer, changed: Int) {
        // A replaceable group around the optional button keeps slot positions stable when onClick
        // switches between null and non-null.
        composer.startReplaceableGroup(1956869623)
        onClick?.let {
            ActionButton(
                onClick = onClick,
                modifier = with(navigationView) {
                    Modifier.align(Alignment.CenterStart)
                }
            )
        }
        composer.endReplaceableGroup()
        // Content, if given, sits at the end edge; with both arguments null nothing is drawn.
        content?.let {
            Box(
                modifier = with(navigationView) {
                    Modifier.align(Alignment.CenterEnd)
                }
            ) {
                it(composer, 0)
            }
        }
    }
}
