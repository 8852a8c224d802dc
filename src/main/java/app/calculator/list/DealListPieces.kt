/*
 * What the list's header (DealListContent.kt) reads under its own names: the header's shift from
 * the list's drag (the kit's DragScrollConnection keeps it in its state's animatable) and the
 * filter chips with a single selection.
 */
package app.calculator.list

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui3.DragScrollConnection

internal val DragScrollConnection.offset: Float get() = state.animatable.floatValue

@Composable
internal fun ItemChips(modifier: Modifier, items: List<String>, multiSelect: Boolean, selectedIndex: Int, onSelect: (Int) -> Unit) =
    app.ui3.ItemChips(modifier, items, multiSelect, selectedIndex, onSelect)
