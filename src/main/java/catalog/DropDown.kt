package catalog

import D0.w0_2
import D0.y0_2

/**
 * onItemSelected receives the chosen index and this DropDown. prefix is optional.
 */
data class DropDown(
    val label: String,
    val value: y0_2<*>,
    val selected: w0_2,
    val items: ArrayList<String>,
    val onItemSelected: (Int, DropDown) -> Unit,
    val onClearClick: () -> Unit,
    val prefix: String? = null,
)
