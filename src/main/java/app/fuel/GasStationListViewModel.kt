/*
 * Drives the gas station list screen. load publishes a new loading state, runs a simulated request
 * in viewModelScope, and folds the RequestResult back into the single GasStationListUIState flow
 * exposed as uiState. The paging hooks treat any non-empty page as a sign that more can follow,
 * and let each new page replace the earlier items. dismissError and refresh only touch the dialog
 * and event fields.
 */
package app.fuel

import androidx.lifecycle.viewModelScope
import app.common.RequestResult
import app.common.StableList
import app.common.cast
import app.fuel.GasStationListUIState.DialogState
import app.fuel.GasStationListUIState.Event
import app.fuel.GasStationListUIState.Item
import app.paging.LoadMode
import app.paging.PagingController
import app.style.AppColors
import app.ui3.CarNumberModel
import app.ui3.EmployeeModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class GasStationListViewModel : PagingController<Item, Item>() {

    /**
     * Single source of state; every change goes through update on a copy.
     */
    private val state = MutableStateFlow(GasStationListUIState())
    val uiState = state.asStateFlow()
    /**
     * Counts request attempts across all loads; only the third attempt (count 2) throws.
     */
    private var callCount = 0

    init {
        // load runs before items below is initialized; the request block reads items only after
        // its delay(1000).
        load(LoadMode.FROM_SCRATCH)
    }

    val items = listOf(
        Item(
            model = FuelVehicle(
                id = "№ 2700012016",
                status = FuelVehicle.VehicleStatus.REQUEST,
                number = CarNumberModel("Х", "633", "ВР", "178"),
                employees = listOf(
                    EmployeeModel("Иванов Иван", "мастер-консультант", null)
                )
            ),
            fuel = Item.ItemContent.Tank()
        ),
        Item(
            model = FuelVehicle(
                id = "№ 2700065472",
                status = FuelVehicle.VehicleStatus.FUELED_UP,
                number = CarNumberModel("Х", "633", "ВР", "178"),
                employees = listOf(
                    EmployeeModel("Иванов Иван", "мастер-консультант", null),
                    EmployeeModel("Иванов Иван", "мастер-консультант", null)
                )
            ),
            fuel = Item.ItemContent.Data(
                StableList(
                    listOf(
                        Item.ItemContent.Data.Item("АИ-92", AppColors.fuel92, "15 л", 1.0f),
                        Item.ItemContent.Data.Item("АИ-95", AppColors.fuel95, "10 л", 0.75f),
                    )
                )
            )
        )
    )

    override fun refresh() {
        state.update { it.copy(event = null) }
    }

    /**
     * Any non-empty page counts as having more; only the empty page returned at offset 6 gives
     * false.
     */
    override fun hasMore(items: List<Item>): Boolean {
        return items.isNotEmpty()
    }

    /**
     * Ignores offset and earlier items: the result is a copy of the new page alone.
     */
    override fun mergeItems(
        offset: Int,
        items: List<Item>
    ): List<Item> {
        return items.toList()
    }

    fun dismissError() {
        // event becomes throttleEvent(CloseEvent) only when an Error dialog was open and is null
        // otherwise; the dialog is cleared either way.
        state.update {
            it.copy(
                event = (it.dialog as? DialogState.Error)?.let { throttleEvent(Event.CloseEvent) },
                dialog = null
            )
        }
    }

    fun load(mode: LoadMode) {
        val loading = nextLoadingState(mode, state.value.loadingState)
        // Publishes the loading state and clears any dialog before the request starts.
        state.update { it.copy(loadingState = loading, dialog = null) }
        viewModelScope.launch {
            // Simulated request: the third call fails, offset 6 yields an empty page
            val result = executeWithRetry(3) {
                delay(1000)
                if (callCount++ == 2) throw NullPointerException()
                if (loading.offset == 6) return@executeWithRetry emptyList()
                return@executeWithRetry StableList(items)
            }
            // EmptyResult leaves the state as published above; ErrorResult shows result.text in an
            // Error dialog; SuccessResult hands the items to onItemsLoaded.
            when (result) {
                is RequestResult.EmptyResult -> Unit
                is RequestResult.ErrorResult -> applyModeState(mode, loading) { newLoading ->
                    state.update { it.copy(loadingState = newLoading.cast(), dialog = DialogState.Error(result.text)) }
                }
                is RequestResult.SuccessResult -> onItemsLoaded(mode, result.data, loading) { newLoading ->
                    state.update { it.copy(loadingState = newLoading) }
                }
            }
        }
    }
}
