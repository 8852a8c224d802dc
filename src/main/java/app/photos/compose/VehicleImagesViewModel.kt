/*
 * Backs a screen that lists one vehicle's photos: it loads the stored photo references, lets the
 * user add, re-upload, delete and reorder them, and saves the final list. All screen state sits in
 * one MutableStateFlow, exposed read-only as scope and again as images. The photo list is a
 * Compose mutable state inside that state object and is replaced in place, while the flow carries
 * loading, dialog, event and change flags. Requests run on viewModelScope through
 * executeWithRetry, and an error result becomes an error dialog. Navigation and picker requests go
 * out as one-shot events that refresh clears.
 */
package app.photos.compose

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.common.RequestResult.EmptyResult
import app.common.RequestResult.ErrorResult
import app.common.RequestResult.SuccessResult
import app.common.nullIfBlank
import app.domain.ParkingApi
import app.navhost.AuthViewModel
import app.holder.GsonUtils
import android.Manifest
import android.os.Build
import app.photos.compose.VehicleImagesState.Dialog
import app.photos.compose.VehicleImagesState.Image
import app.photos.compose.VehicleImagesState.Event.NavigateBack
import app.photos.compose.VehicleImagesState.Event.NavigateNext
import app.repository.RemoteRepository
import app.ui3.InputValue
import app.vehicle.list.AddVehicleImages
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import ru.zennetix.base.Analytics
import ru.zennetix.base.AnalyticsEvent
import java.util.UUID
import app.analytics.AnalyticsScreen

public class VehicleImagesViewModel(
    savedState: SavedStateHandle
) : AuthViewModel() {
    private val vehicleId: String = GsonUtils.restore(savedState, AddVehicleImages::class).id
    /**
     * Snapshot of the loaded list joined with "-", for example ["a","b"] gives "a-b". An empty
     * list joins to a blank string, which is stored as null.
     */
    private var imagesKey: String? = null
    private val stateFlow: MutableStateFlow<VehicleImagesState> =
        MutableStateFlow(VehicleImagesState())
    public val scope: StateFlow<VehicleImagesState> = stateFlow.asStateFlow()
    private val repository: ParkingApi = RemoteRepository.instance
        ?: RemoteRepository().also { RemoteRepository.instance = it }

    private val gallery = AnalyticsEvent.Builder(AnalyticsScreen.MYTECHGALLERY)

    /**
     * Creates Analytics first if it is missing, so the screen event below has an instance to send
     * through.
     */
    init {
        if (Analytics.instance == null) {
            Analytics.instance = Analytics()
        }
        val event = gallery.prepare()
        event.stamp()
        Analytics.send(event.build())
        loadImages()
    }

    override fun refresh() {
        stateFlow.update {
            // Clears an event the UI has already consumed, so it is not handled a second time.
            it.copy(event = null)
        }
    }

    public fun dismissDialog() {
        stateFlow.update {
            // Closing an error dialog also leaves the screen. Closing any other dialog only hides
            // it.
            it.copy(dialog = null, event = if (it.dialog is Dialog.Error) {
                throttleEvent(NavigateBack)
            } else {
                null
            })
        }
    }

    fun load() = loadImages()

    private fun loadImages() {
        stateFlow.update {
            it.copy(loading = true, dialog = null)
        }
        viewModelScope.launch {
            val result = executeWithRetry {
                repository.fetchDetails(vehicleId)
            }
            when (result) {
                is EmptyResult -> {}
                is ErrorResult -> {
                    stateFlow.update {
                        it.copy(loading = false, dialog = Dialog.Error(result.text))
                    }
                }
                is SuccessResult -> {
                    imagesKey = result.data.img.joinToString("-") { it }
                        .nullIfBlank()
                    stateFlow.update { state ->
                        state.copy(loading = false, showData = true, isImageUploaded = true, images = mutableStateOf(result.data.img.map {
                            // Each loaded photo gets a fresh random id and a Plain value.
                            // allUploaded skips Plain values, so photos from the server never
                            // count as pending.
                            Image(UUID.randomUUID().toString(), InputValue.Plain(it))
                        }))
                    }
                }
            }
        }
    }

    public fun ensureLoaded() {
        // Does nothing only while both loading and hasChanges are set. Otherwise, unsaved changes
        // ask for confirmation, and no changes navigate back at once.
        if (!scope.value.loading || !scope.value.hasChanges) {
            stateFlow.update {
                it.copy(event = if (it.hasChanges) null else throttleEvent(NavigateBack),
                    dialog = if (it.hasChanges) Dialog.CancelConfirmation else null)
            }
        }
    }

    public fun onNextClick() {
        // Reads the current value on every call, so the coroutine builds its request from the list
        // as it is at send time.
        fun state(): VehicleImagesState = scope.value
        if (state().images.value.isEmpty()) return stateFlow.update { it.copy(dialog = Dialog.ImageNotSelected()) }
        stateFlow.update { it.copy(loading = true, dialog = null) }
        viewModelScope.launch {
            val result = executeWithRetry {
                // Sends each model value in display order. This mixes server paths with results of
                // attachFile.
                repository.uploadPhotos(vehicleId, state().images.value.map {
                    it.model.value
                })
            }
            when (result) {
                is EmptyResult -> {}
                is ErrorResult -> {
                    stateFlow.update {
                        it.copy(loading = false, dialog = Dialog.Error(result.text))
                    }
                }
                is SuccessResult -> {
                    stateFlow.update {
                        it.copy(loading = false, event = throttleEvent(NavigateNext))
                    }
                }
            }
        }
    }

    public fun uploadImage() {
        fun state(): VehicleImagesState = scope.value
        // Uses the currentUploadedImage index, which addImage or onReload must set before calling
        // this.
        stateFlow.update { it.copy(loading = true) }
        viewModelScope.launch {
            val result = executeWithRetry {
                val state = state()
                repository.attachFile(state.images.value[state.currentUploadedImage].model.value)
            }
            when (result) {
                is EmptyResult -> {}
                is ErrorResult -> {
                    stateFlow.update {
                        // The photo keeps its not-uploaded flag, so onReload can try it again.
                        it.copy(loading = false)
                    }
                }
                is SuccessResult -> {
                    val state = state()
                    val updated = state.images.value.toMutableList()
                    // Keeps the item id, so the UI item stays the same while its value becomes the
                    // returned data flagged as uploaded.
                    updated[state.currentUploadedImage] =
                        Image(updated[state.currentUploadedImage].id, InputValue.Flagged(result.data, true))
                    state.images.value = updated
                    stateFlow.update {
                        it.copy(
                            loading = false,
                            hasChanges = imagesChanged(it.images.value),
                            isImageUploaded = allUploaded(it.images.value),
                            currentUploadedImage = -1
                        )
                    }
                }
            }
        }
    }

    private fun imagesChanged(images: List<Image>): Boolean =
        !(imagesKey == images.joinToString("-") { it.model.value }.nullIfBlank())

    val images get() = scope

    fun onBackClick() = ensureLoaded()

    /** Leaves without saving, after the user agreed to drop the changes. */
    fun cancel() {
        stateFlow.update { it.copy(dialog = null, event = throttleEvent(NavigateBack)) }
    }

    fun onAddImageClick() {
        // The list is capped at 30 photos.
        if (scope.value.images.value.size >= 30) return
        // Android 13 and later use READ_MEDIA_IMAGES in place of the storage permission.
        val permission = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) Manifest.permission.READ_MEDIA_IMAGES
            else Manifest.permission.READ_EXTERNAL_STORAGE
        stateFlow.update { it.copy(event = VehicleImagesState.Event.PickImage(permission)) }
    }

    /** A picked photo goes first in the list and is uploaded at once. */
    fun addImage(file: String) {
        val state = scope.value
        if (state.images.value.size >= 30) return
        // The new photo starts flagged as not uploaded.
        state.images.value = listOf(Image(UUID.randomUUID().toString(), InputValue.Flagged(file, false))) + state.images.value
        // scrollToIndex 0 asks the UI to scroll to the new first item. onScrollingToIndex sets it
        // back to -1.
        stateFlow.update { it.copy(currentUploadedImage = 0, scrollToIndex = 0, isImageUploaded = false) }
        uploadImage()
    }

    fun onReload(index: Int) {
        stateFlow.update { it.copy(currentUploadedImage = index) }
        uploadImage()
    }

    fun onDeleteClick(index: Int) {
        val images = scope.value.images
        // Removes by position. An index outside the list removes nothing.
        images.value = images.value.filterIndexed { i, _ -> i != index }
        stateFlow.update { it.copy(hasChanges = imagesChanged(images.value), isImageUploaded = allUploaded(images.value)) }
    }

    fun move(from: Int, to: Int) {
        val images = scope.value.images
        // For [a,b,c] with from 0 and to 2, removing a leaves [b,c], and inserting it at 2 gives
        // [b,c,a].
        images.value = images.value.toMutableList().apply { add(to, removeAt(from)) }
        stateFlow.update { it.copy(hasChanges = imagesChanged(images.value)) }
    }

    fun onScrollingToIndex() {
        // Called once the UI has scrolled, so the same scroll is not repeated.
        stateFlow.update { it.copy(scrollToIndex = -1) }
    }

    private companion object {
        // True when every uploaded image carries the enabled flag.
        private fun allUploaded(image: List<Image>): Boolean {
            val uploaded = image.mapNotNull {
                it.model as? InputValue.Flagged
            }
            // For [Plain, Flagged(true), Flagged(false)], uploaded has size 2 but only one is
            // enabled, so the result is false. A list with no Flagged values gives true.
            return uploaded.size == uploaded.count {
                it.enabled
            }
        }
    }
}
