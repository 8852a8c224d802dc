/*
 * Card body that can be called like a function. Given the parking data, it renders the client card
 * for details.client with 20 dp padding inside the caller's column.
 */
package app.contract.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.client.showClientCard
import app.contract.ui.EmployeeParkingPlaceUIState.Data as ParkingPlaceData

class DefaultCardContent(private val details: ParkingPlaceData) : @Composable ((ColumnScope) -> Unit) {
    @Composable
    override fun invoke(p1: ColumnScope) {
        showClientCard(details.client, Modifier.padding(20.dp))
    }

}
