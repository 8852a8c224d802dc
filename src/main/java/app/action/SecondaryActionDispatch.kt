/*
 * Routes a no-argument call to one of many view model actions or, in the fallback, to a support
 * dial. invoke switches on opcode, casts boundReceiver to the type that opcode expects, and then
 * refreshes, reloads, rewrites state through update or launches a coroutine. The constructor's
 * receiver must match the branch's cast, or invoke throws a ClassCastException. Unlike the other
 * branches, the fallback expects an Android Context. Branches that send analytics send the event
 * before touching UI state.
 */
package app.action

import app.camera.EditImageDialogViewModel
import app.functions.FunctionsViewModel
import app.parking.ParkingUiState
import app.actions.EmployeeParkingItemViewModel
import employee.parking.EmployeeParkingViewModel
import app.list.ItemListViewModel
import app.domain.CatalogRepository
import app.domain.FilterValue
import app.dashboard.EmployeeTimeViewModel
import app.contact.ServiceForLLCViewModel
import app.contact.ContactFormState
import catalog.car.item.CarCatalogItemViewModel
import app.catalog2.CarCatalogUIState.CarCatalogEvent
import app.catalog2.CarCatalogViewModel
import app.offers.MotoCatalogItemViewModel
import app.contact2.ManagerItemViewModel
import catalog.favorite.CatalogFavoriteViewModel
import app.login.PhoneUIState
import app.login.PhoneViewModel
import ui.main.HomeTabViewModel
import app.catalog.settings.CatalogSettingsUiState
import app.catalog.settings.CatalogSettingsViewModel
import app.splash.SplashNavigation
import ui.splash.SplashViewModel
import app.review2.ManagerReviewViewModel
import app.inventory2.InventoryUiState
import app.inventory2.InventoryViewModel
import app.inventory.item.InventoryItemViewModel
import ui.inventory.list.InventoryListViewModel
import inventory.sheet.InventorySheetViewModel
import app.product.ui.NomenclatureInfoViewModel
import app.review.ReviewViewModel
import app.news.filter.NewsFilterDialogViewModel
import ui.splash.Destination
import app.paging.LoadMode
import app.common.IntentUtils
import app.common.OneTimeEvent
import app.service.comment.ServiceCommentUiState
import compose.ServiceCommentViewModel
import app.functions.ServiceDateTimeViewModel
import ru.zennetix.base.Analytics
import ru.zennetix.ui.service.ServiceAnalyticEvent
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import androidx.lifecycle.viewModelScope
import android.content.Context
import java.util.Date
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Bound function reference that runs one of several view model actions, chosen by [opcode],
 * on its bound receiver.
 */
class SecondaryActionDispatch(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    val opcode: Int,
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), Function0<Unit> {
    /**
     * Opcodes beyond 28 reach the else branch, which casts the receiver to Context and calls
     * IntentUtils.dialSupport.
     */
    override fun invoke() {
        when (opcode) {
            0 -> (boundReceiver as ColleagueDetailsViewModel).refresh()
            1 -> {
                val viewModel = boundReceiver as EditImageDialogViewModel
                // A pendingEvent is handled when present; otherwise the action is cleared to null,
                // so a call with nothing pending only resets the action.
                val event = viewModel.pendingEvent
                if (event != null) {
                    viewModel.handle(event)
                } else {
                    viewModel.uiState.update { it.copy(action = null) }
                }
            }
            2 -> (boundReceiver as FunctionsViewModel).refresh()
            3 -> {
                val viewModel = boundReceiver as EmployeeParkingItemViewModel
                viewModel.uiState.update {
                    // A null item still emits CopyText, with an empty string in place of the name.
                    it.copy(action = viewModel.toEvent(ParkingUiState.Action.CopyText(viewModel.item?.name ?: "")))
                }
            }
            4 -> (boundReceiver as EmployeeParkingViewModel).refresh()
            5 -> (boundReceiver as ItemListViewModel).load(LoadMode.REFRESH)
            6 -> {
                val viewModel = boundReceiver as ReviewViewModel
                // Does nothing when employee is null; otherwise the non-null value is captured
                // here and passed to submit, after isLoading is set.
                val employee = viewModel.employee ?: return
                viewModel.state.update { it.copy(isLoading = true) }
                viewModel.viewModelScope.launch { viewModel.submit(employee) }
            }
            7 -> {
                val viewModel = boundReceiver as EmployeeTimeViewModel
                // Fills the times only while showData is false; once data is shown, the call
                // changes nothing.
                if (!viewModel.state.value.showData) {
                    viewModel.state.update { state ->
                        val time = EmployeeTimeViewModel.timeFormat.format(Date())
                        state.copy(
                            startTime = state.startTime.copy(text = time),
                            isStartTimeInvalid = time.length != 4,
                            endTime = state.endTime.copy(text = time),
                            isEndTimeInvalid = time.length != 4,
                        )
                    }
                }
            }
            8 -> {
                val viewModel = boundReceiver as ServiceCommentViewModel
                if (Analytics.instance == null) {
                    Analytics.instance = Analytics()
                }
                val builder = viewModel.analytics.event()
                builder.add(ServiceAnalyticEvent.CLICKNEXT)
                builder.add(
                    if (!viewModel.state.value.comment.isBlank()) {
                        ServiceAnalyticEvent.YES
                    } else {
                        ServiceAnalyticEvent.NO
                    },
                )
                Analytics.send(builder.build())
                // Next carries the request's serviceType, dealer, date, time and car, plus the
                // comment with surrounding whitespace trimmed, so "  late  " becomes "late".
                viewModel.mutableState.update { state ->
                    val request = viewModel.request
                    state.copy(
                        action = viewModel.toEvent(
                            ServiceCommentUiState.Action.Next(
                                request.serviceType,
                                request.dealer,
                                request.date,
                                request.time,
                                state.comment.trim(),
                                request.car,
                            ),
                        ),
                    )
                }
            }
            9 -> (boundReceiver as ServiceDateTimeViewModel).refresh()
            10 -> {
                val viewModel = boundReceiver as ServiceForLLCViewModel
                viewModel.state.update { state ->
                    val ids = viewModel.state.value.organizations
                        .takeIf { it.isNotEmpty() }
                        ?.joinToString(",")
                    // isSending is reset to false in the same update that emits the selection
                    // event.
                    state.copy(
                        event = viewModel.toEvent(ContactFormState.Event.SelectOrganizations(ids)),
                        isSending = false,
                    )
                }
            }
            11 -> {
                val viewModel = boundReceiver as InventoryViewModel
                // OpenFilter goes into state directly, without the toEvent wrapping other branches
                // use, and carries the current selectedFilter.
                viewModel.uiState.update { it.copy(action = InventoryUiState.Action.OpenFilter(viewModel.selectedFilter)) }
            }
            12 -> (boundReceiver as InventoryItemViewModel).refresh()
            13 -> (boundReceiver as InventoryListViewModel).refresh()
            14 -> (boundReceiver as NomenclatureInfoViewModel).refresh()
            15 -> (boundReceiver as InventorySheetViewModel).dismissResult()
            // Replaces the promotions state outright with a new OneTimeEvent wrapping
            // SplashNavigation.Next, whatever the previous value was.
            16 -> (boundReceiver as SplashViewModel).promotionsFlowState.update { OneTimeEvent(SplashNavigation.Next) }
            17 -> (boundReceiver as CarCatalogItemViewModel).load()
            18 -> (boundReceiver as CarCatalogItemViewModel).onPriceDetailClick()
            19 -> {
                val viewModel = boundReceiver as CarCatalogViewModel
                viewModel.stateFlow.update { it.copy(event = viewModel.toEvent(CarCatalogEvent.OpenFilters)) }
            }
            20 -> (boundReceiver as CatalogFavoriteViewModel).dismissDetails()
            21 -> {
                val viewModel = boundReceiver as PhoneViewModel
                if (Analytics.instance == null) {
                    Analytics.instance = Analytics()
                }
                val builder = viewModel.analytics.event()
                builder.add(Destination.PHONE)
                Analytics.send(builder.build())
                viewModel.uiStateFlow.update { uiState ->
                    uiState.copy(
                        action = viewModel.toEvent(PhoneUIState.Action.SelectOrganization),
                    )
                }
            }
            // Hides the sheet by clearing isSheetVisible and leaves the rest of the home state
            // unchanged.
            22 -> (boundReceiver as HomeTabViewModel).uiStateFlow.update { it.copy(isSheetVisible = false) }
            23 -> (boundReceiver as HomeTabViewModel).dismissError()
            24 -> (boundReceiver as MotoCatalogItemViewModel).onCloseOffer()
            25 -> (boundReceiver as ManagerItemViewModel).requestCallback()
            26 -> {
                val viewModel = boundReceiver as CatalogSettingsViewModel
                // filter and parameters are read once. When parameters is null, every range field
                // below becomes null instead of a FilterValue, while the id fields still become
                // -1.
                val filter = viewModel.filter
                val parameters = filter.parameters
                // Reset every selection; range filters fall back to the full bounds of the parameters.
                val reset = filter.copy(
                    brandId = -1,
                    modelId = -1,
                    generationId = -1,
                    cityId = -1,
                    price = parameters?.priceRange?.let { FilterValue(it, it) },
                    year = parameters?.yearRange?.let { FilterValue(it, it) },
                    mileage = parameters?.mileageRange?.let { FilterValue(it, it) },
                    bodyTypes = emptySet(),
                    colors = emptySet(),
                    engineVolume = parameters?.engineVolumeRange?.let { FilterValue(it, it) },
                    power = parameters?.powerRange?.let { FilterValue(it, it) },
                    transmissionId = -1,
                    owners = parameters?.ownersRange?.let { FilterValue(it, it) },
                    driveId = -1,
                    fuelId = -1,
                    dealerId = -1,
                    conditionId = -1,
                    sellerId = -1,
                    sortId = -1,
                )
                (viewModel.repository as CatalogRepository).setFilter(reset)
                // Reset is emitted only after setFilter has been called with the cleared filter,
                // so the repository already holds it when observers get the event.
                viewModel.uiState.update { it.copy(event = viewModel.toEvent(CatalogSettingsUiState.Event.Reset)) }
            }
            // Same dismissal as opcode 23 in MainActionDispatch.
            27 -> (boundReceiver as ManagerReviewViewModel).onDialogDismiss()
            28 -> (boundReceiver as NewsFilterDialogViewModel).dismiss()
            else -> IntentUtils.dialSupport(boundReceiver as Context)
        }
    }
}
