/*
 * Routes a single-argument UI callback to one of eleven handlers. The handler is chosen by id, and
 * each one casts b to a specific view model and p1 to an index, key code or string. Most handlers
 * change state only through uiState.update with a copy of the current state. Some also start
 * coroutines in viewModelScope to save data or toggle favorites. Every path returns Unit.
 */
package employee.parking

import A9.l_2
import analytics.AnalyticsKey
import androidx.lifecycle.viewModelScope
import app.blog.item.BlogItemViewModel
import app.blog.BlogListViewModel
import app.catalog2.CarCatalogUIState
import app.catalog2.CarCatalogViewModel
import app.common.DateFormats
import common.toServiceName
import catalog.favorite.CatalogFavoriteViewModel
import app.ui3.PinCodeModel
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.model.News
import catalog.moto.list.MotoCatalogUiState
import catalog.moto.list.MotoCatalogViewModel
import news.NewsListUiState
import news.NewsListViewModel
import app.paging.LoadMode
import ui.pincode.create.CreatePinCodeViewModel
import ru.zennetix.base.Analytics
import app.ui.parking.EmployeeParkingPeriodUiState
import app.ui.parking.EmployeeParkingPeriodViewModel
import app.settings.AppSettingsViewModel
import app.parking.edit.EditVehicleViewModel
import app.codeinput.CodeViewModel

/**
 * Bound function reference shared by several screens; [id] selects which
 * view model handler runs for the bound receiver.
 */
class StateUpdateLambda(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    val id: Int,
) : l_2(arity, flags, owner, receiver, name, signature), (Any?) -> Any? {

    /**
     * Integer arguments are cast to Number and then converted with toInt, so any boxed numeric
     * type is accepted. A wrong argument type or view model type throws ClassCastException. Any id
     * outside 0..10 falls through to the parking-period handler in else.
     */
    override fun invoke(p1: Any?): Any? {
        when (id) {
            0 -> {
                val selectedItem = (p1 as Number).toInt()
                val viewModel = b as EmployeeParkingViewModel
                // Choosing the filter that is already active does nothing. For example, with
                // filterIndex 1, choosing 2 stores 2 in appConfig and filterIndex, then reloads
                // the list.
                if (viewModel.filterIndex != selectedItem) {
                    if (viewModel.filterIndex != selectedItem) {
                        viewModel.appConfig.employeeFilterIndex = selectedItem
                    }
                    viewModel.filterIndex = selectedItem
                    // filterIndex is assigned before load, so the reload reads the new filter.
                    viewModel.load(LoadMode.FROM_SCRATCH)
                }
            }

            1 -> {
                val selectedItem = (p1 as Number).toInt()
                val viewModel = b as EditVehicleViewModel
                // Only selectedItem changes, and every other field is copied as is.
                viewModel.uiState.update { it.copy(selectedItem = selectedItem) }
            }

            2 -> {
                val link = p1 as String
                val viewModel = b as BlogItemViewModel
                viewModel.handleLink(link)
            }

            3 -> {
                val selectedTab = (p1 as Number).toInt()
                val viewModel = b as BlogListViewModel
                // The tab index is set before the reload, so the load reads it. Unlike id 0,
                // choosing the same tab again still reloads.
                viewModel.selectedIndex = selectedTab
                viewModel.load(LoadMode.FROM_SCRATCH)
            }

            4 -> {
                val idx = (p1 as Number).toInt()
                val viewModel = b as CarCatalogViewModel
                // The item is read before the update, so an index outside items throws
                // IndexOutOfBoundsException before any state changes. The navigation event passes
                // through throttleEvent.
                val item = viewModel.items[idx]
                viewModel.uiState.update {
                    it.copy(event = viewModel.throttleEvent(
                        CarCatalogUIState.Event.NavigateToItem(item.uid))
                    )
                }
            }

            5 -> {
                val s = p1 as String
                val viewModel = b as CodeViewModel
                viewModel.onCodeChanged(s)
            }

            6 -> {
                val idx = (p1 as Number).toInt()
                val viewModel = b as CatalogFavoriteViewModel
                // isLoading is set synchronously before the coroutine starts, so further taps are
                // dropped while it is true. This branch never clears it.
                if (!viewModel.isLoading) {
                    viewModel.isLoading = true
                    // The item is captured here, outside the coroutine, so the coroutine works
                    // with the element present at tap time.
                    val item = viewModel.items[idx]
                    viewModel.uiState.update {
                        it.copy(loading = it.loading.copy(loading = true))
                    }

                    viewModel.viewModelScope.launch {
                        viewModel.onItemFavoriteClick(item)
                    }
                }
            }

            7 -> {
                val x = (p1 as Number).toInt()
                val viewModel = b as MotoCatalogViewModel
                val bannerId = viewModel.items[x].getBannerList()
                // The Analytics singleton is created on first use, before send runs.
                if (Analytics.instance == null) {
                    Analytics.instance = Analytics()
                }
                // The analytics event is built from the PROMOBANNER key plus the banner list's
                // string form passed through toServiceName. Navigation to that banner follows the
                // event.
                Analytics.send(viewModel.analytics.builder().apply {
                    add(AnalyticsKey.PROMOBANNER)
                    add(bannerId.toString().toServiceName())
                }.build())
                viewModel.uiState.update {
                    it.copy(event = viewModel.throttleEvent(MotoCatalogUiState.Event.NavigateToBanner(bannerId)))
                }
            }

            8 -> {
                val selectedIndex = (p1 as Number).toInt()
                val viewModel = b as NewsListViewModel
                viewModel.uiState.update {
                    // Here the lookup runs inside the update lambda, and each element must be a
                    // News or the cast throws.
                    val item = viewModel.items[selectedIndex] as News
                    it.copy(event = viewModel.throttleEvent(NewsListUiState.Event.NavigateNext(item.id)))
                }
            }

            9 -> {
                val keyCode = (p1 as Number).toInt()
                val viewModel = b as CreatePinCodeViewModel
                // PIN entry has two phases. For example, code "123" plus key 4 gives "1234", which
                // reaches length 4 and switches to the repeat phase with a fresh PinCodeModel. The
                // key code is appended to the string in decimal form.
                viewModel.uiState.update { state ->
                    val isRepeatingCode = state.isRepeatingCode
                    val code = state.code
                    if (isRepeatingCode) {
                        val repeatedCode = state.repeatedCode + keyCode
                        val size = repeatedCode.length
                        // The comparison runs only once the repeated entry reaches four
                        // characters. A match sets loading and saves the values taken from the new
                        // state. A mismatch clears the repeated entry, resets filled to 0 and
                        // shows the error title, while keeping code and the repeat phase.
                        if (size == 4) {
                            if (repeatedCode == code) {
                                state.copy(
                                    loading = true,
                                    pinCodeModel = state.pinCodeModel.copy(filled = size),
                                    repeatedCode = repeatedCode,
                                ).also { next ->
                                    viewModel.viewModelScope.launch {
                                        viewModel.savePassCode(next.code, next.repeatedCode)
                                    }
                                }
                            } else {
                                state.copy(
                                    pinCodeModel = state.pinCodeModel.copy(title = "Неверный PIN-код", filled = 0),
                                    repeatedCode = "",
                                )
                            }
                        } else {
                            // With fewer than four repeated characters, only the progress and
                            // title change.
                            state.copy(
                                pinCodeModel = state.pinCodeModel.copy(
                                    title = "Повторите PIN-код",
                                    filled = size,
                                ),
                                repeatedCode = repeatedCode,
                            )
                        }
                    } else {
                        val str = code + keyCode
                        if (str.length == 4) {
                            // Starting the repeat phase also clears any pending event.
                            state.copy(
                                pinCodeModel = PinCodeModel(title = "Повторите PIN-код"),
                                code = str,
                                isRepeatingCode = true,
                                event = null,
                            )
                        } else {
                            state.copy(
                                pinCodeModel = state.pinCodeModel.copy(filled = str.length),
                                code = str,
                            )
                        }
                    }
                }
            }

            10 -> {
                val selected = (p1 as Number).toInt()
                val viewModel = b as AppSettingsViewModel
                // The list position maps through timeslotIds to the id that is passed on as a
                // Long. The loading flag is set before the coroutine starts.
                val idx = viewModel.timeslotIds[selected].toLong()
                viewModel.uiState.update { it.copy(loading = true) }
                viewModel.viewModelScope.launch {
                    viewModel.cacheItemSelected(idx)
                }
            }

            else -> {
                val sel = (p1 as Number).toInt()
                val viewModel = b as EmployeeParkingPeriodViewModel
                // Reselecting the current period is a no-op. The check reads viewModel.uiState,
                // not the repository's state.
                if ((viewModel.uiState.value as EmployeeParkingPeriodUiState).selectedPeriod == sel) {
                    return Unit
                }

                viewModel.uiState.update { state ->
                    state.copy(
                        selectedPeriod = sel,
                        periods = viewModel.selectedPeriod?.periods?.getOrNull(sel)?.items?.map {
                            EmployeeParkingPeriodUiState.Period(
                                it.title,
                                "${DateFormats.get().format(it.from)} — ${DateFormats.get().format(it.to)}",
                            )
                        },
                        selectedIndex = -1,
                    )
                }
            }
        }
        // Branches that finish normally reach this shared return.
        return Unit
    }
}
