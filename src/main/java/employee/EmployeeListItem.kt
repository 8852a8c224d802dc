/*
 * Draws one employee row: a full-width ContactCard for the item at the given index, with a 1 dp
 * divider under it. Every card action reports the index rather than the item, so callers must look
 * it up in the same items list.
 */
package employee

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import app.style.AppColors
import app.ui3.ContactCard

@Composable
internal fun EmployeeListItem(
    state: AllEmployeesUiState,
    index: Int,
    onItemClick : (Int) -> Unit,
    onFavoriteClick : (Int) -> Unit,
    onCallClick : (Int) -> Unit,
    onMessageClick : (Int) -> Unit,
) {
    Column {
        // index must be inside state.loadingState.items. WhatsApp clicks go to onFavoriteClick,
        // phone clicks to onCallClick and email clicks to onMessageClick.
        ContactCard(
            model = state.loadingState.items[index],
            modifier = Modifier.fillMaxWidth(),
            onClick = { onItemClick.invoke(index)},
            onWhatsAppClick = {  onFavoriteClick.invoke(index)},
            onPhoneClick = {  onCallClick.invoke(index)},
            onEmailClick = {  onMessageClick.invoke(index)}
        )
        // Divider line under each card
        Spacer(
            modifier = Modifier
                .height(1.dp)
                .fillMaxWidth()
                .background(AppColors.divider, RectangleShape)
        )
    }
}
