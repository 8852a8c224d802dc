/*
 * Wraps a ComposableLambda that takes PaddingValues. The padding is built from a pixel spacing
 * inside subcomposition.
 */
package app.ui3

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.layout.SubcomposeMeasureScope
import androidx.compose.ui.unit.dp

class PaddedContentComposable(
    val content: ComposableLambda,
    val density: SubcomposeMeasureScope,
    val spacing: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // This skip test is the same as in ComposableWrapper. The content runs unless the low two
        // bits are 0b10 and the composer is skipping.
        if (changed and 0b11 != 0b10 || !composer.skipping) {
            // The arguments fill start, top and end, and bottom stays 0 dp. Only the top gets
            // spacing, converted with the scope's density. For example, 42 px at density 2.0 gives
            // 21 dp.
            val emptyOffset = PaddingValues(0.dp, with(density) {spacing.toDp()}, 0.dp)
            content.invoke(emptyOffset, composer, 0)
        } else {
            composer.skipToGroupEnd()
        }
    }
}
