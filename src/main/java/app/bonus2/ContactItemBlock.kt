/*
 * Renders the contact held in phoneContact as a list row, wiring its click through CallbackAction
 * with onContactClick and reload.
 */
package app.bonus2

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

@Composable
fun LazyItemScope.ContactItemBlock(
    state: ContactListUiState,
    onContactClick: ContactColors,
    reload: () -> Unit
) {
    ContactItem(state.phoneContact, onClick = CallbackAction(2, onContactClick, reload), null)
}
