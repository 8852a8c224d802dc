package inventory.sheet

import androidx.compose.runtime.Composable

/** A menu row: the employee and how many items they counted. */
@Composable
fun TabItemLambda(state: InventorySheetState, index: Int) {
    val employee = state.dropDownItems[index]
    IconLabel(employee.name, stringUrl = employee.avatar) { TabLabelLambda(employee) }
}
