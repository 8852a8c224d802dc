package app.equipment

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.unit.dp
import app.client.VehicleCard
import app.client.VehicleItemModel

/** The client's vehicles, one card each; the chosen one is marked. */
fun LazyListScope.vehicleItems(items: List<VehicleItemModel>, selectedId: Int, onClick: (Int) -> Unit) {
    items(items.size) { index ->
        VehicleCard(items[index], index == selectedId, { onClick(index) }, Modifier.padding(top = 20.dp))
    }
}
