package app.inventory.item

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.style.AppColors
import app.style.TextStyles

/**
 * The zone the item lies in: the chosen one (red "Выберите зону" until one is chosen) and the
 * zones to choose from; onIndexChanged gets the position in the state's locations.
 */
@Composable
fun InputFieldCard(state: InventoryItemUIState, onIndexChanged: (Int) -> Unit) {
    Column(Modifier.padding(15.dp)) {
        val title = state.location
        BasicText(
            title.ifBlank { "Выберите зону" },
            Modifier.padding(bottom = 10.dp),
            style = TextStyles.body.copy(color = if (title.isNotBlank()) AppColors.textPrimary else AppColors.textError)
        )
        state.locations.forEachIndexed { index, zone ->
            BasicText(zone, Modifier.clickable(enabled = !state.loading) { onIndexChanged(index) }.padding(vertical = 8.dp), style = TextStyles.labelStyle)
        }
    }
}
