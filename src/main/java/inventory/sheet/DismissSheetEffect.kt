/*
 * Suspend effect that, when the sheet state has forceDropDown set, marks the shared open flag true
 * and then runs onDismiss; otherwise it does nothing.
 */
package inventory.sheet

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

class DismissSheetEffect(
    val stateValue: InventorySheetState,
    val isOpenState: MutableState<Boolean>,
    val onDismiss: Function0<Unit>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        if (this.stateValue.forceDropDown) {
            isOpenState.value = true
            onDismiss()
        }
    }
}
