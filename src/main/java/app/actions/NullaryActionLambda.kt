/*
 * Dispatches a no-argument callback to one of many view models. The instance is a Kotlin function
 * reference whose receiver is cast to the type its opcode expects, and invoke runs that branch and
 * always returns Unit. Most branches either call a single view-model method (refresh, retry,
 * reload, paging) or push a new event, dialog or mode into the receiver's state flow with update,
 * usually wrapped in throttleEvent. Several branches first create the shared Analytics singleton
 * if it is absent, then track an event before changing state. A receiver of the wrong type for the
 * opcode fails with a ClassCastException at the cast.
 */
package app.actions

import amount.AmountViewModel
import android.content.Context
import androidx.lifecycle.viewModelScope
import article.ArticleUiState
import article.ArticleViewModel
import barrier.BarrierListUiState
import barrier.BarrierListViewModel
import barrier.BarrierUiState
import barrier.BarrierViewModel
import booking.BookingViewModel
import app.catalog2.CarCatalogViewModel
import com.yandex.metrica.YandexMetrica
import common.ContextActions
import contact.SendRequestKey
import app.contact.ServiceForLLCViewModel
import contactcard.ContactAnalyticsKey
import contactcard.ContactCardUiState
import contactcard.ContactCardViewModel
import deals.DealsViewModel
import filter.FilterUiState
import filter.FilterViewModel
import garage.GarageViewModel
import history.HistoryViewModel
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import logging.Logger
import news.NewsViewModel
import notifications.NotificationsViewModel
import offers.OffersViewModel
import app.paging.LoadMode
import partners.PartnersUiState
import partners.PartnersViewModel
import parts.PartsAnalyticsKey
import parts.PartsUiState
import parts.PartsViewModel
import passes.PassesViewModel
import payment.PaymentUiState
import payment.PaymentViewModel
import promotion.PromotionItemUiState
import app.ui.action.PromotionItemViewModel
import requests.RequestsViewModel
import ru.zennetix.base.Analytics
import ru.zennetix.base.ScreenEvent
import search.SearchUiState
import search.SearchViewModel
import services.ServicesViewModel
import support.SupportViewModel
import tariffs.TariffsViewModel

/**
 * opcode is fixed at construction and is the only thing that selects a branch; any value not
 * matched by 0 to 28 reaches the final SearchViewModel branch.
 */
class NullaryActionLambda(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    val opcode: Int
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), Function0<Any?> {
    override fun invoke(): Any? {
        when (this.opcode) {
            0 -> {
                val instance = this.receiver as EmployeeParkingItemViewModel
                val emp = instance.item
                // Without a current item nothing happens. With one, EditVehicle gets the item id
                // and a null title, whereas UnaryActionLambda passes the selected rate's name.
                if (emp != null) {
                    instance.state.update {
                        val itemId = emp.id
                        it.copy(event = instance.throttleEvent(ParkingUiState.Event.EditVehicle(itemId, null)))
                    }
                }
                return Unit
            }
            1 -> {
                val instance = this.receiver as PromotionItemViewModel
                // Analytics is created lazily here so the static track call below has an instance;
                // the same guard precedes every tracking branch.
                if (Analytics.instance == null) {
                    Analytics.instance = Analytics()
                }
                val target = Analytics.Event.PromotionEvent.Action.Click.Target.CALL
                val promotionId = instance.promotionId
                val click = Analytics.Event.PromotionEvent.Action.Click(target, promotionId)
                Analytics.track(Analytics.Event.PromotionEvent(click))
                instance.state.update {
                    // A promotion without a phone still emits Call, with an empty number.
                    val phone = instance.promotion?.phone() ?: ""
                    it.copy(event = PromotionItemUiState.Event.Call(phone))
                }
                return Unit
            }
            2 -> {
                // Re-emits the current state as a fresh copy with all values unchanged
                (this.receiver as BookingViewModel).state.update { it.copy() }
                return Unit
            }
            3 -> {
                (this.receiver as HistoryViewModel).state.update { it.copy(event = null) }
                return Unit
            }
            4 -> {
                (this.receiver as GarageViewModel).refresh()
                return Unit
            }
            5 -> {
                val instance = this.receiver as BarrierListViewModel
                instance.state.update {
                    // Back goes through throttleEvent like most events here; the Call events in
                    // branches 1 and 26 and the filter dialog in branch 28 are set without it.
                    it.copy(event = instance.throttleEvent(BarrierListUiState.Event.Back))
                }
                return Unit
            }
            6 -> {
                val instance = this.receiver as BarrierViewModel
                if (Analytics.instance == null) {
                    Analytics.instance = Analytics()
                }
                // The barrier id is embedded in the event name, so id 42 reports BARRIER-42-CANCEL
                // straight to YandexMetrica after logging it through Logger. The Analytics
                // instance is created but not used for this report.
                val number = instance.barrierId.toString()
                val eventName = "BARRIER-$number-CANCEL"
                Logger.log("Analitycs: log - $eventName")
                YandexMetrica.reportEvent(eventName)
                instance.state.update {
                    it.copy(mode = BarrierUiState.Mode.Cancel(false))
                }
                return Unit
            }
            7 -> {
                val instance = this.receiver as PaymentViewModel
                instance.state.update {
                    // The confirm dialog opens only when the payment status is Loaded. In any
                    // other status the dialog is cleared instead, and the error is cleared in both
                    // cases.
                    it.copy(
                        dialog = if (it.status is PaymentUiState.Status.Loaded) instance.throttleEvent(PaymentUiState.Dialog.Confirm) else null,
                        error = null
                    )
                }
                return Unit
            }
            8 -> {
                val instance = this.receiver as ServiceForLLCViewModel
                if (Analytics.instance == null) {
                    Analytics.instance = Analytics()
                }
                val builder = instance.analyticsScreen.newEventBuilder()
                builder.add(SendRequestKey)
                Analytics.track(builder.build())
                // isLoading is set before the request is launched, so the state shows loading
                // while sendRequest runs in viewModelScope.
                instance.state.update { it.copy(isLoading = true) }
                val comment = instance.uiState.value.comment
                // A blank comment, such as three spaces, is sent as null rather than as text.
                val text = if (comment.isBlank()) null else comment
                instance.viewModelScope.launch { instance.sendRequest(text) }
                return Unit
            }
            9 -> {
                (this.receiver as PassesViewModel).retry()
                return Unit
            }
            10 -> {
                (this.receiver as NewsViewModel).loadNextPage()
                return Unit
            }
            11 -> {
                (this.receiver as ServicesViewModel).refresh()
                return Unit
            }
            12 -> {
                (this.receiver as NotificationsViewModel).refresh()
                return Unit
            }
            13 -> {
                (this.receiver as DealsViewModel).loadDeals(LoadMode.MORE)
                return Unit
            }
            14 -> {
                val instance = this.receiver as PartnersViewModel
                if (Analytics.instance == null) {
                    Analytics.instance = Analytics()
                }
                // The event is built from a fresh ScreenEvent.Builder with the PARTS and PARTNER
                // keys rather than from a screen's own builder, and markFinal is called before
                // build.
                val builder = ScreenEvent.Builder()
                builder.add(PartsAnalyticsKey.PARTS)
                builder.add(PartsAnalyticsKey.PARTNER)
                builder.markFinal()
                Analytics.track(builder.build())
                instance.state.update {
                    it.copy(event = instance.throttleEvent(PartnersUiState.Event.OpenPartner))
                }
                return Unit
            }
            15 -> {
                val instance = this.receiver as PartsViewModel
                instance.state.update {
                    it.copy(event = instance.throttleEvent(PartsUiState.Event.OpenFilters))
                }
                return Unit
            }
            16 -> {
                (this.receiver as RequestsViewModel).reload()
                return Unit
            }
            17 -> {
                (this.receiver as RequestsViewModel).reload()
                return Unit
            }
            18 -> {
                (this.receiver as TariffsViewModel).retry()
                return Unit
            }
            19 -> {
                (this.receiver as CarCatalogViewModel).refresh()
                return Unit
            }
            20 -> {
                val instance = this.receiver as AmountViewModel
                val stateFlow = instance.state
                val current = stateFlow.value
                // Clamping runs only when an option is selected; otherwise the text is left as
                // typed.
                if (current.option != null) {
                    // Only the digits of the entered text are taken into account
                    val entered = current.text.filter { it.isDigit() }.toIntOrNull() ?: 0
                    if (entered < instance.limits.min) {
                        stateFlow.update {
                            val min = instance.limits.min
                            instance.withAmount(it, min, min.toString())
                        }
                    } else if (entered > instance.limits.max) {
                        stateFlow.update {
                            val max = instance.limits.max
                            instance.withAmount(it, max, max.toString())
                        }
                    }
                }
                return Unit
            }
            21 -> {
                (this.receiver as SupportViewModel).submit()
                return Unit
            }
            22 -> {
                (this.receiver as ArticleViewModel).retry()
                return Unit
            }
            23 -> {
                val instance = this.receiver as ArticleViewModel
                val article = instance.article
                // Share is emitted only when an article is loaded, carrying its link().
                if (article != null) {
                    instance.state.update {
                        val link = article.link()
                        it.copy(event = instance.throttleEvent(ArticleUiState.Event.Share(link)))
                    }
                }
                return Unit
            }
            24 -> {
                (this.receiver as OffersViewModel).loadNextPage()
                return Unit
            }
            25 -> {
                val instance = this.receiver as ContactCardViewModel
                if (Analytics.instance == null) {
                    Analytics.instance = Analytics()
                }
                val builder = instance.analyticsScreen.newEventBuilder()
                builder.add(ContactAnalyticsKey.CONTACTSAVE)
                Analytics.track(builder.build())
                // The save analytics event is tracked even when no contact is loaded; only the
                // save itself is skipped.
                val contact = instance.details?.contact
                if (contact != null) {
                    instance.viewModelScope.launch { instance.saveContact(contact) }
                }
                return Unit
            }
            26 -> {
                val instance = this.receiver as ContactCardViewModel
                if (Analytics.instance == null) {
                    Analytics.instance = Analytics()
                }
                val builder = instance.analyticsScreen.newEventBuilder()
                builder.add(ContactAnalyticsKey.WORKPHONECLICK)
                Analytics.track(builder.build())
                instance.state.update {
                    // A missing details, contact or work phone yields an empty number in the Call
                    // event.
                    val phone = instance.details?.contact?.workPhone()?.number() ?: ""
                    it.copy(event = ContactCardUiState.Event.Call(phone))
                }
                return Unit
            }
            27 -> {
                // Here the receiver is an Android Context rather than a view model, and it is
                // handed directly to ContextActions.open.
                ContextActions.open(this.receiver as Context)
                return Unit
            }
            28 -> {
                (this.receiver as FilterViewModel).state.update {
                    // Unlike the payment branch, the confirm dialog is set regardless of any
                    // status.
                    it.copy(dialog = FilterUiState.Dialog.Confirm, error = null)
                }
                return Unit
            }
            else -> {
                // Every opcode not matched above lands here and closes the search screen through a
                // throttled Close event.
                val instance = this.receiver as SearchViewModel
                instance.state.update {
                    it.copy(event = instance.throttleEvent(SearchUiState.Event.Close))
                }
                return Unit
            }
        }
    }
}
