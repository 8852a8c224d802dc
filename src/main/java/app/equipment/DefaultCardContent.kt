/*
 * Draws the client card in compact form (isFullSize = false) in a full-width column padded 20 dp
 * on every side; CardItemContent calls it with the card's column scope.
 */
package app.equipment

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.client.showClientCard

internal data class DefaultCardContent(private val state: EmployeeParkingAddVehicleUIState.Data) {

  @Composable operator fun invoke(scope: ColumnScope) {
    Column(Modifier.padding(20.dp).fillMaxWidth(1f)) {
      showClientCard(state.client, isFullSize = false)
    }
  }
}
