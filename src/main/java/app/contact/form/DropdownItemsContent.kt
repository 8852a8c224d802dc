/*
 * Emits one DropdownMenuItem per organization suggestion, to be invoked with a menu's ColumnScope.
 */
package app.contact.form

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.runtime.Composable
import app.contact.form.SpareRequestUIState as SpareRequestUiState

class DropdownItemsContent(
    val state: SpareRequestUiState,
    val onSelect: (Int) -> Unit,
) {
    @Composable
    operator fun invoke(scope: ColumnScope) = with(scope) {
        // The index passed to onSelect is the suggestion's position in state.organizationSuggests,
        // so the receiver must resolve it against that same list.
        state.organizationSuggests.forEachIndexed { index, suggestion ->
            DropdownMenuItem(
                text = { TextContent(suggestion) },
                onClick = { onSelect(index) },
            )
        }
    }
}
