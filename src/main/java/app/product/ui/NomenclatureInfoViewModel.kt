/*
 * Loads one nomenclature record by a code read from the navigation route and exposes the result as
 * a read-only state flow. Construction calls load at once. load marks the state as loading, calls
 * the repository through executeWithRetry with a count of 3 on viewModelScope, and turns each
 * result kind into a new state. An empty result only ends loading, an error or a null payload
 * opens a dialog, and data fills the items, location, quantity and images. Back navigation is
 * stored as an event, which refresh clears.
 */
package app.product.ui

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.navigation.toRoute
import app.domain.CatalogApi
import app.common.RequestResult
import app.repository.TaskRemoteDataSource
import app.ui.screens.InventoryNomenclature
import app.navhost.AuthViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class NomenclatureInfoViewModel(savedStateHandle: SavedStateHandle) : AuthViewModel() {

    /**
     * The code is read once at construction, so it stays fixed for the life of this view model.
     */
    private val nomenclatureCode = savedStateHandle.toRoute<InventoryNomenclature>().code
    private val repository: CatalogApi = TaskRemoteDataSource.getInstance()

    private val state = MutableStateFlow(NomenclatureUiState())
    val stateFlow = state.asStateFlow()

    init {
        load()
    }

    /**
     * Clears only the pending event and leaves the loaded data and any open dialog as they are.
     */
    override fun refresh() = state.update {
        it.copy(event = null)
    }

    fun onBackClick(): Unit = state.update {
        // The dialog is cleared in the same atomic update that sets the event.
        it.copy(event = throttleEvent(NomenclatureInfoUIState.Event.NavigateBack), dialog = null)
    }

    fun dismissDialog() = state.update { it.copy(dialog = null) }

    fun load() {
        state.update {
            // Clearing the dialog here hides any earlier error while a reload runs.
            it.copy(loading = true, dialog = null)
        }

        viewModelScope.launch {
            when (val result = executeWithRetry(3) { repository.getProfile(nomenclatureCode) }) {
                is RequestResult.EmptyResult -> state.update { it.copy(loading = false) }

                is RequestResult.ErrorResult -> state.update {
                    it.copy(loading = false, dialog = NomenclatureInfoUIState.Dialog.Error(result.text))
                }


                is RequestResult.SuccessResult -> {
                    val data = result.data

                    // A success without data is treated as a not-found search whose message
                    // includes the code. For example, code 42 gives a message ending in 42.
                    if (data == null) {
                        state.update {
                            it.copy(
                                loading = false,
                                dialog = NomenclatureInfoUIState.Dialog.SearchError("Не найдена номенклатура по коду $nomenclatureCode")
                            )
                        }
                    } else {
                        // Each items entry becomes an Item of its key and value. factQuantity is
                        // turned into text through a string template, so 5 becomes "5".
                        state.update {
                            it.copy(
                                loading = false,
                                showData = true,
                                items = data.items.map { NomenclatureInfoUIState.Item(it.key, it.value) },
                                location = data.location,
                                quantity = "${data.factQuantity}",
                                images = data.photos,
                            )
                        }
                    }
                }
            }
        }
    }
}
