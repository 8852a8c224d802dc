/*
 * Renders the label for one animated tab. An index past the end of state.dropDownItems yields the
 * all-employees row; otherwise the employee at that index is shown with name and avatar.
 */
package inventory.sheet

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.common.clickableWithAlpha
import feedback.FlagAction

class SheetTabContent(
    val state: InventorySheetState,
    val onDismiss: Function0<Unit>,
    val isOpenState: MutableState<Boolean>,
) {
    @Composable
    operator fun invoke(
        scope: AnimatedContentScope,
        index: Int,
    ) {
        // getOrNull turns an out-of-range index, including a negative one, into null instead of
        // throwing.
        val employee = state.dropDownItems.getOrNull(index)
        val modifier = Modifier
        if (employee == null) {
            // This row is clickable only while the user list is not loading, and it shows the
            // loading spinner as trailing content.
            val clickable = modifier.clickableWithAlpha(!state.userLoading, onDismiss)
            IconLabel(
                "Все сотрудники",
                clickable.padding(start = 10.dp, top = 9.dp, bottom = 9.dp),
                null,
            ) { LoadingIndicatorLambda(state)() }
        } else {
            // remember without keys keeps the first FlagAction, and the isOpenState it captured,
            // across recompositions.
            val onClick = remember { FlagAction(isOpenState, 2) }
            val clickable = modifier.clickableWithAlpha(true, onClick as Function0<Unit>)
            val padded = clickable.padding(start = 10.dp, top = 9.dp, bottom = 9.dp)
            IconLabel(employee.name, padded, employee.avatar)
        }
    }
}
