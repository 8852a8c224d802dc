/*
 * Keeps the address dialog's state and reacts to its actions through a StateFlow that the dialog
 * collects. A changed text also goes into a query flow whose debounced values start a search, each
 * cancelling the one before. Cancel ends in a GoBack event, while save marks the state as loading
 * and hands off to a coroutine. The initial address, read from the saved state, decides add mode
 * and which text counts as unchanged.
 */
package app.address

import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.dialog.AddressSearch
import app.flow.debounced
import app.holder.GsonUtils
import app.navhost.BaseViewModel
import app.profile.settings.EditProfileAddress
import app.repository.SessionRepository
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import ru.zennetix.base.Analytics

public class EditAddressDialogViewModel(
    savedStateHandle: SavedStateHandle
) : BaseViewModel() {

    public var searchJob: Job? = null
    /**
     * Read once at construction: if the shared instance is not set, creating the view model
     * throws.
     */
    public val profileRepository: SessionRepository = SessionRepository.instance
        ?: throw NullPointerException("The static property \"instance\" is null. Check ProfileRepositoryImpl init method calls before using it")
    public val initialAddress: String =
        GsonUtils.fromHandle(savedStateHandle, EditProfileAddress::class).address ?: ""
    /**
     * Add mode holds when the initial address is blank, for example "" or "  ", and the field
     * starts with that text.
     */
    public val uiState: MutableStateFlow<EditAddressDialogUIState> =
        MutableStateFlow(
            EditAddressDialogUIState(
                isAddMode = !initialAddress.isNotBlank(),
                address = TextFieldValue(text = initialAddress)
            )
        )
    public val state: StateFlow<EditAddressDialogUIState> = uiState.asStateFlow()

    private val addressQuery: MutableStateFlow<String> = MutableStateFlow("")
    /**
     * addressQuery is a StateFlow, so a value equal to the current one is not emitted again:
     * typing "abc " after "abc" trims to the same query and starts no search.
     */
    public val debouncedQuery: Flow<String> = addressQuery.debounced()

    /**
     * Reuses the shared AddressSearch, creating and storing one on first use.
     */
    public val addressSearch: AddressSearch =
        AddressSearch.instance ?: AddressSearch().also { AddressSearch.instance = it }

    init {
        if (Analytics.instance == null) {
            Analytics.instance = Analytics()
        }
        Analytics.track(Analytics.ArchiveEvent.PERSONA_ADRESS)

        viewModelScope.launch {
            // Empty queries are skipped without cancelling anything, so a search already running
            // for earlier text goes on.
            debouncedQuery.collect { query ->
                if (query.isNotEmpty()) {
                    // Only the latest query's search keeps running
                    searchJob?.cancel()
                    searchJob = viewModelScope.launch {
                        searchAddress(query)
                    }
                }
            }
        }
    }

    override fun refresh() {
        uiState.update { state ->
            state.copy(event = null)
        }
    }

    public fun isValidAddressInput(address: String): Boolean {
        // All three checks must pass: blank text fails, text equal to the initial address after
        // trimming fails, and the pattern must match the untrimmed text in full.
        return !address.isBlank() && address.trim() != initialAddress && ADDRESS_PATTERN.matches(
            address
        )
    }

    /** The typed text: checked at once; a changed text is searched once typing rests. */
    public fun onAddressChanged(value: TextFieldValue) {
        // Only a text change counts: a move of the cursor or selection updates the field but sends
        // no new query.
        val changed = value.text != uiState.value.address.text
        uiState.update { it.copy(address = value, isAddressValid = isValidAddressInput(value.text)) }
        if (changed) addressQuery.update { value.text.trim() }
    }

    /** A suggestion replaces the text, with the cursor after it, and closes the list. */
    public fun onSelectSuggest(suggest: String) {
        uiState.update {
            // The query flow is not touched here, so choosing a suggestion starts no search of its
            // own.
            it.copy(isAddressValid = isValidAddressInput(suggest), address = TextFieldValue(suggest, TextRange(suggest.length)), suggests = emptyList())
        }
    }

    public fun onDismissDropDown() {
        uiState.update { it.copy(suggests = emptyList()) }
    }

    public fun onCancelClick() {
        if (Analytics.instance == null) Analytics.instance = Analytics()
        Analytics.track(Analytics.Event.PERSONA_ADRESS_CANCEL_CLICK)
        uiState.update { it.copy(event = EditAddressDialogUIState.UiEvent.GoBack(isSuccess = false)) }
    }

    /** Saves the typed address to the client's card; the dialog closes as confirmed or shows the error. */
    public fun onSaveClick() {
        // Loading is set and suggestions are cleared before the save coroutine starts, so the
        // state shows the wait at once.
        uiState.update { it.copy(loading = true, suggests = emptyList()) }
        viewModelScope.launch { onSaveClickCoroutine(this@EditAddressDialogViewModel) }
    }

    public fun dismissDialog() {
        uiState.update { it.copy(dialog = null) }
    }

    private suspend fun searchAddress(query: String) = searchAddressCoroutine(this, query)

    public companion object {
        // Requires at least three characters, a whitespace, an optional з then д with an optional
        // dot, another whitespace and at least one digit; anything may follow.
        private val ADDRESS_PATTERN =
            Regex("^.{3,}\\s(з)?д(\\.)?\\s\\d+.*\$")
    }
}
