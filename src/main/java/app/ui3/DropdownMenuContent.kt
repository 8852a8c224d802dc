/*
 * Fills a dropdown with one item per string; clicking one closes the menu, then reports that
 * item's position.
 */
package app.ui3

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember

@Composable
internal fun ColumnScope.DropdownMenuContent(
    items: List<String>,
    onItemSelected: (Int) -> Unit,
    itemContent: @Composable (String) -> Unit,
    expanded: MutableState<Boolean>
) {

    items.forEachIndexed { index, item ->
        val text: @Composable () -> Unit = { itemContent(item) }
        // Rebuilt only when onItemSelected or index changes.
        val onClick = remember(onItemSelected, index) {
            {
                // Closing comes first, so onItemSelected can reopen the menu by setting expanded
                // again.
                expanded.value = false
                onItemSelected(index)
            }
        }
        DropdownMenuItem(
            text = text,
            onClick = onClick
        )
    }

}
