package app.editemail

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.navigation.toRoute
import app.common.isValidEmail
import app.editemail.EditEmailDialogUIState.EditEmailDialogEvent
import app.navhost.BaseViewModel
import app.profile.settings.EditProfileEmail
import app.repository.SessionRepository
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import util.errorMessage

/**
 * The receipts e-mail's editor (the profile settings' EditProfileEmail dialog): starts from the route's address,
 * saves a well-formed one to the client's card (User_info_edit) and then reports OnSuccess; a malformed one marks
 * the field and is not sent.
 */
class EditEmailViewModel(savedStateHandle: SavedStateHandle) : BaseViewModel() {
    private val initial = savedStateHandle.toRoute<EditProfileEmail>().email.orEmpty()

    val state = MutableStateFlow(EditEmailDialogUIState(editing = initial.isNotBlank(), email = initial, enabled = initial.isValidEmail()))

    fun onEmailChanged(email: String) =
        state.update { it.copy(email = email, isError = email.isNotBlank() && !email.trim().isValidEmail(), enabled = email.trim().isValidEmail()) }

    fun onCancelClick() = state.update { it.copy(event = EditEmailDialogEvent.GoBack) }

    fun onChangeEmailClick() {
        val email = state.value.email.trim()
        if (!email.isValidEmail()) return state.update { it.copy(isError = true, enabled = false) }
        state.update { it.copy(loading = true, error = null) }
        viewModelScope.launch {
            try {
                checkNotNull(SessionRepository.instance).fetchStatus(email)
                state.update { it.copy(loading = false, event = EditEmailDialogEvent.OnSuccess) }
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                state.update { it.copy(loading = false, error = e.errorMessage()) }
            }
        }
    }

    fun dismissError() = state.update { it.copy(error = null) }

    /** The dialog has handled the event. */
    override fun refresh() = state.update { it.copy(event = null) }
}
