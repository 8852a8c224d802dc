/*
 * Holds the vehicle page's state in one flow. Typing stores the trimmed VIN. Picking a photo
 * uploads it and keeps the returned URL as image. The button puts a navigation event carrying both
 * into the state. An event stays in the state until refresh sets it back to null, and an error
 * dialog stays until dismissDialog clears it.
 */
package vehicle.photo

import android.net.Uri
import androidx.lifecycle.viewModelScope
import app.common.RequestResult
import app.domain.ParkingApi
import app.navhost.AuthViewModel
import app.repository.RemoteRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/** The VIN / registration document page: keeps the VIN typed and uploads the document photo picked. */
class VehiclePhotoViewModel : AuthViewModel() {
    /**
     * Reuses the shared RemoteRepository instance, or creates one and stores it so later callers
     * get the same object.
     */
    private val repository: ParkingApi = RemoteRepository.instance ?: RemoteRepository().also { RemoteRepository.instance = it }
    private val mutableState = MutableStateFlow(AddVehicleUiState())
    val uiState = mutableState.asStateFlow()

    override fun refresh() {
        mutableState.update { it.copy(event = null) }
    }

    fun onVinChanged(vin: String) {
        mutableState.update { it.copy(vin = vin.trim()) }
    }

    fun onAddImageClick() {
        mutableState.update { it.copy(event = AddVehicleUiState.Event.RequestImage) }
    }

    /** A picked photo is uploaded; its URL is what the document is decoded from. */
    fun onImagePicked(file: String) {
        // Clears any earlier error dialog and shows loading before the upload starts; each branch
        // below sets isLoading back to false.
        mutableState.update { it.copy(isLoading = true, dialog = null) }
        viewModelScope.launch {
            // Success keeps the returned URL as image, an error shows its text in a dialog, and
            // any other result only stops loading.
            when (val result = executeWithRetry(3) { repository.saveDocument(file) }) {
                is RequestResult.SuccessResult -> mutableState.update { it.copy(isLoading = false, image = result.data) }
                is RequestResult.ErrorResult -> mutableState.update { it.copy(isLoading = false, dialog = AddVehicleUiState.Dialog.Error(result.text)) }
                else -> mutableState.update { it.copy(isLoading = false) }
            }
        }
    }

    fun onButtonClick() {
        val state = uiState.value
        // The click is ignored while an upload runs. Otherwise it needs an uploaded image or a VIN
        // of 6 to 17 characters: a 5-character VIN with no image does nothing, while any VIN
        // passes once image is set.
        if (state.isLoading || (state.image == null && state.vin.length !in 6..17)) return
        // Reads vin and image from the state inside update rather than the snapshot above, and
        // parses the image URL string to a Uri for the next page.
        mutableState.update { it.copy(event = throttleEvent(AddVehicleUiState.Event.NavigateNext(it.vin, it.image?.let(Uri::parse)))) }
    }

    fun dismissDialog() {
        mutableState.update { it.copy(dialog = null) }
    }
}
