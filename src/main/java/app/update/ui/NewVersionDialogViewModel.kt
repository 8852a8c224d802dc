/*
 * Loads the store versions from the shared DataRepository and turns each load result into dialog
 * state and events. Collection starts in init, so results come in as soon as the view model
 * exists. The kept versions supply the link for an update click, and a skip click saves the
 * current time before closing.
 */
package app.update.ui

import androidx.lifecycle.viewModelScope
import app.domain.pickStoreLink
import app.domain.StoreApp
import app.navhost.BaseViewModel
import app.repository.DataRepository
import app.common.LoadResult
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import java.util.Date

class NewVersionDialogViewModel() : BaseViewModel() {
    /**
     * Throws NullPointerException if DataRepository.instance is not set before this view model is
     * built.
     */
    private val preferences: DataRepository = DataRepository.instance!!

    private val mutableState = MutableStateFlow(NewVersionDialogUIState())

    val uiState: StateFlow<NewVersionDialogUIState> = mutableState.asStateFlow()

    private var versions: List<StoreApp> = emptyList()

    override fun clearEvent() {
        mutableState.update { it.copy(event = null) }
    }

    fun onSkipUpdateClick() {
        viewModelScope.launch {
            // Saved as epoch milliseconds before Dismissed is emitted.
            preferences.prefs.lastUpdateTime = Date().time
            mutableState.update {
                it.copy(event = NewVersionDialogUIState.UiEvent.Dismissed)
            }
        }
    }

    fun onUpdateClick() {
        // Uses the versions kept from the last Success; the button stays disabled until a Success
        // sets loading to false.
        val link = versions.pickStoreLink()
        mutableState.update {
            it.copy(event = NewVersionDialogUIState.UiEvent.OpenLink(link))
        }
    }

    init {
        viewModelScope.launch {
            // An Error closes the dialog but leaves loading true, and Loading changes nothing.
            preferences.getState().collect { state ->
                when (state) {
                    is LoadResult.Error ->
                        mutableState.update { current ->
                            current.copy(event = NewVersionDialogUIState.UiEvent.Dismissed)
                        }

                    is LoadResult.Success -> {
                        // Builds a fresh state rather than copying it, so any pending event is
                        // replaced. For example, an empty list gives loading false with Dismissed,
                        // and a list of two gives loading false with no event.
                        versions = state.data
                        // Nothing to update to: close the dialog
                        mutableState.update { current ->
                            NewVersionDialogUIState(
                                loading = false,
                                event = if (versions.isEmpty())
                                    NewVersionDialogUIState.UiEvent.Dismissed
                                else
                                    null
                            )
                        }
                    }

                    is LoadResult.Loading -> Unit
                    null -> {}
                }

            }
        }
    }
}
