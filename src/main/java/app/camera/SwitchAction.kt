/*
 * Builds zero-argument click and dismiss handlers for many screens; each function captures one
 * view model or Context and returns a lambda that does nothing until it is invoked. Many handlers
 * change screen state through the view model's state flow with update and copy, and wrap one-off
 * outcomes such as Close in the view model's event helper. Handlers that record analytics first
 * create the shared Analytics instance when it is missing, then log or send. Two handlers flag
 * loading before launching suspend work in the view model's scope.
 */
package app.camera

import app.domain.SecondaryDataState

import app.actions.EmployeeParkingItemViewModel
import app.actions.ParkingUiState

import app.ui.action.PromotionItemViewModel

import employee.parking.EmployeeParkingViewModel

import app.paging.LoadMode

import app.lambdas.PromotionListViewModel

import app.parking.edit.EditVehicleViewModel

import feedback.FeedbackViewModel

import app.blockpost.BlockPostListViewModel
import app.blockpost.OpenBarrierDialogViewModel

import app.functions.ServiceDateTimeViewModel

import app.contact.ServiceForLLCViewModel
import app.contact.ContactFormState

import app.blog.item.BlogItemViewModel

import app.blog.BlogListViewModel

import app.inventory2.InventoryViewModel

import app.service.booking.UpcomingCarServiceViewModel
import app.service.booking.UpcomingCarServiceUiState

import ui.inventory.list.InventoryListViewModel

import app.product.ui.NomenclatureInfoViewModel
import app.product.ui.NomenclatureUiState

import app.contact.form.SparesRequestViewModel

import catalog.car.item.CarCatalogItemViewModel
import catalog.car.item.OnFavoriteItemClickSuspend

import app.codeinput.CodeViewModel

import ui.main.HomeTabViewModel
import ui.main.MainDestination
import ui.main.MainUiState

import app.survey.ui.SurveyStartViewModel

import survey.model.SurveyStartModel

import survey.status.SurveyStatus

import app.contact2.ManagerItemViewModel
import app.contact2.ManagerItemUIState
import app.contact2.CallbackClickHandler
import app.contact2.ManagerEvent

import app.news.ui.TestDriveModelListViewModel

import app.testdrive.upcoming.UpcomingTestDriveState
import app.testdrive.upcoming.UpcomingTestDriveViewModel

import catalog.moto.list.MotoCatalogViewModel

import app.common.dialSupport

import app.log.Logger

import kotlinx.coroutines.flow.update

import kotlinx.coroutines.launch

import androidx.lifecycle.viewModelScope

import ru.zennetix.base.Analytics

import com.yandex.metrica.YandexMetrica

import android.content.Context

/**
 * Logs the edit-cancel event, creating Analytics first if needed, then posts a Close event to the
 * dialog.
 */
private fun SwitchAction(it: EditImageDialogViewModel):() -> Unit = {
    if (Analytics.instance == null) {
        Analytics.instance = Analytics()
    }
    Analytics.log(Analytics.Event.PERSONA_AVATARKA_EDIT_CANCEL_CLICK)
    it.state.update { state ->
        state.copy(event = it.event(EditImageUiState.Event.Close))
    }
}

/**
 * Does nothing without an address contact; otherwise clears the dialog and emits a call event with
 * +7 prepended to the stored number, so 9001234567 becomes +79001234567.
 */
private fun SwitchAction1(it: EmployeeParkingItemViewModel):() -> Unit = {
    val contact = it.address?.contact
    if (contact != null) {
        it.state.update { state ->
            val phone = "+7" + contact.phone
            state.copy(dialog = null, event = it.event(ParkingUiState.Event.Call(phone)))
        }
    }
}

private fun SwitchAction2(it: PromotionItemViewModel):() -> Unit = { it.clearAnimation() }

/**
 * lastPage is reset before load is called, so the refresh runs with the reset value.
 */
private fun SwitchAction3(it: EmployeeParkingViewModel):() -> Unit = {
    it.lastPage = -1
    it.load(LoadMode.REFRESH)
}

private fun SwitchAction4(it: PromotionListViewModel):() -> Unit = { it.clearAnimation() }

private fun SwitchAction5(it: EditVehicleViewModel):() -> Unit = { it.dismissDialog() }

private fun SwitchAction6(it: FeedbackViewModel):() -> Unit = { it.onPickImageClick() }

private fun SwitchAction7(it: BlockPostListViewModel):() -> Unit = {
    it.state.update { state -> state.copy(animate = false) }
}

private fun SwitchAction8(it: OpenBarrierDialogViewModel):() -> Unit = {
    it.state.update { state -> state.copy() }
}

private fun SwitchAction9(it: ServiceDateTimeViewModel):() -> Unit = { it.clearTimeSelection() }

private fun SwitchAction10(it: ServiceForLLCViewModel):() -> Unit = {
    it.state.update { state ->
        state.copy(event = it.event(ContactFormState.Event.Close))
    }
}

private fun SwitchAction11(it: BlogItemViewModel):() -> Unit = { it.navigateBack() }

private fun SwitchAction12(it: BlogListViewModel):() -> Unit = { it.load(LoadMode.MORE) }

private fun SwitchAction13(it: InventoryViewModel):() -> Unit = { it.navigateBack() }

/**
 * Logs both the cancel-click and the cancel events, then only opens the Cancel dialog; nothing
 * else is changed here.
 */
private fun SwitchAction14(it: UpcomingCarServiceViewModel):() -> Unit = {
    if (Analytics.instance == null) {
        Analytics.instance = Analytics()
    }
    Analytics.log(Analytics.Event.PREREG_SERVICE_CANCEL_CLICK)
    if (Analytics.instance == null) {
        Analytics.instance = Analytics()
    }
    Analytics.log(Analytics.Event.PREREG_SERVICE_CANCEL)
    it.state.update { state ->
        state.copy(dialog = UpcomingCarServiceUiState.Dialog.Cancel)
    }
}

private fun SwitchAction15(it: InventoryListViewModel):() -> Unit = { it.load(LoadMode.FROM_SCRATCH) }

private fun SwitchAction16(it: NomenclatureInfoViewModel):() -> Unit = {
    it.state.update { state ->
        state.copy(event = it.event(NomenclatureUiState.Event.Close))
    }
}

/**
 * Cancels any running search before clearing the organization list; with no job, only the list is
 * cleared.
 */
private fun SwitchAction17(it: SparesRequestViewModel):() -> Unit = {
    it.searchJob?.cancel(null)
    it.state.update { state -> state.copy(organizations = emptyList()) }
}

/**
 * The four Context handlers in this file are identical, and each delegates to dialSupport.
 */
private fun SwitchAction18(it: Context):() -> Unit = { dialSupport(it) }

/**
 * A null car makes the click a no-op. A null isFavorite counts as not favorite, and that value is
 * captured before loading is flagged and the coroutine is launched.
 */
private fun SwitchAction19(it: CarCatalogItemViewModel):() -> Unit = {
    val car = it.car
    if (car != null) {
        val wasFavorite = car.isFavorite == true
        it.state.update { state -> state.copy(loading = true) }
        it.viewModelScope.launch { OnFavoriteItemClickSuspend(it, car, wasFavorite)() }
    }
}

private fun SwitchAction20(it: Context):() -> Unit = { dialSupport(it) }

/**
 * Only a code marked wrong is cleared, together with its flag; otherwise the click changes
 * nothing. The check reads uiState, while the write goes to state.
 */
private fun SwitchAction21(it: CodeViewModel):() -> Unit = {
    if (it.uiState.value.isWrongCode) {
        it.state.update { state -> state.copy(code = "", isWrongCode = false) }
    }
}

/**
 * Always sends the BARRIER analytics event first. An Available barrier then yields an OpenBarrier
 * event and no dialog, while Unavailable yields no event and the NoBarrierAccess dialog.
 */
private fun SwitchAction22(it: HomeTabViewModel):() -> Unit = {
    if (Analytics.instance == null) {
        Analytics.instance = Analytics()
    }
    val analyticsEvent = it.analytics.newEvent()
    analyticsEvent.reset()
    analyticsEvent.add(MainDestination.BARRIER)
    Analytics.send(analyticsEvent.build())
    it.state.update { state ->
        val barrierEvent = when (it.secondaryData.barrierStatus) {
            is SecondaryDataState.BarrierStatus.Unavailable -> null
            is SecondaryDataState.BarrierStatus.Available -> it.event(MainUiState.Event.OpenBarrier)
        }
        state.copy(
            event = barrierEvent,
            dialog = if (it.secondaryData.barrierStatus == SecondaryDataState.BarrierStatus.Unavailable) {
                MainUiState.Dialog.NoBarrierAccess
            } else {
                null
            }
        )
    }
}

/**
 * Branches on the open dialog's status; with no dialog, the update just keeps dialog null.
 */
private fun SwitchAction23(it: SurveyStartViewModel):() -> Unit = {
    val state = it.state
    when (state.value.dialog?.status) {
        null -> state.update { model -> model.copy(dialog = null) }

        SurveyStatus.AVAILABLE -> {
            if (Analytics.instance == null) {
                Analytics.instance = Analytics()
            }
            val surveyId = it.surveyId
            // With survey id 12 the name is NPS-12-PLEASE-YES-CLICK; it goes to the logger and
            // straight to the metrics library, not through Analytics.log.
            val eventName = "NPS-$surveyId-PLEASE-YES-CLICK"
            Logger.log("Analitycs: log - $eventName")
            YandexMetrica.reportEvent(eventName)
            val survey = it.survey
            // Unavailability is checked before completion, so a survey that is both shows
            // NOT_AVAILABLE. A null survey skips both checks and starts with zero questions.
            if (survey != null && !survey.isAvailable) {
                state.update { model ->
                    model.copy(dialog = SurveyStartModel.Dialog(SurveyStatus.NOT_AVAILABLE))
                }
            } else if (survey != null && survey.isCompleted) {
                state.update { model ->
                    model.copy(dialog = SurveyStartModel.Dialog(SurveyStatus.COMPLETED))
                }
            } else {
                if (survey != null) {
                    survey.isStarted = true
                }
                // Closes the dialog and emits Start with the question count, which is 0 when the
                // survey or its questions are null.
                state.update { model ->
                    val questionCount = it.survey?.questions?.size ?: 0
                    model.copy(dialog = null, event = it.event(SurveyStartModel.Event.Start(questionCount)))
                }
            }
        }

        // Confirming a not-available or completed notice closes the dialog and emits Close.
        SurveyStatus.NOT_AVAILABLE, SurveyStatus.COMPLETED -> state.update { model ->
            model.copy(dialog = null, event = it.event(SurveyStartModel.Event.Close))
        }
    }
}

private fun SwitchAction24(it: Context):() -> Unit = { dialSupport(it) }

private fun SwitchAction25(it: MotoCatalogViewModel):() -> Unit = { it.reload() }

/**
 * A null manager makes the click a no-op. The CALLBACK analytics event is sent before availability
 * is checked, so it is recorded even when the callback is unavailable.
 */
private fun SwitchAction26(it: ManagerItemViewModel):() -> Unit = {
    val manager = it.manager
    if (manager != null) {
        if (Analytics.instance == null) {
            Analytics.instance = Analytics()
        }
        val analyticsEvent = it.analytics.newEvent()
        analyticsEvent.add(ManagerEvent.CALLBACK)
        Analytics.send(analyticsEvent.build())
        val callbackAvailable = manager.callbackAvailable
        val state = it.state
        // An available callback flags loading and runs CallbackClickHandler in the view model
        // scope; otherwise only a CallbackUnavailable event is emitted.
        if (callbackAvailable) {
            state.update { model -> model.copy(loading = true) }
            it.viewModelScope.launch { CallbackClickHandler(it, manager)() }
        } else {
            state.update { model ->
                model.copy(event = it.event(ManagerItemUIState.Event.CallbackUnavailable))
            }
        }
    }
}

private fun SwitchAction27(it: TestDriveModelListViewModel):() -> Unit = { it.loadMore() }

/**
 * Emits a route event only when both the test drive and its location exist. The title appends the
 * address to a fixed prefix, or appends nothing when the address is null.
 */
private fun SwitchAction28(it: UpcomingTestDriveViewModel):() -> Unit = {
    val testDrive = it.testDrive
    if (testDrive != null) {
        val location = testDrive.location
        if (location != null) {
            it.state.update { state ->
                val latitude = location.latitude
                val longitude = location.longitude
                val title = "Дилерский центр " + (testDrive.location!!.address ?: "")
                state.copy(event = it.event(UpcomingTestDriveState.Event.ShowRoute(latitude, longitude, title)))
            }
        }
    }
}

private fun SwitchAction29(it: Context):() -> Unit = { dialSupport(it) }
