package app.inventory

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.toRoute
import app.navhost.BaseViewModel
import app.ui.screens.InventoryCode
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

/** An inventory code has this many digits (the list's code dialog asks for the same). */
private const val CODE_LENGTH = 11

/**
 * Code entry of one inventory (route InventoryCode): a code typed by hand or read by the QR
 * scanner opens that item (route InventoryItem).
 */
class InventoryCodeViewModel(savedStateHandle: SavedStateHandle) : BaseViewModel() {

    private val navArgs = savedStateHandle.toRoute<InventoryCode>()
    private val _uiState = MutableStateFlow(InventoryCodeUiState(itemId = navArgs.id).withCode(navArgs.code.orEmpty()))
    val uiState = _uiState.asStateFlow()

    override fun refresh() = _uiState.update { it.copy(event = null) }

    fun onBackClick() = _uiState.update { it.copy(event = throttleEvent(InventoryCodeUiState.UiEvent.NavigateBack)) }

    fun onCodeChanged(code: String) = _uiState.update { it.withCode(code.filter(Char::isDigit).take(CODE_LENGTH)) }

    fun onSearchClick() {
        val state = _uiState.value
        if (state.isBusy) {
            _uiState.update { it.copy(event = throttleEvent(InventoryCodeUiState.UiEvent.NavigateToItem(state.itemId, state.code, false))) }
        }
    }

    fun onScanClick() = _uiState.update { it.copy(dialog = InventoryCodeUiState.DialogState.ScannerDialog) }

    fun dismissDialog() = _uiState.update { it.copy(dialog = null) }

    /** A read code opens its item; an empty read asks to scan again. */
    fun onScanResult(code: String) = _uiState.update {
        if (code.isBlank()) it.copy(dialog = InventoryCodeUiState.DialogState.ScanError("QR-код не распознан"))
        else it.copy(dialog = null, event = throttleEvent(InventoryCodeUiState.UiEvent.NavigateToItem(it.itemId, code.trim(), true)))
    }

    private fun InventoryCodeUiState.withCode(code: String) = copy(code = code, isBusy = code.length == CODE_LENGTH)
}
