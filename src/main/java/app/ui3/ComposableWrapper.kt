/*
 * Wraps a ComposableLambda as a (Composer, Int) function and decides whether to run it or skip it.
 */
package app.ui3

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda

class ComposableWrapper(
    val content: ComposableLambda
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // `and` binds tighter than `!=`, so this tests the low two bits of changed. With changed =
        // 2 and the composer skipping, the group is skipped. With changed = 0 or 1, the content
        // always runs, and it gets 0.
        if (changed and 0x03 != 0x02 || !composer.skipping) {
            content.invoke(composer, 0)
        } else {
            composer.skipToGroupEnd()
        }
    }
}
