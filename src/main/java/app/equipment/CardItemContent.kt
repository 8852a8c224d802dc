/*
 * Shows the client summary as a lazy-list item inside a card with 20 dp top padding, handing the
 * card's column scope on to DefaultCardContent.
 */
package app.equipment

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui3.DefaultCard

internal data class CardItemContent(private val state: EmployeeParkingAddVehicleUIState.Data) {

  @Composable operator fun invoke(scope: LazyItemScope) {
    DefaultCard(modifier = Modifier.padding(top = 20.dp)) {
      DefaultCardContent(state)(this)
    }
  }
}
