/*
 * Builds the parking list's rows from state.loading.items, passing each row's index, not its id,
 * to the tap callbacks, and formats a VIN for display through formatVin.
 */
package employee.parking

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.LocalLifecycleOwner
import app.ui3.BorderedBox
import app.ui3.DirectionalLabel
import app.ui3.LabelPosition

/** One card per loaded contract; a tap on its payment icon shows whether it is paid. */
fun LazyListScope.parkingListItems(
    state: EmployeeParkingListUIState,
    onItemClick: (Int) -> Unit,
    onClientClick: (Int) -> Unit,
) {
    items(state.loading.items.size) { index ->
        val item = state.loading.items[index]
        // Because items gets no key, this per-row state belongs to the position, so after a reload
        // a row's tooltip state stays with its index.
        val iconPosition = remember { mutableStateOf(Offset.Zero) }
        val showTooltip = remember { mutableStateOf(false) }
        val owner = LocalLifecycleOwner.current
        // Restarts whenever the tooltip is shown or hidden; ParkingItemEffect gets the lifecycle
        // owner and the flag.
        LaunchedEffect(showTooltip.value) { ParkingItemEffect(owner, showTooltip) }
        Box(Modifier.padding(horizontal = 20.dp, vertical = 10.dp)) {
            BorderedBox {
                ParkingCardContent({ onItemClick(index) }, item, iconPosition, showTooltip) { onClientClick(index) }
            }
            // Drawn after the card inside the Box, so the label overlays the card's top end.
            if (showTooltip.value) {
                DirectionalLabel(item.tooltip, Modifier.align(Alignment.TopEnd), LabelPosition.BOTTOM)
            }
        }
    }
}

/** A VIN with its last six characters in bold pairs. */
@Composable
fun rememberAnnotatedString(vin: String): AnnotatedString = formatVin(vin)
