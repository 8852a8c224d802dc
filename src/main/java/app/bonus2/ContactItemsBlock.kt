/*
 * Renders the contact at index i of the paged items as a list row, with an ActionInvoker click.
 */
package app.bonus2

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

@Composable
fun LazyItemScope.ContactItemsBlock(
    state: ContactListUiState,
    onContactClick: ContactColors,
    reload: (Int) -> Unit,
    i: Int,
) {
    // i must be a valid index into loadingState.items, or the lookup throws.
    ContactItem(state.loadingState.items[i], onClick = ActionInvoker(onContactClick, reload, i), null)
}
