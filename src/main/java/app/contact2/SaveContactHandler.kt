package app.contact2

import kotlinx.coroutines.flow.update
import app.common.loadUserIcon
import app.common.withIcon
import app.model.Manager

/**
 * Builds the contact data of a manager item and emits it as a save event.
 *
 * @property item The manager item containing contact information
 * @property viewModel The view model instance that owns this handler
 */
class SaveContactHandler(
    private val item: Manager,
    private val viewModel: ManagerItemViewModel
){
    suspend fun onSaveContactClick() {
        // The icon must be loaded before the contact is built, because withIcon attaches it.
        val image = loadUserIcon(item.image)
        val contact = viewModel.toVCard(item).withIcon(image)
        // The Save event passes through throttleEvent before it is stored in state.
        viewModel.stateFlow.update {
            it.copy(
                event = viewModel.throttleEvent(ManagerItemUIState.Event.Save(contact))
            )
        }
    }

}
