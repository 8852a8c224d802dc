/*
 * Wraps a click callback in a callable object; invoking it draws a search button, padded 20 dp at
 * its end, that calls the callback.
 */
package ui.inventory.list

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui3.SearchButton

class InventoryListBarContent(private val content: () -> Unit) {

    @Composable
    operator fun invoke() {
        SearchButton(
            modifier = Modifier.padding(end = 20.dp),
            onClick = content
        )
    }
}
