/*
 * Draws the catalog's header card as one Column: a row of stock-type options, a row with an
 * optional event label button and a parameters button at the right edge, and a selection field
 * below. The class holds the UI state and callbacks, and invoke() lays them out. While
 * item.list.loading is true, the event, parameters and selection controls are disabled; the option
 * row stays enabled.
 */
package app.catalog2

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import catalog.CatalogLabelButton
import catalog.CatalogSelectionField
import app.catalog.ParametersButton
import app.modifier.insetPadding
import app.ui3.DragScrollConnection
import app.ui3.OptionRow

class CarCatalogCardContent(
    private val scrollConnection: DragScrollConnection,
    private val item: CarCatalogUiState,
    private val onIndexChanged: (Int) -> Unit,
    private val onFirstAction: () -> Unit,
    private val onSecondAction: () -> Unit,
    private val onThirdAction: () -> Unit,
    private val onFourthAction: () -> Unit
) {

    @Composable
    operator fun invoke() {
        // The offset is applied before both paddings, so the whole card, padding included, shifts
        // by the value ScrollOffset derives from scrollConnection.
        Column(
            Modifier
                .offset(ScrollOffset(scrollConnection, 0))
                .insetPadding()
                .padding(bottom = 20.dp)
        ) {
            OptionRow(
                item.stockTypes,
                Modifier.insetPadding(0.dp),
                item.selectedStockType,
                onIndexChanged = onIndexChanged
            )
            val list = item.list
            Row(
                Modifier.padding(top = 10.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                val event = item.event
                // The label button is added only when the state has event text; without it the
                // Spacer alone keeps the parameters button at the end.
                if (event != null) {
                    CatalogLabelButton(
                        modifier = Modifier.padding(start = 10.dp),
                        text = event,
                        onClick = onFourthAction,
                        enabled = !list.loading
                    )
                }
                // Weight 1 makes the Spacer take all width the buttons leave free.
                Spacer(Modifier.weight(1f))
                ParametersButton(
                    modifier = Modifier.padding(end = 10.dp),
                    value = item.parameters,
                    onClick = onThirdAction,
                    enabled = !list.loading
                )
            }
            // The arguments are positional, so onFirstAction and onSecondAction must stay in the
            // order of CatalogSelectionField's parameters, or the callbacks would be swapped.
            CatalogSelectionField(
                item.selection,
                !list.loading,
                onFirstAction,
                onSecondAction,
                Modifier.padding(20.dp, 10.dp, 20.dp, 0.dp)
            )
        }
    }

}
