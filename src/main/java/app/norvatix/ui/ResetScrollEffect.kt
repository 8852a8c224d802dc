/*
 * Returns the search screen's scroll to the top when the results are empty; non-empty results
 * return at once.
 */
package app.norvatix.ui

import androidx.compose.foundation.lazy.LazyListState
import app.ui3.DragScrollConnection

internal suspend fun ResetScrollEffect(
    state: ParkingClientState,
    connection: DragScrollConnection,
    listState: LazyListState
) {
    val isEmpty = state.page.items.isEmpty()
    if (isEmpty.not()) return
    // animateTo is awaited before scrollToItem runs.
    connection.state.animateTo(0f)
    listState.scrollToItem(0)
}
