/*
 * Drives the screen that confirms one inventory item. load fetches the nomenclature, plus the zone
 * list when the item needs a zone, into searchResult and locations, then publishes them through
 * the single MutableStateFlow state that the screen reads as stateFlow. Count, zone and photo
 * input update state, and buttonEnabled is recomputed with canSubmit after each change.
 * submitWithComment either calls saveItem at once or, when a geotag is needed and no fix is held,
 * records submitMode and shows a GPS dialog or emits location requests. saveItem builds the item
 * from the current state and sends it, and one-shot events and dialogs are cleared by refresh and
 * dismissDialog.
 */
package app.inventory.item

import android.location.Location
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.common.DisplayedException
import app.common.RequestResult
import app.domain.CatalogApi
import app.domain.CoverModel.CoverItem.TaskItemStatus
import app.domain.SearchNomenclatureResult as NomenclatureSearchResult
import app.holder.GsonUtils
import app.inventory3.ItemDetailsDialogModel
import app.inventory3.NomenclatureModel
import app.model.Zone
import app.navhost.AuthViewModel
import app.repository.TaskRemoteDataSource
import app.ui.screens.InventoryItem
import app.ui3.InputValue
import app.ui3.allImagesLoaded
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import util.Logger2
import java.util.Date

/** At most this many photos are taken of one item. */
private const val MAX_PHOTOS = 10

/**
 * Confirms one nomenclature of an inventory (route InventoryItem): the counted quantity, the
 * zone when the item needs one, photos, and the GPS fix when the item asks for it.
 */
class InventoryItemViewModel(savedStateHandle: SavedStateHandle) : AuthViewModel(){

    /**
     * The id and code decoded here identify the item for every request in load and saveItem.
     */
    private val args = GsonUtils.fromSavedState(savedStateHandle, InventoryItem::class)
    internal val repository: CatalogApi = TaskRemoteDataSource.getInstance()
    /**
     * The state starts with loading on and showData off until load succeeds; uploadingImageIndex
     * starts at -1, outside any image index.
     */
    internal val state = MutableStateFlow(
        InventoryItemUIState(
            id = args.id,
            loading = true,
            showData = false,
            dataItems = emptyList(),
            countText = "",
            location = "",
            locations = emptyList(),
            images = emptyList(),
            uploadingImageIndex = -1,
            event = null,
            dialog = null,
            buttonEnabled = false
        )
    )

    val stateFlow = state.asStateFlow()

    /**
     * Cached by load and reused on later loads; canSubmit, onMismatchClick, submitWithComment and
     * saveItem all read the nomenclature from it.
     */
    private var searchResult: NomenclatureSearchResult? = null
    /**
     * Filled at most once, and only for items whose nomenclature has needLocation set;
     * selectedLocationIndex indexes into it.
     */
    private var locations: List<Zone> = emptyList()
    /**
     * -1 means no zone is chosen: canSubmit then fails for items that need a zone, and saveItem
     * sends a null zone.
     */
    var selectedLocationIndex: Int = -1
    /**
     * When set, submitWithComment saves at once and saveItem sends its latitude and longitude.
     */
    var requestedLocation: Location? = null
    /**
     * Holds the delayed network fallback; requestLocation cancels the previous one so only one is
     * pending.
     */
    internal var locationJob: Job? = null
    /**
     * Remembers which kind of submit is waiting for a location; saveItem resets it to
     * SubmitModeNone.
     */
    var submitMode: SubmitMode = SubmitMode.SubmitModeNone
    /** Whether GPS is on, as the screen last reported it. */
    var flag: Boolean = true

    /**
     * load runs once when the view model is created.
     */
    init {
        load()
    }

    /**
     * Clearing the event keeps a consumed event from being handled again.
     */
    override fun refresh() {
        state.update { it.copy(event = null) }
    }

    fun dismissDialog() {
        state.update { it.copy(dialog = null) }
    }

    fun onBackClick() {
        // The dialog is cleared too, so Cancel in the warning dialog both closes it and leaves the
        // screen.
        state.update { it.copy(event = throttleEvent(InventoryItemUIState.Event.NavigateBack), dialog = null) }
    }

    /**
     * Example: count "5", only Plain images and no zone needed gives true, because none of the
     * images is Flagged.
     */
    fun canSubmit(comment: String, images: List<InputValue>): Boolean {
        // A quantity is required. Photos, when taken, must all be uploaded; a zone must be chosen
        // when the item needs one.
        return comment.isNotBlank() &&
                (images.allImagesLoaded() || images.none { it is InputValue.Flagged }) &&
                (searchResult?.nomenclature?.needLocation != true || selectedLocationIndex >= 0)
    }

    /**
     * Reads the already-updated state, so it must run after the count, image or zone change it
     * depends on.
     */
    private fun updateButton() = state.update { it.copy(buttonEnabled = canSubmit(it.countText, it.images)) }

    fun onCountChanged(text: String) {
        // Non-digits are dropped, so "1a2" becomes "12"; saveItem's toIntOrNull then yields null,
        // and so 0, only for an empty or too long count.
        state.update { it.copy(countText = text.filter(Char::isDigit)) }
        updateButton()
    }

    fun onLocationChanged(index: Int) {
        // The index is set before updateButton so that canSubmit sees it; an index outside the
        // list shows an empty zone title.
        selectedLocationIndex = index
        state.update { it.copy(location = locations.getOrNull(index)?.title.orEmpty()) }
        updateButton()
    }

    /**
     * Загрузка номенклатуры и, если для нее нужна локация, списка локаций.
     */
    fun load() {
        // The loader is shown and any earlier error dialog is removed before the request starts.
        state.update { it.copy(loading = true, dialog = null) }

        viewModelScope.launch {
            when (val response = executeWithRetry(3) {
                // A cached result skips the nomenclature request, so a repeated load can go
                // straight to fetching the zones.
                val result = searchResult ?: repository.saveCarFavorite(args.id, args.code)

                if (result != null && result.nomenclature.needLocation && locations.isEmpty()) {
                    val loadedLocations = repository.fetchZones()

                    if (loadedLocations.isEmpty()) {
                        // Throwing here skips the caching below, so the next load asks for the
                        // nomenclature and the zones again.
                        throw DisplayedException("Список локаций пуст")
                    }

                    locations = loadedLocations
                }

                // Cached only after the zones, when needed, have loaded.
                searchResult = result
                result
            }) {
                is RequestResult.SuccessResult -> {
                    val data = response.data
                    // Null data means that no nomenclature matched the code, which gives the
                    // search error dialog below.
                    if (data != null) {
                        val car = data.nomenclature

                        state.update {
                            it.copy(
                                loading = false,
                                showData = true,
                                dataItems = car.items.map { value ->
                                    ItemRowModel(
                                        title = value.key,
                                        value = value.value
                                    )
                                },
                                countText = "",
                                location = "",
                                locations = locations.map(Zone::title),
                                images = car.photos.map(InputValue::Plain),
                                // Предупреждение, если ОС уже обработано или не входит в текущую инвентаризацию
                                dialog = if (car.statusItem == TaskItemStatus.NOT_PROCESSED && data.isInCurrentInventory) {
                                    // No dialog appears only for an item that is NOT_PROCESSED and
                                    // in the current inventory; every other case gets the warning.
                                    null
                                } else {
                                    // The count shows the fact quantity against the accounting
                                    // quantity, for example "3 из 5"; its text depends on
                                    // isInCurrentInventory.
                                    InventoryItemUIState.Dialog.Warning(
                                        SecondScanDialogModel(
                                            id = car.qrCode,
                                            count = "${car.factQuantity} из ${car.uchQuantity}",
                                            text = if (data.isInCurrentInventory) "Данное ОС уже было отсканировано в текущей инвентаризации. Продолжить?" else "Данное ОС не найдено в текущей инвентаризации и будет добавлено. Продолжить?",
                                            nomenclatureModel = NomenclatureModel(car.title, car.sub),
                                            onNextClick = this@InventoryItemViewModel::dismissDialog,
                                            onCancelClick = this@InventoryItemViewModel::onBackClick
                                        )
                                    )
                                }
                            )
                        }
                    } else {
                        // loading is turned off so the error dialog is not hidden behind the
                        // loader.
                        state.update {
                            it.copy(
                                loading = false,
                                dialog = InventoryItemUIState.Dialog.SearchError(
                                    "Не найдена номенклатура по коду ${args.code}"
                                )
                            )
                        }
                    }
                }

                is RequestResult.ErrorResult -> state.update {
                    // The error text from the result is shown in a dialog.
                    it.copy(
                        loading = false,
                        dialog = InventoryItemUIState.Dialog.Error(response.text)
                    )
                }

                is RequestResult.EmptyResult -> {}
            }
        }
    }

    /** Asks the screen for a photo of the item, up to [MAX_PHOTOS]. */
    fun onAddPhotoClick() {
        // Once 10 images are held, no photo request is emitted.
        if (state.value.images.size >= MAX_PHOTOS) return
        state.update { it.copy(event = throttleEvent(InventoryItemUIState.Event.MakePhoto)) }
    }

    /** A taken photo (a file at [path]) joins the strip and is uploaded. */
    fun onPhotoTaken(path: String?) {
        if (path == null) return
        // The new photo is put first, so index 0 is the one being uploaded; the button stays off
        // until canSubmit is run again.
        state.update {
            it.copy(
                loading = true,
                images = listOf<InputValue>(InputValue.Flagged(path, false)) + it.images,
                uploadingImageIndex = 0,
                buttonEnabled = false
            )
        }
        // upload receives this view model and the file path of the new photo.
        viewModelScope.launch { upload(this@InventoryItemViewModel, path) }
    }

    /** Uploads again a photo whose upload failed. */
    fun onImageClick(index: Int) {
        val image = state.value.images.getOrNull(index) as? InputValue.Flagged ?: return
        // Only photos whose enabled flag is false are uploaded again; saveItem sends only photos
        // whose flag is true.
        if (image.enabled) return
        state.update { it.copy(loading = true, uploadingImageIndex = index) }
        viewModelScope.launch { upload(this@InventoryItemViewModel, image.value) }
    }

    fun onImageRemove(index: Int) {
        // The button is recomputed, since removing a photo can change the result of canSubmit.
        state.update { it.copy(images = it.images.filterIndexed { i, _ -> i != index }) }
        updateButton()
    }

    /** "Подтверждаю": the item is saved as counted. */
    fun onConfirmClick() {
        // A null comment leads to SubmitModeNormal when a location has to be waited for.
        submitWithComment(null, true)
    }

    /** "Есть несоответствие": a comment on the mismatch is asked for first. */
    fun onMismatchClick() {
        // Nothing happens until load has cached a nomenclature.
        val car = searchResult?.nomenclature ?: return
        state.update {
            it.copy(
                dialog = InventoryItemUIState.Dialog.Submit(
                    ItemDetailsDialogModel(
                        qrcode = car.qrCode,
                        count = it.countText,
                        nomenclature = NomenclatureModel(car.title, car.sub),
                        userIcon = null,
                        userName = "",
                        status = 0,
                        comment = null,
                        images = emptyList(),
                        onSubmitComment = { comment -> submitWithComment(comment, false) },
                        buttonTitle = "Отмена",
                        onButtonClick = ::dismissDialog,
                    )
                )
            )
        }
    }

    fun onGpsStateChanged(enabled: Boolean) {
        // Read by submitWithComment to choose between the GPS dialog and a location request.
        flag = enabled
    }

    fun submitWithComment(comment: String?, submit: Boolean) {
        // Closes the comment dialog before saving or waiting for a location.
        dismissDialog()

        // Without the need for a geotag the item is saved at once.
        if (searchResult?.nomenclature?.needGeo != true) {
            saveItem(comment, submit)
            return
        }
        // Получаем локацию при отправке
        val currentLocation = requestedLocation
        if (currentLocation == null) {
            // Example: a mismatch comment "x" with submit false gives SubmitModeReject("x");
            // onConfirmClick gives SubmitModeNormal.
            submitMode = when {
                comment == null -> SubmitMode.SubmitModeNormal
                submit -> SubmitMode.SubmitModeWatermark(comment)
                else -> SubmitMode.SubmitModeReject(comment)
            }
            // With GPS reported off, the user sees the GPS dialog instead of a location request.
            if (!flag) {
                state.update { it.copy(dialog = InventoryItemUIState.Dialog.Gps) }
            } else {
                requestLocation()
            }
        } else {
            Logger2.log("GEO: геолокация получена (lat - ${currentLocation.latitude}, lng - ${requestedLocation?.longitude}) comment - $comment")
            saveItem(comment, submit)
        }
    }

    private fun requestLocation() {
        // The gps provider is asked first, with the loader shown.
        state.update {
            it.copy(
                loading = true,
                event = InventoryItemUIState.Event.RequestLocation("gps")
            )
        }

        // Геолокация: через 5 секунд запрашиваем локацию у провайдера network
        locationJob?.cancel()
        locationJob = viewModelScope.launch {
            // After 5000 ms without being cancelled, the job asks the network provider instead.
            delay(5000)
            state.update {
                it.copy(
                    loading = true,
                    event = InventoryItemUIState.Event.RequestLocation("network")
                )
            }
        }
    }

    fun saveItem(comment: String?, submit: Boolean) {
        // Reset first so a pending submit mode is not acted on after this save.
        submitMode = SubmitMode.SubmitModeNone
        state.update { it.copy(loading = true) }

        viewModelScope.launch {
            when (val response = executeWithRetry(3) {
                // checkNotNull throws IllegalStateException when no nomenclature has been loaded.
                val nomenclature = checkNotNull(searchResult?.nomenclature)
                val currentState = state.value

                // Example: count "" with images Flagged(a, true), Flagged(b, false) and Plain(c)
                // sends factQuantity 0 and photos [a]; Plain photos are not sent.
                val item = nomenclature.copy(
                    factQuantity = currentState.countText.toIntOrNull() ?: 0,
                    photos = currentState.images.mapNotNull { image ->
                        if ((image as? InputValue.Flagged)?.enabled == true) image.value else null
                    },
                    comment = comment?.trim(),
                    date = Date()
                )

                // The chosen zone title, or null when no zone was chosen.
                val locationName = if (selectedLocationIndex > -1) locations[selectedLocationIndex].title else null

                repository.searchCars(
                    id = args.id,
                    item = item,
                    submit = submit,
                    userZone = locationName,
                    latitude = requestedLocation?.latitude,
                    longitude = requestedLocation?.longitude
                )
            }) {
                is RequestResult.SuccessResult -> {
                    // loading is not reset on success. The screen reacts to the event instead.
                    state.update {
                        // Navigates back to the inventory by its id.
                        it.copy(event = InventoryItemUIState.Event.NavigateToInventory(args.id))
                    }
                }

                is RequestResult.EmptyResult -> {}

                is RequestResult.ErrorResult -> state.update {
                    // loading is turned off so the message dialog can be seen and the item can be
                    // submitted again.
                    it.copy(
                        loading = false,
                        dialog = InventoryItemUIState.Dialog.Message(response.text)
                    )
                }
            }
        }
    }

    /**
     * The two comment-carrying variants keep the text for a submit that waits for a location;
     * SubmitModeNone means nothing is waiting.
     */
    sealed class SubmitMode {
        data class SubmitModeWatermark(val comment: String) : SubmitMode()

        data class SubmitModeReject(val comment: String) : SubmitMode()

        data object SubmitModeNormal : SubmitMode()

        data object SubmitModeNone : SubmitMode()
    }
}
