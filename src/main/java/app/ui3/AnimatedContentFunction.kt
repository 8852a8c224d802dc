package app.ui3

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

/** The content of one item of a lazy list, by its index (`ContactListItems`, the chips of a LazyRow). */
interface AnimatedContentFunction {
    @Composable
    fun invoke(scope: LazyItemScope, index: Int)
}
