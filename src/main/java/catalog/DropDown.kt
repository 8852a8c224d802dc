package catalog

import androidx.compose.runtime.MutableIntState as w0_2
import androidx.compose.runtime.MutableState as y0_2

/**
 * onItemSelected receives the chosen index and this DropDown. prefix is optional.
 */
data class DropDown(
    val label: String,
    val value: y0_2<String>,
    val selected: w0_2,
    val items: List<String>,
    val onItemSelected: (Int, String) -> Unit,
    val onClearClick: () -> Unit,
    val prefix: String? = null,
)
