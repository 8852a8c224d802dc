/*
 * Loads a birthday greeting for the employee in the saved-state args and publishes it as
 * BirthdayDialogUIState through a StateFlow. load() runs once at construction and again for each
 * «Ещё вариант» click. Every other handler only writes a new copy of the state, usually setting
 * event. refresh() then clears that event while leaving the rest of the state as it is.
 */
package app.colleague

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.common.RequestResult.EmptyResult
import app.common.RequestResult.ErrorResult
import app.common.RequestResult.SuccessResult
import app.domain.AgentRepository
import app.holder.GsonUtils
import app.navhost.AuthViewModel
import app.repository.EmployeeRepositoryImpl
import employee.EmployeeBirthday
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class BirthdayDialogViewModel(savedStateHandle: SavedStateHandle) : AuthViewModel() {
    val args: EmployeeBirthday = GsonUtils.fromSavedState(savedStateHandle, EmployeeBirthday::class)
    /**
     * The button is hidden when phone is null or blank, so a phone of "  " hides it.
     */
    val state = MutableStateFlow(BirthdayDialogUIState(showWhatsappButton = !args.phone.isNullOrBlank()))
    val scope = state.asStateFlow()
    val repository: AgentRepository
    private var job: Job? = null

    init {
        repository = EmployeeRepositoryImpl.getInstance()
        load()
    }

    /**
     * Only event is reset here, and text, dialog and the popup flag are kept.
     */
    override fun refresh() {
        state.update {
            it.copy(event = null)
        }
    }

    fun load() {
        // loading turns true before the coroutine starts, so isLoading reads true at once, and
        // each result branch sets it back to false.
        state.update {
            it.copy(loading = true)
        }
        viewModelScope.launch {
            // The fetch runs through executeWithRetry with 3. EmptyResult only clears the
            // loading flag.
            when (val result = executeWithRetry(3) {
                repository.fetchBirthday(args.id)
            }) {
                is EmptyResult -> state.update { it.copy(loading = false) }

                is ErrorResult -> {
                    state.update {
                        // On error the previous text stays in place, and result.text is shown in a
                        // Message dialog that stays until dismissDialog().
                        it.copy(loading = false, dialog = BirthdayDialogUIState.Dialog.Message(text = result.text))
                    }
                }

                is SuccessResult -> {
                    state.update {
                        // A successful fetch replaces the text, including anything the user had
                        // edited.
                        it.copy(loading = false, text = result.data.text)
                    }
                }
            }
        }
    }

    fun onTextChanged(text: String) = state.update { it.copy(text = text) }

    fun dismissDialog() = state.update { it.copy(dialog = null) }

    fun onBackClick() = state.update { it.copy(event = throttleEvent(BirthdayDialogUIState.Event.NavigateBack)) }

    /**
     * The copied text is the current text with the user's edits. showCopiedPopup stays true until
     * onCopyClickCoroutine clears it 1500 ms later.
     */
    fun onCopyClick() = state.update { it.copy(event = BirthdayDialogUIState.Event.CopyToClipBoard(it.text), showCopiedPopup = true) }

    /** ShareDialog's names for the state and the buttons: «Закрыть», «Ещё вариант» (a new greeting), WhatsApp. */
    val uiState get() = scope

    fun onCloseClick() = onBackClick()

    fun onMoreVariantClick() = load()

    fun onWhatsAppSendClick() = onWhatsAppClick()

    /**
     * The event carries the current text and args.phone, and it is passed through throttleEvent
     * just as the back event is.
     */
    fun onWhatsAppClick() = state.update {
        it.copy(event = throttleEvent(BirthdayDialogUIState.Event.SendToWhatsapp(it.text, args.phone)))
    }
}

/** Editing and the «Ещё вариант» button wait while a greeting loads. */
val BirthdayDialogUIState.isLoading get() = loading

/** The whole dialog waits only for the first greeting, while there is no text yet. */
val BirthdayDialogUIState.isProgressVisible get() = loading && text.isEmpty()

val BirthdayDialogUIState.shareEvent get() = event
