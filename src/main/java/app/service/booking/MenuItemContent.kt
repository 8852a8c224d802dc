/*
 * Returns composable lambdas for the booking screen: two menu items for remind and transfer, and
 * an animated wrapper around a drop-down item.
 */
package app.service.booking

import app.service.booking.UpcomingCarServiceUIState as UpcomingCarServiceUiState
import androidx.compose.animation.AnimatedContent
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import ru.zennetix.R
import app.ui.dropdown.DropDownItem
import app.ui.dropdown.dropDownItemAnimatedContent

/**
 * Both items are disabled while state.loading is true, so neither callback can fire during a load.
 */
internal fun bookingScreenContent(
    state: UpcomingCarServiceUiState,
    onRemind: () -> Unit,
    onTransfer: () -> Unit
): @Composable () -> Unit = {
    MenuItem(enabled = !state.loading, title = "напомнить", icon = R.drawable.ic_clock, onClick = onRemind)
    MenuItem(enabled = !state.loading, title = "перенести", icon = R.drawable.ic_calendar_text, onClick = onTransfer)
}

/**
 * AnimatedContent animates whenever item.selectedValue changes; expanded is passed unchanged to
 * the inner content.
 */
internal fun dropDownItemContent(
    item: DropDownItem,
    onClick: () -> Unit,
    expanded: MutableState<Boolean>
): @Composable () -> Unit = {
    AnimatedContent(
        targetState = item.selectedValue,
        label = "DropDownItem",
        content = dropDownItemAnimatedContent(item, onClick, expanded)
    )
}
