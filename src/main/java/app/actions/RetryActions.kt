/*
 * Runs one of many screen actions on a stored receiver, chosen by the integer opcode fixed when
 * the reference is built. The receiver and opcode go in through the constructor, and invoke later
 * casts the receiver to the type its branch expects. An opcode paired with a receiver of another
 * type therefore fails with ClassCastException only when the action is invoked. Branches either
 * call one view model method, publish a one-shot event wrapped by toEvent into a state flow, or
 * update state and then launch a coroutine in viewModelScope. The secondary constructor binds a
 * QuizViewModel to opcode 23, the branch that launches its load coroutine.
 */
package app.actions

import android.content.Context
import androidx.compose.ui.focus.b_2
import androidx.lifecycle.viewModelScope
import app.blockpost.BlockPostListState
import app.blockpost.BlockPostListViewModel
import app.catalog2.CarCatalogViewModel
import catalog.car.item.CarCatalogItemViewModel
import com.yandex.metrica.YandexMetrica
import app.credit.CreditBottomSheetViewModel
import feedback.FeedbackViewModel
import focus.FocusStateValue
import app.history.DrivewayHistoryViewModel
import app.common.IntentUtils
import app.inventory2.InventoryViewModel
import app.inventory.InventoryCodeViewModel
import app.inventory.item.InventoryItemViewModel
import ui.inventory.list.InventoryListViewModel
import inventory.sheet.InventorySheetViewModel
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import logging.AppLog
import app.login.PhoneViewModel
import ui.main.LoadAdditionalDataCoroutine
import ui.main.HomeTabViewModel
import ui.main.MenuEvent
import app.contact2.FavoriteClickHandler
import manageritem.ManagerItemEvent
import app.contact2.ManagerItemViewModel
import app.employees.ManagerListViewModel
import app.offers.MotoCatalogItemViewModel
import app.paging.LoadMode
import parking.EmployeeParkingState
import employee.parking.EmployeeParkingViewModel
import ui.bonus.adding.BonusAddingViewModel
import pincode.EnterPinCodeViewModel
import app.notification.AdaptedReference
import app.bottomsheet.RegionListBottomSheetViewModel
import region.SelectRegionCoroutine
import ru.zennetix.base.Analytics
import service.LoadUpcomingServiceCoroutine
import app.service.booking.UpcomingCarServiceViewModel
import app.spares.SparesUIState
import app.spares.SparesViewModel
import app.contact.form.SparesRequestViewModel
import app.ui2.QuizViewModel
import app.ui2.SurveyViewModelLoadCoroutine
import surveyend.SurveyEndState
import ui.survey.end.SurveyEndViewModel
import app.dashboard.EmployeeTimeViewModel
import app.dashboard.OnEndSwipedCoroutine

/**
 * Bound no-argument function references; [opcode] selects which action runs on the receiver.
 */
class RetryActions(
    arity: Int,
    receiver: Any?,
    ownerClass: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    val opcode: Int,
) : AdaptedReference(arity, flags, ownerClass, receiver, name, signature),
    () -> Any {

    /** Reference to [QuizViewModel.load]. */
    constructor(viewModel: QuizViewModel) : this(0, viewModel, QuizViewModel::class.java, "load", "load()V", 0, 23)

    /**
     * Picks the branch by opcode and returns Unit from each one. Any opcode outside 0..28 falls
     * into the EnterPinCodeViewModel branch, so such an opcode needs a receiver of that type.
     */
    override fun invoke(): Any {
        when (opcode) {
            0 -> {
                val viewModel = receiver as DetailsViewModel
                // Only publishes NavigateBack as a one-shot event; no other state field changes.
                viewModel.state.update { it.copy(eventStream = viewModel.toEvent(DetailsUiState.Event.NavigateBack)) }
                return Unit
            }
            1 -> {
                val viewModel = receiver as EmployeeParkingViewModel
                // When preferences is null nothing is emitted and isLoading keeps its value.
                // Otherwise the phone gets a "+7" prefix, so "9001234567" becomes "+79001234567",
                // and loading is cleared in the same update as the call event.
                viewModel.preferences?.let { contact ->
                    viewModel.uiState.update {
                        it.copy(
                            eventStream = viewModel.toEvent(EmployeeParkingState.Event.CallPhoneEvent("+7" + contact.phone)),
                            isLoading = false
                        )
                    }
                }
                return Unit
            }
            2 -> {
                val viewModel = receiver as EmployeeTimeViewModel
                // Loading is turned on before the coroutine starts, so the UI shows progress while
                // OnEndSwipedCoroutine runs. The time passed to it is formatted from the end
                // slot's date.
                viewModel.state.update { it.copy(isLoading = true) }
                val time = EmployeeTimeViewModel.formatTime(viewModel.state.value.endTime.slot.date)
                viewModel.viewModelScope.launch(block = OnEndSwipedCoroutine(viewModel, time, null))
                return Unit
            }
            3 -> {
                val viewModel = receiver as RegionListBottomSheetViewModel
                viewModel.mutableState.update { it.copy(isLoading = true) }
                // selectedIndex must be a valid position in regions; otherwise the lookup throws
                // after isLoading has already been set to true.
                val index = viewModel.state.value.selectedIndex
                val region = viewModel.regions[index]
                viewModel.viewModelScope.launch(block = SelectRegionCoroutine(viewModel, region, null))
                return Unit
            }
            4 -> {
                (receiver as FeedbackViewModel).retry()
                return Unit
            }
            5 -> {
                val viewModel = receiver as BlockPostListViewModel
                viewModel.uiState.update {
                    // Only emits an event that asks the screen to open notification settings; the
                    // view model opens nothing itself.
                    it.copy(eventStream = viewModel.toEvent(BlockPostListState.Event.OpenNotificationSettingsEvent))
                }
                return Unit
            }
            6 -> {
                (receiver as InventoryCodeViewModel).retry()
                return Unit
            }
            7 -> {
                (receiver as BonusAddingViewModel).submit()
                return Unit
            }
            8 -> {
                (receiver as InventoryViewModel).loadNextPage()
                return Unit
            }
            9 -> {
                (receiver as InventoryItemViewModel).load()
                return Unit
            }
            10 -> {
                val viewModel = receiver as UpcomingCarServiceViewModel
                // Clearing error in the same update as setting isLoading removes the previous
                // failure before LoadUpcomingServiceCoroutine starts.
                viewModel.state.update { it.copy(isLoading = true, error = null) }
                viewModel.viewModelScope.launch(block = LoadUpcomingServiceCoroutine(viewModel, null))
                return Unit
            }
            11 -> {
                val viewModel = receiver as InventoryListViewModel
                // The query is reset before load is called, so the FROM_SCRATCH reload starts with
                // searchQuery already null.
                viewModel.searchQuery = null
                viewModel.load(LoadMode.FROM_SCRATCH)
                return Unit
            }
            12 -> {
                val viewModel = receiver as SparesViewModel
                // Emits Close as a one-shot event for the screen to handle.
                viewModel.mutableState.update { it.copy(eventStream = viewModel.toEvent(SparesUIState.Event.Close)) }
                return Unit
            }
            13 -> {
                (receiver as SparesRequestViewModel).send()
                return Unit
            }
            14 -> {
                val viewModel = receiver as InventorySheetViewModel
                // fileName is cleared before the FROM_SCRATCH load, the same reset-then-reload
                // order as the inventory list branch.
                viewModel.fileName = null
                viewModel.load(LoadMode.FROM_SCRATCH)
                return Unit
            }
            15 -> {
                (receiver as CarCatalogItemViewModel).retry()
                return Unit
            }
            16 -> {
                val focus = receiver as b_2
                // Calls c only when f.I1() reports FocusStateValue.Inactive; in any other focus
                // state this branch does nothing.
                if (focus.f.I1() == FocusStateValue.Inactive) focus.c.invoke()
                return Unit
            }
            17 -> {
                (receiver as CarCatalogViewModel).reload()
                return Unit
            }
            18 -> {
                (receiver as CreditBottomSheetViewModel).state.update { it.copy(isLoaderVisible = !it.isLoaderVisible) }
                return Unit
            }
            19 -> {
                val viewModel = receiver as SurveyEndViewModel
                // An Analytics instance is created on first use. The event name is then built from
                // surveyId, so surveyId 5 gives "NPS-5-PRIZE-YES-CLICK"; it is written to the
                // debug log and reported to YandexMetrica before OpenPrize is set.
                if (Analytics.instance == null) {
                    Analytics.instance = Analytics()
                }
                val id = viewModel.surveyId
                val event = "NPS-$id-PRIZE-YES-CLICK"
                AppLog.instance.debug("Analitycs: log - $event")
                YandexMetrica.reportEvent(event)
                // OpenPrize is stored directly rather than wrapped by toEvent as in the other
                // event branches.
                viewModel.state.update { it.copy(eventStream = SurveyEndState.Event.OpenPrize) }
                return Unit
            }
            20 -> {
                val viewModel = receiver as PhoneViewModel
                // Both conditions must hold. A 9-digit phone, or a countdown still at 30, leaves
                // the code unsent.
                if (viewModel.phone.length == 10 && viewModel.countdown.value == 0) viewModel.sendCode()
                return Unit
            }
            21 -> {
                val viewModel = receiver as HomeTabViewModel
                if (Analytics.instance == null) {
                    Analytics.instance = Analytics()
                }
                // The event is MAINERROR, a separator, then FIRST or AGAIN. errorShown is set
                // right after logging, so the first retry logs FIRST and every later one logs
                // AGAIN.
                val builder = viewModel.analyticsEvent.newBuilder()
                builder.add(MenuEvent.MAINERROR)
                builder.addSeparator()
                builder.add(if (viewModel.errorShown) MenuEvent.AGAIN else MenuEvent.FIRST)
                Analytics.logEvent(builder.build())
                viewModel.errorShown = true
                viewModel.state.update { it.copy(isLoading = true) }
                // Any earlier additional-data job is cancelled before the new one is launched and
                // stored, so additionalDataJob always refers to the most recent load.
                viewModel.additionalDataJob?.cancel()
                viewModel.additionalDataJob =
                    viewModel.viewModelScope.launch(block = LoadAdditionalDataCoroutine(viewModel, false, null))
                return Unit
            }
            22 -> {
                (receiver as MotoCatalogItemViewModel).load()
                return Unit
            }
            23 -> {
                val viewModel = receiver as QuizViewModel
                // This is the action bound by the QuizViewModel constructor; it launches the load
                // coroutine without changing state first.
                viewModel.viewModelScope.launch(block = SurveyViewModelLoadCoroutine(viewModel, null))
                return Unit
            }
            24 -> {
                val viewModel = receiver as ManagerItemViewModel
                // Nothing is logged or changed when details or its manager is null.
                viewModel.details?.manager?.let { manager ->
                    if (Analytics.instance == null) {
                        Analytics.instance = Analytics()
                    }
                    val builder = viewModel.analyticsEvent.newBuilder()
                    builder.add(ManagerItemEvent.FAVORITE)
                    // The logged action describes the change about to happen: REMOVE when the
                    // manager is currently a favorite, ADD otherwise.
                    builder.add(if (manager.isFavorite) ManagerItemEvent.REMOVE else ManagerItemEvent.ADD)
                    Analytics.logEvent(builder.build())
                    // The card's isFavorite is flipped before FavoriteClickHandler runs, and
                    // isLoading is set either way. When data is null it stays null. The handler
                    // receives the manager as captured before the flip.
                    viewModel.state.update { state ->
                        val data = state.data
                        val updated = if (data != null) {
                            val isFavorite = !manager.isFavorite
                            data.copy(card = data.card.copy(isFavorite = isFavorite))
                        } else {
                            null
                        }
                        state.copy(
                            isLoading = true,
                            data = updated
                        )
                    }
                    viewModel.viewModelScope.launch(block = FavoriteClickHandler(manager, viewModel, null))
                }
                return Unit
            }
            25 -> {
                (receiver as ManagerListViewModel).state.update { it.copy(error = null) }
                return Unit
            }
            26 -> {
                // Needs a Context receiver; branches 26 and 27 do the same thing.
                IntentUtils.open(receiver as Context)
                return Unit
            }
            27 -> {
                IntentUtils.open(receiver as Context)
                return Unit
            }
            28 -> {
                val viewModel = receiver as DrivewayHistoryViewModel
                // Retries with LoadMode.MORE, unlike the FROM_SCRATCH reloads used by the
                // inventory branches.
                viewModel.load(LoadMode.MORE)
                return Unit
            }

            else -> {
                (receiver as EnterPinCodeViewModel).retry()
                return Unit
            }
        }
    }
}
