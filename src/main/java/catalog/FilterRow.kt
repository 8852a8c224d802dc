/*
 * Lays out one settings row of up to two dropdowns side by side and adapts each DropDown model to
 * app.ui3.DropdownField.
 */
package catalog

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
fun FilterRow(
    model: CatalogFilterRowModel<*, *>,
    modifier: Modifier,
) {
    Row(modifier, horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top) {
        // When both sides exist, each takes weight 1f so they split the width equally, with a 10dp
        // gap built from 5dp on each side; a single dropdown fills the row with no padding.
        model.left?.let {
            FilterDropDown(
                it,
                Modifier
                    .padding(end = if (model.right == null) 0.dp else 5.dp)
                    .weight(1f)
            )
        }
        model.right?.let {
            FilterDropDown(
                it,
                Modifier
                    .padding(start = if (model.left == null) 0.dp else 5.dp)
                    .weight(1f)
            )
        }
    }
}

@Composable
fun FilterDropDown(
    model: DropDown,
    modifier: Modifier,
) {
    val value = model.value.value
    // Remembered per model, so the index-to-item adapter is rebuilt only when the DropDown
    // instance changes; the index reported by the field must be a valid position in items.
    val onItemSelected = remember(model) {
        { i: Int -> model.onItemSelected(i, model.items[i]) }
    }
    app.ui3.DropdownField(
        isActive = true,
        currentValue = value,
        items = model.items,
        modifier = modifier.padding(top = 5.dp),
        onItemSelected = onItemSelected,
        hint = model.label,
        onClearClick = model.onClearClick,
        prefix = model.prefix,
    )
}
