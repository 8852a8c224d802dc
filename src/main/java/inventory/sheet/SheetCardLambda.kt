package inventory.sheet

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.inventory3.DropdownMenu
import app.ui3.RatioBar

/**
 * The sheet's progress and the menu of who counted: "all employees" or one of them. Opening the
 * menu loads the users first; the view model then sets forceDropDown and the menu opens.
 */
@Composable
fun SheetCardLambda(
    state: InventorySheetState,
    onOpenMenu: () -> Unit,
    onDismiss: () -> Unit,
    onChangeTab: (Int) -> Unit,
    onDismissMenu: () -> Unit,
) {
    state.progressModel?.let { RatioBar(it.cur, it.total, Modifier.padding(15.dp)) }
    val isOpenState = remember { mutableStateOf(false) }
    LaunchedEffect(state.forceDropDown) { DismissSheetEffect(state, isOpenState, onOpenMenu).invoke(this) }
    DropdownMenu(
        state.dropDownItems.size,
        state.dropDownSelected != -1,
        { SheetTabContent(state, state.dropDownSelected, onDismissMenu, isOpenState, onOpenMenu) },
        { index -> TabItemLambda(state, index) },
        { isOpenState.value = false },
        isOpenState,
        { index -> isOpenState.value = false; onChangeTab(index) },
        Modifier.padding(start = 15.dp, end = 15.dp, bottom = 15.dp).fillMaxWidth(),
        if (state.dropDownSelected == -1) null else onDismiss,
        !state.userLoading,
    )
}
