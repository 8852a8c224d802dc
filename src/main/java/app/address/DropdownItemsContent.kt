/*
 * Emits one menu item per entry in state.suggests, in list order. A click passes that exact string
 * to onItemSelected.
 */
package app.address

import androidx.compose.material3.DropdownMenuItem
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

@Composable
fun DropdownItemsContent(
    state: EditAddressDialogUIState,
    onItemSelected: (String) -> Unit
) {
    state.suggests.forEach { suggest ->
        DropdownMenuItem(
            text = { AddressTextContent(suggest) },
            onClick = remember(onItemSelected, suggest) { { onItemSelected(suggest) } }
        )
    }
}
