/*
 * Draws one switch row for automatic barrier passage by licence plate and hands each toggle
 * straight to onCheckedChange.
 */
package app.parking.screen

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui3.drawToggleRow
import app.parking.screen.VehicleItemUiState

/**
 * Comparing autoDriveway with true makes a null value show as off, and the row gets
 * !screen.loading, so it receives false while the screen loads.
 */
@Composable
fun ColumnScope.AutoPassCardContent(
    screen: VehicleItemUiState,
    item: VehicleItemUiState.VehicleData,
    onCheckedChange: (Boolean) -> Unit
) {

    // Свитч
    drawToggleRow(
        Modifier.padding(20.dp),
        "Автоматический проезд через шлагбаум по госномеру",
        !screen.loading,
        item.autoDriveway == true,
        onCheckedChange,
    )
}
