/*
 * Immutable state for the insurance type list: the loading flag, the menu blocks, a pending event,
 * an optional error dialog and the firework flag. Each change is a copy with some fields replaced.
 */
package app.insurance

import app.model.Insurance
import app.ui3.MenuBlockModel

internal data class InsuranceTypeListUIState(
    val loading: Boolean = false,
    val items: List<MenuBlockModel> = emptyList(),
    val event: UiEvent? = null,
    val dialog: DialogState? = null,
    val showFireworkAnimation: Boolean = false,
) {
    internal sealed interface UiEvent {
        data class NavigateTo(
            val insurance: Insurance,
        ) : UiEvent

        data object NavigateBack : UiEvent
    }

    internal sealed interface DialogState {
        data class Error(
            val text: String,
        ) : DialogState
    }
}
