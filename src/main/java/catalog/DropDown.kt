/*
 * One dropdown field's state, options and callbacks; FilterDropDown reads value and passes items,
 * label, prefix and callbacks to app.ui3.DropdownField.
 */
package catalog

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState

data class DropDown(
    val label: String,
    val value: MutableState<String>,
    val selected: MutableIntState,
    val items: List<String>,
    val onItemSelected: (Int, String) -> Unit,
    val onClearClick: () -> Unit,
    val prefix: String? = null,
)
