package app.inventory.item

import android.location.Location
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.bonus.DispatchingAction
import app.common.DisplayedException
import app.common.FormatUtils
import app.common.RequestResult
import app.domain.CatalogApi
import app.domain.CoverModel.CoverItem.TaskItemStatus
import app.domain.NomenclatureSearchResult
import app.holder.GsonUtils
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

class InventoryItemViewModel(savedStateHandle: SavedStateHandle) : AuthViewModel(){

    private val args = GsonUtils.fromSavedState(savedStateHandle, InventoryItem::class)
    private val repository: CatalogApi = TaskRemoteDataSource.create()
    private val locationSource = FormatUtils.getInstance()
    private val state = MutableStateFlow(
        InventoryItemUiState(
            itemId = args.id,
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

    private var searchResult: NomenclatureSearchResult? = null
    private var locations: List<Zone> = emptyList()
    /**
     * -1 means no zone selected. Other values index into locations.
     */
    var selectedLocationIndex: Int = -1
    var location: Location? = null
    private var locationJob: Job? = null
    var submitMode: SubmitMode = SubmitMode.Normal

    init {
        load()
    }

    override fun refresh() {
        // Clears the one-shot event so it is not handled twice.
        state.update { it.copy(event = null) }
    }

    fun dismissDialog() {
        state.update { it.copy(dialog = null) }
    }

    fun showBanner() {
        state.update {
            it.copy(
                event = throttleEvent(InventoryItemUiState.InventoryItemEvent.ShowBannerEvent),
                dialog = null
            )
        }
    }

    fun canSubmit(comment: String, images: List<InputValue>): Boolean {
        // Non-blank comment required. Elvis binds tighter than ==, so a comment that is not a
        // number, or is "0", skips the all-images-loaded check. Throws NullPointerException if
        // called before load has stored searchResult.
        return comment.isNotBlank() &&
                (allImagesLoaded(images) || comment.toIntOrNull() ?: 0 == 0) &&
                (!searchResult!!.nomenclature.requiresLocation || selectedLocationIndex >= 0)
    }

    /**
     * Загрузка номенклатуры и, если для нее нужна локация, списка локаций.
     */
    fun load() {
        state.update { it.copy(loading = true, dialog = null) }

        viewModelScope.launch {
            when (val response = executeWithRetry(3) {
                // A cached result is reused, so a retry or a repeated load does not fetch the
                // nomenclature again.
                val result = searchResult ?: repository.saveCarFavorite(args.id, args.code)

                // Zones are fetched only when the nomenclature needs a location and none are held
                // yet. A failed attempt leaves locations empty, so the next attempt tries again.
                if (result != null && result.nomenclature.requiresLocation && locations.isEmpty()) {
                    val loadedLocations = locationSource.loadData()

                    // An empty zone list is treated as an error, because a required location could
                    // never be selected.
                    if (loadedLocations.isEmpty()) {
                        throw DisplayedException("Список локаций пуст")
                    }

                    locations = loadedLocations
                }

                // A null result is stored as null, so the next load fetches again.
                searchResult = result
                result
            }) {
                is RequestResult.SuccessResult -> {
                    val data = response.data
                    if (data != null) {
                        val car = data.nomenclature

                        state.update {
                            it.copy(
                                loading = false,
                                dataItems = car.values.map { value ->
                                    ItemRowModel(
                                        title = value.title,
                                        value = value.value
                                    )
                                },
                                countText = car.number.toString(),
                                location = null,
                                locations = locations.map(Zone::title),
                                images = car.photos.map(InputValue::Plain),
                                // Предупреждение, если ОС уже обработано или не входит в текущую инвентаризацию
                                dialog = if (car.status == TaskItemStatus.NOT_PROCESSED && data.inCurrentInventory) {
                                    null
                                } else {
                                    InventoryItemUiState.InventoryItemDialog.InventoryItemWarningDialog(
                                        SecondScanDialogModel(
                                            code = car.code,
                                            shortDescription = car.number.toString(),
                                            description = if (data.inCurrentInventory) "Данное ОС уже было отсканировано в текущей инвентаризации. Продолжить?" else "Данное ОС не найдено в текущей инвентаризации и будет добавлено. Продолжить?",
                                            nomenclature = NomenclatureModel(car.name, car.description),
                                            onCancel = this@InventoryItemViewModel::dismissDialog,
                                            onOk = DispatchingAction(this@InventoryItemViewModel, 2)
                                        )
                                    )
                                }
                            )
                        }
                    } else {
                        state.update {
                            it.copy(
                                loading = false,
                                dialog = InventoryItemUiState.InventoryItemDialog.InventoryItemSearchErrorDialog(
                                    "Не найдена номенклатура по коду ${args.code}"
                                )
                            )
                        }
                    }
                }

                is RequestResult.ErrorResult -> state.update {
                    it.copy(
                        loading = false,
                        dialog = InventoryItemUiState.InventoryItemDialog.InventoryItemErrorDialog(response.text)
                    )
                }

                is RequestResult.EmptyResult -> {}
            }
        }
    }

    fun clearStatus() {
        state.update { it.copy(event = throttleEvent(InventoryItemUiState.InventoryItemEvent.MakePhotoEvent)) }
    }

    fun submitWithComment(comment: String?, submit: Boolean) {
        dismissDialog()

        if (comment != null) {
            // Получаем локацию при отправке
            val currentLocation = location
            // Without a fix, the choice and comment are kept in submitMode and location is
            // requested. Nothing is saved here.
            if (currentLocation == null) {
                submitMode = if (submit) {
                    SubmitMode.SubmitWithComment(comment)
                } else {
                    SubmitMode.Reject(comment)
                }
                requestLocation()
            } else {
                // Latitude is read from the local copy and longitude from the property.
                Logger2.log("GEO: геолокация получена (lat - ${currentLocation.latitude}, lng - ${location?.longitude}) comment - $comment")
                saveItem(comment, submit)
            }
        }
    }

    private fun requestLocation() {
        state.update {
            it.copy(
                loading = true,
                event = InventoryItemUiState.InventoryItemEvent.RequestLocationEvent("gps")
            )
        }

        // Геолокация: через 5 секунд запрашиваем локацию у провайдера network
        locationJob?.cancel()
        locationJob = viewModelScope.launch {
            // The first request asks "gps". If this job is not cancelled within 5000 ms, the
            // request is reissued with "network" and loading stays true.
            delay(5000)
            state.update {
                it.copy(
                    loading = true,
                    event = InventoryItemUiState.InventoryItemEvent.RequestLocationEvent("network")
                )
            }
        }
    }

    fun saveItem(comment: String?, submit: Boolean) {
        state.update { it.copy(loading = true) }

        viewModelScope.launch {
            when (val response = executeWithRetry(3) {
                // Throws IllegalStateException if load never produced a result.
                val nomenclature = checkNotNull(searchResult?.nomenclature)
                val currentState = state.value

                val item = nomenclature.copy(
                    enteredNumber = currentState.countText.toIntOrNull() ?: 0,
                    photos = currentState.images.mapNotNull { image ->
                        if ((image as? InputValue.Flagged)?.enabled == true) image.value else null
                    },
                    comment = comment?.trim(),
                    createdAt = Date()
                )

                // -1 means no zone chosen, and userZone is then sent as null.
                val locationName = if (selectedLocationIndex > -1) locations[selectedLocationIndex].title else null

                repository.searchCars(
                    id = args.id,
                    item = item,
                    submit = submit,
                    userZone = locationName,
                    latitude = location?.latitude,
                    longitude = location?.longitude
                )
            }) {
                is RequestResult.SuccessResult -> {
                    // loading is not reset on success. The screen reacts to ItemSavedEvent
                    // instead.
                    state.update {
                        it.copy(event = InventoryItemUiState.InventoryItemEvent.ItemSavedEvent(args.id))
                    }
                }

                is RequestResult.EmptyResult -> {}

                is RequestResult.ErrorResult -> state.update {
                    it.copy(
                        loading = false,
                        dialog = InventoryItemUiState.InventoryItemDialog.InventoryItemSaveErrorDialog(response.text)
                    )
                }
            }
        }
    }

    sealed class SubmitMode {
        data class SubmitWithComment(val comment: String) : SubmitMode()

        data class Reject(val comment: String) : SubmitMode()

        data object Normal : SubmitMode()

        data object Submit : SubmitMode()
    }
}
