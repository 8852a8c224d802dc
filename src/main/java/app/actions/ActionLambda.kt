/*
 * Dispatches one of many UI actions to a view model. The constructor passes the usual
 * function-reference data to FunctionReferenceImpl and keeps actionId. invoke switches on that id,
 * casts the stored receiver to the view model that id expects and calls into it. Most branches do
 * one of three things: call a view model method, put a one-shot action into its state flow through
 * viewModel.event, or launch a task in viewModelScope. Many branches first make sure
 * Analytics.instance exists and report an event. The id and the receiver's type must match, or the
 * cast fails when invoke runs.
 */
package app.actions

import androidx.lifecycle.viewModelScope
import barrier.BarrierListViewModel
import barrier.BarrierViewModel
import bonus.BonusTarget
import bonus.BonusUiState
import bonus.BonusViewModel
import booking.BookingUiState
import booking.BookingViewModel
import cars.CarsViewModel
import centers.ServiceCenterUiState
import centers.ServiceCenterViewModel
import chat.ChatViewModel
import com.yandex.metrica.YandexMetrica
import common.DateUtils
import common.Event
import contacts.ContactShareStep
import contacts.ContactShareViewModel
import contacts.ShareContactTask
import credit.CreditUiState
import credit.CreditViewModel
import documents.DocumentsViewModel
import feedback.FeedbackResult
import fines.FinesUiState
import fines.FinesViewModel
import garage.GarageViewModel
import history.HistoryViewModel
import insurance.InsuranceUiState
import insurance.InsuranceViewModel
import java.util.Calendar
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.paging.LoadMode
import logging.Logger
import news.NewsViewModel
import notifications.NotificationsUiState
import notifications.NotificationsViewModel
import nps.NpsViewModel
import orders.OrdersViewModel
import payments.PaymentsViewModel
import promotions.PromotionViewModel
import purchase.PurchaseUiState
import purchase.PurchaseViewModel
import reviews.ReviewsViewModel
import ru.zennetix.base.Analytics
import ru.zennetix.domain.ServiceType
import search.SearchViewModel
import services.ServiceTypeNames
import settings.SettingsDialog
import settings.SettingsViewModel
import steps.PurchaseStep
import survey.NpsUiState
import testdrive.SubmitTestDriveTask
import testdrive.TestDriveViewModel
import tires.TiresViewModel
import variants.OfferVariantsViewModel
import variants.SelectVariantTask

/**
 * A bound zero-argument function reference; [actionId] selects which receiver method runs.
 */
class ActionLambda(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    private val actionId: Int
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), Function0<Unit> {

    /**
     * Runs the branch for actionId. Each branch casts receiver, so a receiver of another type
     * throws ClassCastException. Ids 0 to 28 have their own branches, and every other value,
     * negative or larger, falls to the test-drive branch at the end.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        when (actionId) {
            0 -> {
                val viewModel = receiver as OfferViewModel
                // Nothing happens when there is no offer or the offer has no request. Otherwise
                // the task object receives the view model, the request and a null continuation,
                // and it is launched as the coroutine body.
                val request = viewModel.offer?.request
                if (request != null) {
                    viewModel.viewModelScope.launch(
                        block = OfferRequestTask(viewModel, request, null) as (suspend CoroutineScope.() -> Unit)
                    )
                }
            }
            1 -> {
                val viewModel = receiver as PromotionViewModel
                // Creates the Analytics singleton on first use so the report below has an
                // instance. The same guard is repeated in every branch that reports.
                if (Analytics.instance == null) {
                    Analytics.instance = Analytics()
                }
                val click = Analytics.Report.Promotion.Payload.Click(
                    Analytics.Report.Promotion.Payload.Click.Kind.ACTION,
                    viewModel.promotionId
                )
                Analytics.report(Analytics.Report.Promotion(click))
                // A missing promotion or button still leads to openUrl, with the empty string. The
                // click is reported first either way.
                val url = viewModel.promotion?.button?.url
                viewModel.openUrl(url ?: "")
            }
            2 -> {
                val viewModel = receiver as SearchViewModel
                // The query is cleared before the load, so the reload starts with no query set.
                viewModel.query = null
                viewModel.load(LoadMode.FROM_SCRATCH)
            }
            3 -> {
                val viewModel = receiver as OfferVariantsViewModel
                val state = viewModel.state
                // The variant is read before isLoading is set. selectedIndex must be a valid index
                // into variants, or the lookup throws before any state changes.
                val variant = viewModel.variants[state.value.selectedIndex]
                state.update { it.copy(isLoading = true) }
                viewModel.viewModelScope.launch(
                    block = SelectVariantTask(viewModel, variant, null) as (suspend CoroutineScope.() -> Unit)
                )
            }
            4 -> (receiver as HistoryViewModel).retry()
            5 -> (receiver as NewsViewModel).refresh()
            6 -> (receiver as BarrierListViewModel).refresh()
            7 -> {
                val viewModel = receiver as BarrierViewModel
                if (Analytics.instance == null) {
                    Analytics.instance = Analytics()
                }
                // The event name embeds the barrier number, so number 3 gives BARRIER-3-OPEN. It
                // is logged and sent to YandexMetrica before openBarrier is called, so the event
                // goes out even if opening then fails.
                val number = viewModel.number.toString()
                val event = "BARRIER-$number-OPEN"
                Logger.debug("Analitycs: log - $event")
                YandexMetrica.reportEvent(event)
                viewModel.openBarrier()
            }
            8 -> (receiver as OrdersViewModel).retry()
            9 -> (receiver as CarsViewModel).refresh()
            10 -> {
                val viewModel = receiver as ServiceCenterViewModel
                val serviceCenter = viewModel.serviceCenter
                // With no service center loaded, the branch does nothing, not even analytics.
                if (serviceCenter != null) {
                    if (Analytics.instance == null) {
                        Analytics.instance = Analytics()
                    }
                    val click = Analytics.Report.ServiceCenter.Payload.Click(
                        Analytics.Report.ServiceCenter.Payload.Click.Kind.CALL,
                        serviceCenter.id
                    )
                    Analytics.report(Analytics.Report.ServiceCenter(click))
                    viewModel.state.update {
                        // phone is asserted non-null inside the update lambda. A center with no
                        // phone therefore throws here, after the click has already been reported.
                        val phone = serviceCenter.phone!!
                        it.copy(action = viewModel.event(ServiceCenterUiState.Action.Call(phone)))
                    }
                }
            }
            11 -> (receiver as PaymentsViewModel).retry()
            12 -> (receiver as DocumentsViewModel).load(LoadMode.FROM_SCRATCH)
            13 -> {
                val viewModel = receiver as BookingViewModel
                val booking = viewModel.booking
                // The reminder click is logged and the calendar action is built only when a
                // booking is present.
                if (booking != null) {
                    if (Analytics.instance == null) {
                        Analytics.instance = Analytics()
                    }
                    Analytics.log(Analytics.Event.PREREG_SERVICE_REMIND_CLICK)
                    viewModel.state.update {
                        // The start time comes from parsing booking.date into a Calendar. The
                        // title and the description both use the lowercased service type title,
                        // and the description also adds the car name.
                        val calendar = Calendar.getInstance()
                        calendar.time = DateUtils.parseDate(booking.date)
                        val serviceName = ServiceTypeNames.title(ServiceType.fromValue(booking.serviceType)).lowercase()
                        val title = "Запись на $serviceName в Мегамоторс"
                        val start = calendar.timeInMillis
                        // the calendar entry lasts one hour
                        calendar.add(Calendar.HOUR, 1)
                        // end is read after the add, so it is start plus 3,600,000 ms. For
                        // example, a booking parsed as 10:00 gives an entry from 10:00 to 11:00,
                        // and Calendar.add carries the hour over midnight.
                        val end = calendar.timeInMillis
                        val serviceNameInText =
                            ServiceTypeNames.title(ServiceType.fromValue(booking.serviceType)).lowercase()
                        val description = "Вы записаны на " + serviceNameInText + " для " + booking.car.name +
                            ". Если ваши планы изменились, пожалуйста сообщите нам по телефону +7 000 000-00-00" +
                            " или перенесите запись в мобильном приложении. До встречи в Мегамоторс!"
                        it.copy(
                            action = viewModel.event(
                                BookingUiState.Action.AddToCalendar(start, end, title, description)
                            )
                        )
                    }
                }
            }
            // Writes Hidden into the dialog field and leaves the rest of the state as it is.
            14 -> (receiver as NotificationsViewModel).state.update {
                it.copy(dialog = NotificationsUiState.Dialog.Hidden)
            }
            // Uses REFRESH mode, unlike the FROM_SCRATCH loads for search and documents.
            15 -> (receiver as NotificationsViewModel).load(LoadMode.REFRESH)
            16 -> (receiver as ReviewsViewModel).retry()
            // Replaces dialogEvent with a new Event holding Confirm(false), whatever its previous
            // value was.
            17 -> (receiver as SettingsViewModel).dialogEvent.update {
                Event(SettingsDialog.Confirm(false))
            }
            18 -> {
                val viewModel = receiver as FinesViewModel
                // Fines here, insurance (25) and credit (27) all close the same way: the state
                // gets a Close action wrapped by that view model's event.
                viewModel.state.update { it.copy(action = viewModel.event(FinesUiState.Action.Close)) }
            }
            19 -> {
                val viewModel = receiver as PurchaseViewModel
                if (Analytics.instance == null) {
                    Analytics.instance = Analytics()
                }
                // The RETURN step is added to a new tracker event, which is built and reported
                // before the Back action is set.
                val builder = viewModel.analyticsTracker.newEvent()
                builder.add(PurchaseStep.RETURN)
                Analytics.report(builder.build())
                viewModel.state.update { it.copy(action = viewModel.event(PurchaseUiState.Action.Back)) }
            }
            20 -> (receiver as GarageViewModel).refresh()
            21 -> {
                val viewModel = receiver as BonusViewModel
                if (Analytics.instance == null) {
                    Analytics.instance = Analytics()
                }
                val builder = viewModel.analyticsTracker.newEvent()
                // The builder is reset before BONUS is added, which the purchase and contact-share
                // branches do not do. The OpenBonus action is set only after the report.
                builder.reset()
                builder.add(BonusTarget.BONUS)
                Analytics.report(builder.build())
                viewModel.state.update { it.copy(action = viewModel.event(BonusUiState.Action.OpenBonus)) }
            }
            22 -> {
                val viewModel = receiver as NpsViewModel
                if (Analytics.instance == null) {
                    Analytics.instance = Analytics()
                }
                // Each exit sends two YandexMetrica events named from surveyId: survey 7 gives
                // NPS-7-NO-CLICK, then NPS-7-PLEASE. The state then records a Finish with EXIT.
                val surveyId = viewModel.surveyId
                val noClickEvent = "NPS-$surveyId-NO-CLICK"
                Logger.debug("Analitycs: log - $noClickEvent")
                YandexMetrica.reportEvent(noClickEvent)
                if (Analytics.instance == null) {
                    Analytics.instance = Analytics()
                }
                val pleaseEvent = "NPS-$surveyId-PLEASE"
                Logger.debug("Analitycs: log - $pleaseEvent")
                YandexMetrica.reportEvent(pleaseEvent)
                viewModel.state.update { it.copy(finish = NpsUiState.Finish(FeedbackResult.EXIT)) }
            }
            23 -> (receiver as TiresViewModel).retry()
            // Ids 23 and 24 share TiresViewModel: 23 retries and 24 closes.
            24 -> (receiver as TiresViewModel).close()
            25 -> {
                val viewModel = receiver as InsuranceViewModel
                viewModel.state.update { it.copy(action = viewModel.event(InsuranceUiState.Action.Close)) }
            }
            26 -> {
                val viewModel = receiver as ContactShareViewModel
                if (Analytics.instance == null) {
                    Analytics.instance = Analytics()
                }
                // The CONTACTSHARE step is reported on every tap, even when no contact is
                // available. Loading starts only when both the manager and its contact are
                // non-null.
                val builder = viewModel.analyticsTracker.newEvent()
                builder.add(ContactShareStep.CONTACTSHARE)
                Analytics.report(builder.build())
                val contact = viewModel.manager?.contact
                if (contact != null) {
                    // isLoading is set before the share task is launched, so the state shows
                    // loading while the task runs.
                    viewModel.state.update { it.copy(isLoading = true) }
                    viewModel.viewModelScope.launch(
                        block = ShareContactTask(contact, viewModel, null) as (suspend CoroutineScope.() -> Unit)
                    )
                }
            }
            27 -> {
                val viewModel = receiver as CreditViewModel
                viewModel.state.update { it.copy(action = viewModel.event(CreditUiState.Action.Close)) }
            }
            28 -> (receiver as ChatViewModel).retry()
            else -> {
                // Fallback for every id not matched above, so the receiver must be a
                // TestDriveViewModel. It sets isLoading before launching the submit task, which
                // gets the view model and a null continuation.
                val viewModel = receiver as TestDriveViewModel
                viewModel.state.update { it.copy(isLoading = true) }
                viewModel.viewModelScope.launch(
                    block = SubmitTestDriveTask(viewModel, null) as (suspend CoroutineScope.() -> Unit)
                )
            }
        }
    }
}
