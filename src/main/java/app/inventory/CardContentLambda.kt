/*
 * Holds an inventory code card's state and callbacks, so invoking the object inside a column scope
 * renders its manual code input.
 */
package app.inventory

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable

internal class CardContentLambda(
    private val cardState: InventoryCodeUiState,
    private val onClick: (String) -> Unit,
    private val onDismiss: () -> Unit
) {
    @Composable
    operator fun ColumnScope.invoke() {
        ManualCodeInput(
            code = cardState.code,
            onCodeChanged = onClick,
            enabled = cardState.isBusy,
            onSearchClick = onDismiss
        )
    }
}
