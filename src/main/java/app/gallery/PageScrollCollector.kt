/*
 * For every emitted page index, marks it selected and jumps the thumbnail list there. The offset
 * is truncated with toInt, while the list's initial offset is rounded.
 */
package app.gallery

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableIntState
import kotlinx.coroutines.flow.FlowCollector

class PageScrollCollector(private val selectedIndex: MutableIntState, private val listState: LazyListState, private val scrollOffset: Float) : FlowCollector<Int> {
    override suspend fun emit(value: Int)  {
            selectedIndex.intValue = value
            listState.scrollToItem(value, scrollOffset.toInt())
    }
}
