/*
 * Renders the repeat button only while the state asks for it and forwards its clicks to the given
 * callback.
 */
package app.employees.ui

import androidx.compose.runtime.Composable
import app.ui3.RepeatButton

/**
 * Shows the repeat button when the state asks for it.
 */
internal class ContentSection(
    private val state: EmployeeMainUIState,
    private val onRepeatRequest: () -> Unit,
) {
    @Composable
    operator fun invoke() {
        val showRepeatButton = state.showRepeatButton
        // When the flag is false nothing is emitted, so this slot stays empty.
        if (showRepeatButton) {
            RepeatButton(
                updating = state.loading,
                onRepeatRequest = onRepeatRequest,
            )
        }
    }
}
