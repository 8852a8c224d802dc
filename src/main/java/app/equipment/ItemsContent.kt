/*
 * Draws one vehicle row of a lazy list. It looks up the vehicle at the given index, marks it
 * selected when the index equals state.selected, and passes that same index to onItemClick when
 * tapped.
 */
package app.equipment

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.client.VehicleCard

internal data class ItemsContent(
  private val state: EmployeeParkingAddVehicleUIState.Data,
  private val onItemClick: Function1<Int, Unit>
) {

  @Composable operator fun invoke(
    scope: LazyItemScope,
    index: Int
  ) {
    val item = state.items.get(index)
    val selected = index == state.selected
    VehicleCard(item, selected, {
      onItemClick(index)
    }, Modifier.padding(top = 20.dp), false)
  }
}
