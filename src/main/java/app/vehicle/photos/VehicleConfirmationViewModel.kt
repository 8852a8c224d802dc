/*
 * Drives the screen on which two photos are picked, uploaded and sent to confirm a vehicle's
 * owner. All state lives in one DialogUiState flow that the UI reads. cameraSide records which
 * slot the next picked file fills, so a left or right click handler must run before onPickImage.
 * Each picked file is first shown as loading, then replaced by the value saveDocument returns.
 * onSubmitClick sends both stored values with the id and mileage from the restored arguments, and
 * a success dialog turns into NavigateNext when it is dismissed.
 */
package app.vehicle.photos

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.domain.ParkingApi
import app.navhost.AuthViewModel
import app.repository.RemoteRepository
import app.holder.GsonUtils
import app.vehicle.VehicleConfirmationBody
import android.Manifest
import android.os.Build
import app.vehicle.list.ConfirmVehicle
import app.common.RequestResult
import app.ui3.PhotoLoadStatus
import app.vehicle.photos.DialogUiState.Event as DialogEvent
import app.vehicle.photos.DialogUiState.DialogMessage
import ru.zennetix.base.Analytics
import ru.zennetix.ui.vehicle.AddVehicleType

class VehicleConfirmationViewModel(
    savedStateHandle: SavedStateHandle
) : AuthViewModel() {
    /**
     * Reuses the shared RemoteRepository instance, creating and storing one on first use.
     */
    private val repository: ParkingApi = RemoteRepository.instance
        ?: RemoteRepository().also { RemoteRepository.instance = it }
    private val args = GsonUtils.restore(savedStateHandle, ConfirmVehicle::class)
    // true while the picked image goes to the left slot, false for the right one
    private var cameraSide: Boolean = false
    /**
     * For type DOCUMENT the left slot holds args.value from the start, while any other type leaves
     * it null. leftImageEnabled is true only for VIN.
     */
    private val _uiState = MutableStateFlow(
        DialogUiState(
            leftImage = if (args.type != AddVehicleType.DOCUMENT) null else args.value,
            leftImageState = PhotoLoadStatus.SUCCESS,
            leftImageEnabled = args.type == AddVehicleType.VIN
        )
    )
    val uiState = _uiState.asStateFlow()

    init {
        // Logs the double-owner add-car event once per view model, creating the shared Analytics
        // instance if it is missing.
        if (Analytics.instance == null) Analytics.instance = Analytics()
        Analytics.logEvent(Analytics.Event.ADDCAR_DOUBLE_OWNER)
    }

    override fun refresh() {
        // Clears only the pending event. Images and dialog stay.
        _uiState.update {
            it.copy(event = null)
        }
    }

    fun onSuccessConfirmed() {
        // Closing a SuccessMessage moves on with NavigateNext, while closing any other dialog
        // leaves no event. Either way the dialog is cleared.
        _uiState.update {
            it.copy(
                event = if (it.dialog is DialogMessage.SuccessMessage)
                    DialogEvent.NavigateNext
                else
                    null,
                dialog = null
            )
        }
    }

    fun onAddRightImage() {
        // Points the next picked file at the right slot before asking for gallery permission.
        cameraSide = false
        _uiState.update {
            it.copy(event = throttleEvent(DialogEvent.RequestPermission(galleryPermission)))
        }
    }

    fun onPickImage(file: String) {
        // The chosen slot first gets the local file path with LOADING status, and any open dialog
        // is closed.
        if (cameraSide)
            _uiState.update {
                it.copy(
                    loading = true,
                    leftImage = file,
                    leftImageState = PhotoLoadStatus.LOADING,
                    dialog = null
                )
            }
        else
            _uiState.update {
                it.copy(
                    loading = true,
                    rightImage = file,
                    rightImageState = PhotoLoadStatus.LOADING,
                    dialog = null
                )
            }

        // On success the slot's path is replaced by the returned data. On error the path is kept
        // and the status set to ERROR, so the reload handlers can send it again.
        viewModelScope.launch {
            val res = executeWithRetry(3) {
                repository.saveDocument(file)
            }
            when (res) {
                is RequestResult.SuccessResult -> {
                    if (cameraSide)
                        _uiState.update {
                            it.copy(
                                loading = false,
                                leftImage = res.data,
                                leftImageState = PhotoLoadStatus.SUCCESS
                            )
                        }
                    else
                        _uiState.update {
                            it.copy(
                                loading = false,
                                rightImage = res.data,
                                rightImageState = PhotoLoadStatus.SUCCESS
                            )
                        }
                }

                is RequestResult.ErrorResult -> {
                    if (cameraSide)
                        _uiState.update {
                            it.copy(
                                loading = false,
                                leftImageState = PhotoLoadStatus.ERROR
                            )
                        }
                    else
                        _uiState.update {
                            it.copy(
                                loading = false,
                                rightImageState = PhotoLoadStatus.ERROR
                            )
                        }
                }

                else -> Unit
            }
        }
    }

    fun showPickImageMessage() {
        _uiState.update {
            it.copy(
                dialog = DialogMessage.PickImageMessage
            )
        }
    }

    /**
     * From the TIRAMISU API level on, the image-media permission is requested, and below it
     * external-storage read access. It is set during construction, before any handler can use it.
     */
    private val galleryPermission = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
        Manifest.permission.READ_MEDIA_IMAGES else Manifest.permission.READ_EXTERNAL_STORAGE

    /**
     * Same as tapping the right-side add button.
     */
    fun onClickImage() = onAddRightImage()

    fun onLeftImageClick() {
        cameraSide = true
        _uiState.update { it.copy(event = throttleEvent(DialogEvent.RequestPermission(galleryPermission))) }
    }

    /** Gallery access given: the picker opens; refused: the dialog that leads to the settings. */
    fun onPermissionResult(granted: Boolean) {
        if (granted) showPickImageMessage()
        else _uiState.update { it.copy(event = DialogEvent.ShowPermissionDialog) }
    }

    /** Sends the photo that failed again. */
    fun onLeftReload() {
        // Resends whatever the left slot holds. With an empty slot nothing happens.
        cameraSide = true
        uiState.value.leftImage?.let(::onPickImage)
    }

    fun onReload() {
        cameraSide = false
        uiState.value.rightImage?.let(::onPickImage)
    }

    fun onLeftCancel() {
        // Empties the slot and resets its status to SUCCESS, which also drops an earlier ERROR.
        _uiState.update { it.copy(leftImage = null, leftImageState = PhotoLoadStatus.SUCCESS) }
    }

    fun onCancel() {
        _uiState.update { it.copy(rightImage = null, rightImageState = PhotoLoadStatus.SUCCESS) }
    }

    fun onPickImageError() {
        _uiState.update { it.copy(dialog = DialogMessage.TextMessage("Не удалось получить фотографию")) }
    }

    fun dismissDialog() = onSuccessConfirmed()

    /** Leaving without sending closes the confirmation. */
    fun onCancelClick() {
        _uiState.update { it.copy(event = throttleEvent(DialogEvent.NavigateNext), dialog = null) }
    }

    /** Sends both sides of the registration document: the owner is checked by the dealer. */
    fun onSubmitClick() {
        val state = uiState.value
        // Submitting does nothing unless both slots hold a value.
        val front = state.leftImage ?: return
        val back = state.rightImage ?: return
        // loading is set and any dialog closed before the request starts.
        _uiState.update { it.copy(loading = true, dialog = null) }
        viewModelScope.launch {
            // The body takes id, mileage, then front and back. Success shows res.data in a success
            // dialog, error shows res.text, and any other result only ends loading.
            when (val res = executeWithRetry(3) { repository.confirmOwner(VehicleConfirmationBody(args.id, args.mileage, front, back)) }) {
                is RequestResult.SuccessResult -> _uiState.update { it.copy(loading = false, dialog = DialogMessage.SuccessMessage(res.data)) }
                is RequestResult.ErrorResult -> _uiState.update { it.copy(loading = false, dialog = DialogMessage.TextMessage(res.text)) }
                else -> _uiState.update { it.copy(loading = false) }
            }
        }
    }
}
