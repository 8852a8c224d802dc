package inventory.sheet

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * The menu's field: the selected employee, or "all employees" (an index out of range, as -1)
 * with the users' loading indicator. A click opens the menu.
 */
@Composable
fun SheetTabContent(state: InventorySheetState, index: Int, onAllUsersClick: () -> Unit, isOpenState: MutableState<Boolean>, onOpenMenu: () -> Unit) {
    val employee = state.dropDownItems.getOrNull(index)
    val open = { if (state.dropDownItems.isEmpty()) onOpenMenu() else isOpenState.value = true }
    if (employee == null) {
        IconLabel(
            "Все сотрудники",
            Modifier.clickable(enabled = !state.userLoading, onClick = open).padding(start = 10.dp, top = 9.dp, bottom = 9.dp),
            null,
        ) { LoadingIndicatorLambda(state) }
    } else {
        IconLabel(employee.name, Modifier.clickable(onClick = open).padding(start = 10.dp, top = 9.dp, bottom = 9.dp), employee.avatar)
    }
}
