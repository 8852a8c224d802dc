/*
 * Builds a ColumnScope content lambda that shows menuItems in a SwatchList, with a click callback
 * from DisposableCallbackFactory remembered until content or selectedIndex changes.
 */
package app.inventory3

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.ui3.MenuBlockModel
import app.ui3.SwatchList
import ui.main.DisposableCallbackFactory

fun DropdownMenuSlots(
    menuItems: MenuBlockModel,
    content: (Int, Int) -> Unit,
    selectedIndex: Int
): @Composable ColumnScope.() -> Unit = {
    SwatchList(
        model = menuItems,
        onClick = remember(content, selectedIndex) {
            // The unchecked cast throws ClassCastException if the factory result is not an (Int)
            // -> Unit.
            DisposableCallbackFactory(content, selectedIndex, 1) as (Int) -> Unit
        }
    )
}
