/*
 * Shows a horizontally scrolling row of chips, one per string, and marks the chip whose index
 * equals the checked state as selected. That state is seeded from currentIndex, and each chip gets
 * a remembered toggle action built from its index, the state and the change callback.
 */
package app.ui3

import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.neverEqualPolicy
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
fun SelectableChipRow(
    buttons: ArrayList<String>,
    modifier: Modifier,
    currentIndex: Int,
    onCheckedChanged: (index: Int) -> Unit
) {
    // neverEqualPolicy makes every write notify readers, even when the same index is written
    // again. A new currentIndex starts a new state.
    val checked = remember(currentIndex) { mutableStateOf(currentIndex, neverEqualPolicy()) }
    Row(
        modifier = modifier.horizontalScroll(rememberScrollState()),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // The first and last chips get 20 dp on their outer edge and 7 dp inside, so neighbouring
        // chips sit 14 dp apart. A lone chip gets 20 dp on both sides.
        buttons.forEachIndexed { id, item ->
            val customModifier = Modifier.padding(
                start = if (id == 0) 20.dp else 7.dp,
                top = 5.dp,
                end = if (id == buttons.size - 1) 20.dp else 7.dp,
                bottom = 5.dp
            )
            // Keyed on the state object as well as the index, so a new currentIndex, which creates
            // a new state, also rebuilds every action.
            val onChecked = remember(id, checked) {
                ToggleSelectionAction(id, checked, onCheckedChanged)
            }
            ActionButton(
                modifier = customModifier,
                title = item,
                onChecked = onChecked,
                isChecked = (id == checked.value)
            )
        }
    }
}
