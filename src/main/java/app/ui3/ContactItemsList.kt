/*
 * Shows a generic list in a LazyColumn that starts at the given index and animates to each new
 * index passed in, handing every item and its position to itemContent.
 */
@file:JvmName("ContactItemsList")
package app.ui3

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
@JvmName("show")
fun <T> ContactItemsList(
    items: List<T>,
    modifier: Modifier,
    index: Int,
    padding: PaddingValues = PaddingValues(horizontal = 15.dp),
    itemContent: @Composable (Int, T) -> Unit
) {

    // The index only seeds the initial position; later values reach the list through the
    // LaunchedEffect below.
    val listState = rememberLazyListState(index)

    LazyColumn(
        modifier = modifier,
        state = listState,
        contentPadding = padding
    ) {
        items(items.size) { itemIndex ->
            itemContent(itemIndex, items[itemIndex])
        }
    }

    // Brings the requested item into view whenever the index changes.
    LaunchedEffect(index) {
        listState.animateScrollToItem(index)
    }

}
