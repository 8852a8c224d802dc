/*
 * Renders one result row: it reads the item at index from state.page.items and shows it as a
 * ParkingItemCard whose click reports that index back.
 */
package app.norvatix.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import app.common.bottomPadding
import androidx.compose.ui.Modifier

internal class ParkingItemsContent(val state: ParkingClientState, val itemContent: (Int) -> Unit) {
    @Composable
    operator fun LazyItemScope.invoke(index: Int) {
        val model = state.page.items[index]
        ParkingItemCard(
            model = model,
            onClick = { itemContent(index) },
            modifier = Modifier.bottomPadding(0)
        )
    }
}
