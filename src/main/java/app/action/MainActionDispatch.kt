/*
 * Routes a no-argument call to one of many view model actions. invoke switches on opcode, casts
 * the bound receiver to the view model that opcode expects, and then updates a state flow,
 * launches work in viewModelScope, sends an analytics event or calls a single method. The receiver
 * bound at construction must match the type that the opcode's branch casts to, or invoke throws a
 * ClassCastException. Branches that send analytics build and send the event first, then update UI
 * state, and then start any coroutine.
 */
package app.action

import app.camera.EditImageDialogViewModel
import app.domain.Session
import app.functions.FunctionsViewModel
import catalog.car.item.CarCatalogItemUiState
import catalog.car.item.CarCatalogItemViewModel
import app.catalog2.CarCatalogViewModel
import app.catalog2.CarCatalogUIState.CarCatalogDialog
import app.main.MainUiState
import ui.main.HomeTabViewModel
import ui.main.MenuEvent
import app.offers.MotoCatalogItemViewModel
import app.offers.MotoCatalogItemUIState
import app.contact2.ManagerItemViewModel
import app.contact2.ManagerItemUIState
import ui.bonus.adding.BonusAddingViewModel
import app.employees.ManagerListViewModel
import app.inventory2.InventoryViewModel
import ui.inventory.list.InventoryListViewModel
import app.product.ui.NomenclatureInfoViewModel
import app.review2.ManagerReviewViewModel
import app.premium.MsoViewModel
import app.news.ui.TestDriveModelListViewModel
import app.news.item.NewsItemUiState
import app.news.item.NewsItemViewModel
import app.screens.NotificationListViewModel
import app.vehicle.photos.VehicleConfirmationViewModel
import app.login.PhoneViewModel
import app.login.PhoneUIState
import app.credit.CreditBottomSheetViewModel
import ui.splash.Destination
import app.paging.LoadMode
import app.parking.edit.EditVehicleViewModel
import employee.parking.EmployeeParkingViewModel
import app.jallanor.LLCBrandListViewModel
import inventory.sheet.InventorySheetViewModel
import app.functions.ServiceDateTimeViewModel
import app.spares.SparesRequestUiState
import app.contact.form.SparesRequestViewModel
import ui.vehicledata.VehicleDataViewModel
import ru.zennetix.base.Analytics
import ru.zennetix.ui.service.ServiceAnalyticEvent
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import androidx.lifecycle.viewModelScope
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Bound function reference that runs one of several view model actions, chosen by [opcode],
 * on its bound receiver.
 */
class MainActionDispatch(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    val opcode: Int,
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), Function0<Unit> {
    /**
     * Runs on each Function0 call. Any opcode outside 0 to 28 falls through to the last branch,
     * which treats the receiver as a VehicleDataViewModel.
     */
    override fun invoke() {
        when (opcode) {
            0 -> {
                // Each branch reads boundReceiver as one concrete view model, so a reference built
                // with one receiver type and another type's opcode fails at this cast.
                val viewModel = boundReceiver as ColleagueDetailsViewModel
                // Sets isLoading synchronously before launching, so state collectors see loading
                // before refresh suspends or finishes.
                viewModel.uiState.update { it.copy(isLoading = true) }
                viewModel.viewModelScope.launch { viewModel.refresh() }
            }
            1 -> (boundReceiver as EditImageDialogViewModel).clearSuccess()
            2 -> (boundReceiver as FunctionsViewModel).refresh()
            3 -> {
                val viewModel = boundReceiver as EmployeeParkingViewModel
                // Resets pendingIndex to -1 before the from-scratch load, so no index from the old
                // list carries into the new one.
                viewModel.pendingIndex = -1
                viewModel.load(LoadMode.FROM_SCRATCH)
            }
            4 -> (boundReceiver as EditVehicleViewModel).dismissDialog()
            5 -> {
                val viewModel = boundReceiver as ServiceDateTimeViewModel
                // Creates the shared Analytics instance lazily when none exists, so the send below
                // has one to use; branches 17 and 18 repeat the same check.
                if (Analytics.instance == null) {
                    Analytics.instance = Analytics()
                }
                val builder = viewModel.analytics.event()
                builder.add(ServiceAnalyticEvent.STOCONFIRM)
                Analytics.send(builder.build())
                // showConfirm is set before submit is launched, so the confirmation state is
                // already visible while the submission runs asynchronously.
                viewModel.uiState.update { it.copy(showConfirm = true) }
                viewModel.viewModelScope.launch { viewModel.submit() }
            }
            6 -> {
                val viewModel = boundReceiver as LLCBrandListViewModel
                viewModel.state.update {
                    // Clearing selectedBrand and recomputing items through filterBrands from the
                    // full brands list gives back the unselected list in a single update.
                    it.copy(selectedBrand = null, items = viewModel.filterBrands(viewModel.brands))
                }
            }
            7 -> (boundReceiver as BonusAddingViewModel).refresh()
            8 -> {
                val viewModel = boundReceiver as InventoryViewModel
                // Asks InventoryViewModel for LoadMode.MORE, while opcodes 3 and 27 pass
                // FROM_SCRATCH to their own loads.
                viewModel.load(LoadMode.MORE)
            }
            9 -> (boundReceiver as InventoryListViewModel).toggleDetails()
            10 -> (boundReceiver as NomenclatureInfoViewModel).showUploadError()
            11 -> {
                val viewModel = boundReceiver as SparesRequestViewModel
                // The WaitMore action is wrapped by toEvent before going into state, the same
                // pattern the other action and event branches use.
                viewModel.uiState.update { it.copy(action = viewModel.toEvent(SparesRequestUiState.Action.WaitMore)) }
            }
            12 -> (boundReceiver as InventorySheetViewModel).dismissResult()
            13 -> (boundReceiver as CarCatalogItemViewModel).showBanner()
            14 -> {
                val viewModel = boundReceiver as CarCatalogItemViewModel
                // Returns with no state change when currentItem is null, so ShowTradeIn is only
                // emitted for a loaded item and carries that item's tradeIn.
                val item = viewModel.currentItem ?: return
                viewModel.uiState.update {
                    it.copy(action = viewModel.toEvent(CarCatalogItemUiState.Action.ShowTradeIn(item.tradeIn)))
                }
            }
            15 -> {
                val viewModel = boundReceiver as CarCatalogViewModel
                // The index is selectedSort's position in sortOptions, or -1 when parameters or
                // sortOptions is null or selectedSort is absent; for example, options [A, B, C]
                // with B selected give index 1.
                viewModel.stateFlow.update { state ->
                    val index = viewModel.filterState.parameters?.sortOptions
                        ?.indexOf(viewModel.filterState.selectedSort)
                        ?: -1
                    // The titles come from the same sortOptions list, so the index above points
                    // into it; with no parameters the dialog gets -1 and an empty list.
                    val titles = viewModel.filterState.parameters?.sortOptions
                        ?.map { it.title }
                        ?: emptyList()
                    state.copy(dialog = CarCatalogDialog.Sort(index, titles))
                }
            }
            // Flips isExpanded inside update, so the toggle reads the flow's current value rather
            // than an earlier copy.
            16 -> (boundReceiver as CreditBottomSheetViewModel).uiState.update { it.copy(isExpanded = !it.isExpanded) }
            17 -> {
                val viewModel = boundReceiver as PhoneViewModel
                if (Analytics.instance == null) {
                    Analytics.instance = Analytics()
                }
                val builder = viewModel.analytics.event()
                builder.add(Destination.CONTACTS)
                Analytics.send(builder.build())
                viewModel.uiStateFlow.update { uiState ->
                    uiState.copy(
                        action = viewModel.toEvent(PhoneUIState.Action.SelectEmployee),
                    )
                }
            }
            18 -> {
                val viewModel = boundReceiver as HomeTabViewModel
                if (Analytics.instance == null) {
                    Analytics.instance = Analytics()
                }
                val builder = viewModel.analytics.event()
                // This is the only analytics branch in this class that calls dismiss on the
                // builder before adding its event.
                builder.dismiss()
                builder.add(MenuEvent.QR)
                Analytics.send(builder.build())
                viewModel.uiStateFlow.update { state ->
                    // Signed-in users open the QR screen, anonymous users get the login dialog instead.
                    val event = when (viewModel.session.authState) {
                        // The when has no else and covers Anonymous and Authorized, so it relies
                        // on being exhaustive over Session.AuthState.
                        Session.AuthState.Anonymous -> null
                        is Session.AuthState.Authorized -> viewModel.toEvent(MainUiState.Event.OpenQr)
                    }
                    // An Authorized user ends with event OpenQr and dialog null; an Anonymous user
                    // ends with event null and dialog Login.
                    state.copy(
                        event = event,
                        dialog = if (viewModel.session.authState == Session.AuthState.Anonymous) {
                            MainUiState.Dialog.Login
                        } else {
                            null
                        },
                    )
                }
            }
            19 -> (boundReceiver as HomeTabViewModel).dismissError()
            20 -> {
                val viewModel = boundReceiver as MotoCatalogItemViewModel
                viewModel.state.update {
                    it.copy(
                        event = viewModel.toEvent(
                            if (viewModel.details.isAvailable) {
                                MotoCatalogItemUIState.Event.OpenBooking
                            } else {
                                MotoCatalogItemUIState.Event.ShowUnavailable
                            },
                        ),
                    )
                }
            }
            21 -> {
                val viewModel = boundReceiver as ManagerItemViewModel
                // Returns early when manager or its nested manager is null; otherwise one update
                // clears any dialog and emits Details with that manager's id.
                val item = viewModel.manager?.manager ?: return
                viewModel.stateFlow.update { state ->
                    state.copy(
                        dialog = null,
                        action = viewModel.toEvent(ManagerItemUIState.Action.Details(item.id)),
                    )
                }
            }
            22 -> {
                val viewModel = boundReceiver as ManagerListViewModel
                // Same LoadMode.MORE request as opcode 8, but through ManagerListViewModel's
                // two-argument load with false as the second argument.
                viewModel.load(LoadMode.MORE, false)
            }
            23 -> (boundReceiver as ManagerReviewViewModel).onDialogDismiss()
            24 -> (boundReceiver as MsoViewModel).selectWash()
            25 -> (boundReceiver as TestDriveModelListViewModel).dismissMessage()
            26 -> {
                val viewModel = boundReceiver as NewsItemViewModel
                viewModel.uiState.update { it.copy(event = viewModel.toEvent(NewsItemUiState.Event.OpenLink)) }
            }
            27 -> {
                val viewModel = boundReceiver as NotificationListViewModel
                // Reloads notifications from scratch, passing false as the second argument just as
                // opcode 22 does.
                viewModel.load(LoadMode.FROM_SCRATCH, false)
            }
            28 -> {
                val viewModel = boundReceiver as VehicleConfirmationViewModel
                viewModel.onSuccessConfirmed()
            }
            else -> (boundReceiver as VehicleDataViewModel).onNextClick()
        }
    }
}
