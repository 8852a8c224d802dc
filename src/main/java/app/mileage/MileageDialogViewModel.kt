/*
 * Holds a vehicle's mileage and checks a newly typed value against it. The VIN comes from the
 * saved state, and loading starts as soon as the model is built. The UI state flow carries the
 * mileage field, whether Next is enabled, and a single event; refresh clears that event.
 */
package app.mileage

import androidx.compose.ui.text.input.TextFieldValue
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.common.RequestResult
import app.holder.GsonUtils
import app.model.CarFull
import app.navhost.AuthViewModel
import app.parking.screen.VehicleItemMileage
import app.repository.RemoteRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * The vehicle's mileage: the current one from the old API's card, and a new one that may not be
 * lower. The app's APIs keep no mileage of their own, so Save hands the new value on (NextEvent).
 */
class MileageDialogViewModel(savedStateHandle: SavedStateHandle) : AuthViewModel() {
    internal val carId: String = GsonUtils.restore(savedStateHandle, VehicleItemMileage::class).vin
    internal val repository = RemoteRepository.instance ?: RemoteRepository().also { RemoteRepository.instance = it }
    /**
     * This is the lower bound for a new value; while it stays 0, any entry of 0 or more passes.
     */
    internal var currentMileage = 0
    internal val mutableUiState = MutableStateFlow(MileageDialogUIState(loading = true))
    internal val uiState = mutableUiState.asStateFlow()

    init {
        viewModelScope.launch { loadMileage() }
    }

    internal suspend fun req(block: suspend () -> CarFull): RequestResult<CarFull> = executeWithRetry(3, block)

    override fun refresh() {
        // Clearing the event stops the state from carrying the same event again.
        mutableUiState.update { it.copy(event = null) }
    }

    fun dismissDialog() {
        mutableUiState.update { it.copy(event = MileageDialogUIState.MileageDialogEvent.DismissEvent) }
    }

    fun onMileageChanged(value: TextFieldValue) {
        // Non-digits are stripped, so "12 5a00" becomes "12500". With a current value of 12000
        // that enables Next, but an empty or Int-overflowing text counts as -1 and disables it.
        val digits = value.text.filter(Char::isDigit)
        mutableUiState.update {
            it.copy(mileage = value.copy(text = digits), nextEnabled = (digits.toIntOrNull() ?: -1) >= currentMileage)
        }
    }

    fun onNextClick() {
        val mileage = uiState.value.mileage.text.toIntOrNull()
        // This is checked again here because the text may be empty or too large for Int. With a
        // current value of 12000, an entry of 11000 shows the toast.
        if (mileage == null || mileage < currentMileage) {
            mutableUiState.update { it.copy(event = MileageDialogUIState.MileageDialogEvent.Toast("Пробег не может быть меньше $currentMileage км", false)) }
        } else {
            mutableUiState.update { it.copy(event = MileageDialogUIState.MileageDialogEvent.NextEvent) }
        }
    }
}

/** Loads the event into the dialog's state. */
internal fun MileageDialogUIState.MileageDialogEvent.asEvent(): MileageDialogUIState.MileageDialogEvent = this
