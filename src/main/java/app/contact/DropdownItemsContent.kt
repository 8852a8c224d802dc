package app.contact

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

// One menu item per organization name; a click reports the item's index.
@Composable
internal fun ColumnScope.DropdownItemsContent(
    state: ServiceForLLCState,
    onSelect: (Int) -> Unit,
) {
    // Indices follow the order of organizationNames, matching the stored organizations list.
    state.organizationNames.forEachIndexed { index, title ->
        DropdownMenuItem(
            text = { LabelContent(title) },
            onClick = remember(onSelect, index) { { onSelect(index) } },
        )
    }
}
