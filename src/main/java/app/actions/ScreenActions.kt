/*
 * Runs one of many screen actions on a stored receiver, chosen by the integer opcode fixed when
 * the reference is built. invoke casts the receiver to the type its branch needs, so a mismatched
 * opcode and receiver fails only when the action is invoked. Most branches either call a single
 * view model method or publish a one-shot event through toEvent. Some change state first and then
 * launch a coroutine in viewModelScope. Several branches log analytics before touching state: they
 * create an Analytics instance on first use, then report through Analytics or YandexMetrica.
 */
package app.actions

import account.AccountViewModel
import android.content.Context
import androidx.lifecycle.viewModelScope
import app.blockpost.BlockPostListViewModel
import catalog.car.item.CarCatalogItemViewModel
import com.yandex.metrica.YandexMetrica
import catalog.favorite.CatalogFavoriteUIState
import catalog.favorite.CatalogFavoriteViewModel
import feedback.FeedbackViewModel
import app.insurance.InsuranceTypeListViewModel
import app.insurance.TypeListUiState
import app.common.IntentUtils
import inventory.InventoryRefreshCoroutine
import app.inventory2.InventoryViewModel
import app.inventory.InventoryCodeUiState
import app.inventory.InventoryCodeViewModel
import app.inventory.item.InventoryItemUiState
import app.inventory.item.InventoryItemViewModel
import ui.inventory.list.InventoryListUiState
import ui.inventory.list.InventoryListViewModel
import inventory.sheet.InventorySheetState
import inventory.sheet.InventorySheetViewModel
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import logging.AppLog
import app.login.PhoneViewModel
import ui.main.HomeTabViewModel
import manageritem.ManagerItemEvent
import app.contact2.ManagerItemUIState
import app.contact2.ManagerItemViewModel
import app.employees.ManagerListViewModel
import catalog.moto.list.MotoCatalogViewModel
import app.offers.MotoCatalogItemUIState
import app.offers.MotoCatalogItemViewModel
import app.news.item.NewsItemViewModel
import app.paging.LoadMode
import parking.EmployeeParkingState
import employee.parking.EmployeeParkingViewModel
import ui.bonus.adding.BonusAddingViewModel
import ui.bonus.adding.OnlinePaymentViewModel
import app.notification.AdaptedReference
import app.review.EmployeeReviewViewModel
import ru.zennetix.base.Analytics
import app.service.booking.UpcomingCarServiceViewModel
import ui.splash.SplashScreenViewModel
import app.contact.form.SparesRequestViewModel
import app.ui2.QuizViewModel
import ui.survey.end.SurveyEndViewModel
import survey.model.SurveyUIState
import tracking.AnalyticsKey
import tracking.AnalyticsTracker
import app.ui3.SearchDialogModel
import app.dashboard.EmployeeTimeViewModel
import app.dashboard.OnStartSwipedCoroutine

/**
 * Bound no-argument function references; [opcode] selects which action runs on the receiver.
 */
class ScreenActions(
    arity: Int,
    receiver: Any?,
    ownerClass: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    val opcode: Int,
) : AdaptedReference(arity, flags, ownerClass, receiver, name, signature),
    () -> Any {

    /**
     * Picks the branch by opcode and returns Unit from each one. Any opcode outside 0..28 runs the
     * NewsItemViewModel branch, which requires a receiver of that type.
     */
    override fun invoke(): Any {
        when (opcode) {
            0 -> {
                // Needs a Context receiver, handed straight to IntentUtils.open.
                IntentUtils.open(receiver as Context)
                return Unit
            }
            1 -> {
                val viewModel = receiver as EmployeeParkingViewModel
                // Same shape as the call branch in RetryActions, but the prefix is "7" with no
                // plus, so "9001234567" becomes "79001234567", and the event is MessengerEvent. A
                // null preferences leaves state untouched.
                viewModel.preferences?.let { contact ->
                    viewModel.uiState.update {
                        it.copy(
                            eventStream = viewModel.toEvent(EmployeeParkingState.Event.MessengerEvent("7" + contact.phone)),
                            isLoading = false
                        )
                    }
                }
                return Unit
            }
            2 -> {
                (receiver as EmployeeReviewViewModel).retry()
                return Unit
            }
            3 -> {
                val viewModel = receiver as EmployeeTimeViewModel
                viewModel.state.update { it.copy(isLoading = true) }
                // Reads curTime's slot date and launches OnStartSwipedCoroutine, where the
                // matching RetryActions branch reads endTime. Loading is turned on before the
                // launch.
                val time = EmployeeTimeViewModel.formatTime(viewModel.state.value.curTime.slot.date)
                viewModel.viewModelScope.launch(block = OnStartSwipedCoroutine(viewModel, time, null))
                return Unit
            }
            4 -> {
                (receiver as FeedbackViewModel).send()
                return Unit
            }
            5 -> {
                (receiver as BlockPostListViewModel).refresh()
                return Unit
            }
            6 -> {
                val viewModel = receiver as InsuranceTypeListViewModel
                // Publishes NavigateBackEvent through typesFlow; no other field changes.
                viewModel.typesFlow.update { it.copy(eventState = viewModel.toEvent(TypeListUiState.Event.NavigateBackEvent)) }
                return Unit
            }
            7 -> {
                val viewModel = receiver as InventoryCodeViewModel
                // ShowItem carries the inventory id from navArgs, the code currently in uiState
                // and the codeScanned flag, all read while the update runs.
                viewModel.uiState.update {
                    it.copy(
                        eventState = viewModel.toEvent(
                            InventoryCodeUiState.Event.ShowItem(
                                viewModel.navArgs.inventoryId,
                                viewModel.uiState.value.code,
                                viewModel.codeScanned
                            )
                        )
                    )
                }
                return Unit
            }
            8 -> {
                (receiver as BonusAddingViewModel).submit()
                return Unit
            }
            9 -> {
                val viewModel = receiver as OnlinePaymentViewModel
                // pay is skipped while a payment is loading, so repeated taps start no second
                // call. The order id comes from the screen arguments.
                if (!viewModel.state.value.isLoading) viewModel.pay(viewModel.args.orderId)
                return Unit
            }
            10 -> {
                val viewModel = receiver as InventoryViewModel
                // Only isRefreshing changes on pageState; the other page fields are copied. It is
                // set before InventoryRefreshCoroutine is launched.
                viewModel.state.update { it.copy(pageState = it.pageState.copy(isRefreshing = true)) }
                viewModel.viewModelScope.launch(block = InventoryRefreshCoroutine(viewModel, null))
                return Unit
            }
            11 -> {
                val viewModel = receiver as InventoryItemViewModel
                viewModel.state.update { it.copy(eventStream = viewModel.toEvent(InventoryItemUiState.Event.NavigateBackEvent)) }
                return Unit
            }
            12 -> {
                (receiver as UpcomingCarServiceViewModel).book()
                return Unit
            }
            13 -> {
                val viewModel = receiver as InventoryListViewModel
                // The dialog's query is prefilled from searchQuery, or left empty when that is
                // null. Typing and dismissal are routed back to onSearchChanged and dismissDialog
                // on the same view model.
                viewModel.uiStateFlow.update {
                    it.copy(
                        dialog = InventoryListUiState.Dialog.SearchDialog(
                            SearchDialogModel(
                                title = "Поиск инвентаризации",
                                hint = "Номер, автор, дата начала или окончания",
                                query = viewModel.searchQuery ?: "",
                                onQueryChange = viewModel::onSearchChanged,
                                onDismiss = viewModel::dismissDialog
                            )
                        )
                    )
                }
                return Unit
            }
            14 -> {
                (receiver as SparesRequestViewModel).send()
                return Unit
            }
            15 -> {
                val viewModel = receiver as InventorySheetViewModel
                // This branch reads state.value and assigns a copy instead of using update. The
                // dialog query is prefilled from fileName, or left empty when that is null.
                val state = viewModel.state.value
                viewModel.state.value = state.copy(
                    dialog = InventorySheetState.Dialog.SearchDialog(
                        SearchDialogModel(
                            title = "Поиск товара",
                            hint = "VIN, EAN",
                            query = viewModel.fileName ?: "",
                            onQueryChange = viewModel::onSearchChanged,
                            onDismiss = viewModel::dismissDialog
                        )
                    )
                )
                return Unit
            }
            16 -> {
                val viewModel = receiver as InventorySheetViewModel
                // The selection goes to -1 and items are emptied before the REFRESH load, so no
                // old position points into the replaced list.
                viewModel.selectedPosition = -1
                viewModel.items = emptyList()
                viewModel.load(LoadMode.REFRESH)
                return Unit
            }
            17 -> {
                val viewModel = receiver as SplashScreenViewModel
                // retryRequested is set on both paths. With no pendingStart, only the loading
                // indicator is turned on. Otherwise start is called again with true and the
                // pending value.
                viewModel.retryRequested = true
                val pending = viewModel.pendingStart
                if (pending == null) {
                    viewModel.state.update { it.copy(isLoading = true) }
                } else {
                    viewModel.start(true, pending)
                }
                return Unit
            }
            18 -> {
                (receiver as CarCatalogItemViewModel).retry()
                return Unit
            }
            19 -> {
                (receiver as SurveyEndViewModel).close()
                return Unit
            }
            20 -> {
                val viewModel = receiver as CatalogFavoriteViewModel
                // Only publishes NavigateBack as a one-shot event.
                viewModel.state.update { it.copy(eventStream = viewModel.toEvent(CatalogFavoriteUIState.Event.NavigateBack)) }
                return Unit
            }
            21 -> {
                val viewModel = receiver as PhoneViewModel
                // The phone is cleared both in the view model field and in the displayed
                // phoneNumber, so the two stay in step.
                viewModel.phone = ""
                viewModel.state.update { it.copy(phoneNumber = "") }
                return Unit
            }
            22 -> {
                val viewModel = receiver as HomeTabViewModel
                // Reloads as a swipe-to-refresh with show set to true.
                viewModel.load(show = true, isFromSwipeToRefresh = true)
                return Unit
            }
            23 -> {
                val viewModel = receiver as MotoCatalogItemViewModel
                // Does nothing when item is null. Otherwise an item event built from ITEM then
                // SHARE is logged before the share dialog with item.shareText is set.
                viewModel.item?.let { item ->
                    if (Analytics.instance == null) {
                        Analytics.instance = Analytics()
                    }
                    val screen = viewModel.analyticsEvent
                    val builder = screen.newBuilder()
                    builder.add(AnalyticsKey.ITEM)
                    builder.add(AnalyticsKey.SHARE)
                    Analytics.logItemEvent(AnalyticsTracker.buildItemEvent(item, screen, builder.build()))
                    viewModel.state.update {
                        it.copy(
                            showDialog = MotoCatalogItemUIState.Event.Share(item.shareText)
                        )
                    }
                }
                return Unit
            }
            24 -> {
                val viewModel = receiver as QuizViewModel
                if (Analytics.instance == null) {
                    Analytics.instance = Analytics()
                }
                // The question number shown is questionIndex plus one. With questionIndex 0 and
                // surveyId 12, the first event is "NPS-12-1-GOAWAY_CLICK". The dismiss action is
                // stored between the two reports, and the second event is "NPS-12-PLEASE".
                val number = (viewModel.questionIndex + 1).toString()
                val id = viewModel.surveyId
                val goAwayEvent = "NPS-$id-$number-GOAWAY_CLICK"
                AppLog.instance.debug("Analitycs: log - $goAwayEvent")
                YandexMetrica.reportEvent(goAwayEvent)
                viewModel.state.update {
                    it.copy(
                        onDismiss = SurveyUIState.Action.DismissClick
                    )
                }
                if (Analytics.instance == null) {
                    Analytics.instance = Analytics()
                }
                val pleaseEvent = "NPS-$id-PLEASE"
                AppLog.instance.debug("Analitycs: log - $pleaseEvent")
                YandexMetrica.reportEvent(pleaseEvent)
                return Unit
            }
            25 -> {
                (receiver as MotoCatalogViewModel).loadNextPage()
                return Unit
            }
            26 -> {
                val viewModel = receiver as ManagerItemViewModel
                // Nothing is logged or emitted when details or its manager is null. Otherwise
                // FEEDBACKCLICK is logged, and a Rate event carries manager.id.
                viewModel.details?.manager?.let { manager ->
                    if (Analytics.instance == null) {
                        Analytics.instance = Analytics()
                    }
                    val builder = viewModel.analyticsEvent.newBuilder()
                    builder.add(ManagerItemEvent.FEEDBACKCLICK)
                    Analytics.logEvent(builder.build())
                    viewModel.state.update {
                        it.copy(
                            screenActions2 = viewModel.toEvent(
                                ManagerItemUIState.Event.Rate(
                                    number = manager.id
                                )
                            )
                        )
                    }
                }
                return Unit
            }
            27 -> {
                val viewModel = receiver as ManagerListViewModel
                // Refreshes with isSwipeToRefresh set to false, unlike the swipe-driven home tab
                // reload.
                viewModel.load(mode = LoadMode.REFRESH, isSwipeToRefresh = false)
                return Unit
            }
            28 -> {
                (receiver as AccountViewModel).refresh()
                return Unit
            }

            else -> {
                (receiver as NewsItemViewModel).retry()
                return Unit
            }
        }
    }
}
