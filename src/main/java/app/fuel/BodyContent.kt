/*
 * Shows the gasoline card by passing the state's gasoline fields and a 2:1 width-to-height
 * modifier to EmployeeContactsSection.show.
 */
package app.fuel

import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui3.EmployeeContactsSection

class BodyContent(val state: GasStationListUiState) {
    @Composable
    operator fun invoke() {
        // Throws if gasoline is null, so callers must check it first.
        val fuel = state.gasoline!!
        val modifier = Modifier.aspectRatio(2f, false)
        EmployeeContactsSection.show(fuel.type, fuel.volume, fuel.weight, modifier, fuel.values)
    }
}
