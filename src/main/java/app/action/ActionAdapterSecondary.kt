/*
 * Works like ActionAdapterPrimary but with its own set of actions: caseIndex picks a branch of
 * invoke, and the bound receiver is cast to the type that branch expects. Most branches are back
 * navigation or reload calls on one view model. The rest rewrite mutableUiState, usually storing a
 * tracked close or navigation event and often clearing a dialog in the same update. The same
 * caseIndex means a different action in each adapter, so the class and the index must be chosen
 * together.
 */
package app.action

import android.content.Context
import app.about.AboutViewModel
import app.booking.BookingUiState
import app.booking.BookingViewModel
import app.bonus.BonusViewModel
import app.cars.CarsViewModel
import app.cart.CartViewModel
import app.catalog.CatalogViewModel
import app.common.IntentUtils
import app.common.OneTimeEvent
import app.contacts.ContactsViewModel
import app.documents.DocumentsViewModel
import app.filter.FilterViewModel
import app.history.HistoryViewModel
import app.map.MapViewModel
import app.news.NewsViewModel
import app.notifications.NotificationsViewModel
import app.offers.OffersViewModel
import app.options.OptionsUiState
import app.options.OptionsViewModel
import app.orders.OrdersViewModel
import app.paging.LoadMode
import app.payment.PaymentStatusUiState
import app.payment.PaymentStatusViewModel
import app.profile.ProfileViewModel
import app.reload.ReloadDetailsViewModel
import app.reviews.ReviewsUiState
import app.reviews.ReviewsViewModel
import app.selection.SelectionViewModel
import app.services.ServicesViewModel
import app.settings.SettingsViewModel
import app.sharing.SharingViewModel
import ui.splash.Destination
import ui.splash.SplashViewModel
import app.support.SupportViewModel
import kotlinx.coroutines.flow.update
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Bound function reference that runs one of several view model actions, chosen by [caseIndex].
 */
class ActionAdapterSecondary(
    arity: Int,
    receiver: Any?,
    ownerClass: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    @JvmField val caseIndex: Int
) : FunctionReferenceImpl(
    arity, receiver, ownerClass, name, signature,
    flags
), () -> Any? {

    /**
     * Indices outside 0..28 fall to the else branch, which expects a ContactsViewModel receiver.
     */
    override fun invoke(): Any? {
        when (caseIndex) {
            28 -> (receiver as ServicesViewModel).load(LoadMode.FROM_SCRATCH, false)
            27 -> (receiver as AboutViewModel).onBackClick()
            26 -> {
                val viewModel = receiver as OptionsViewModel
                viewModel.mutableUiState.update { it.copy(event = viewModel.track(OptionsUiState.Event.Close)) }
            }
            // Hides only the dialog; copy keeps every other options field as it was.
            25 -> (receiver as OptionsViewModel).mutableUiState.update { it.copy(isDialogVisible = false) }
            24 -> (receiver as BonusViewModel).onBackClick()
            23 -> (receiver as CarsViewModel).refresh(false, true)
            22 -> {
                val viewModel = receiver as CatalogViewModel
                // Clears the brand and model choices but keeps every other filter field. The
                // result goes to filterStore instead of being written to the view model's state
                // directly.
                val newFilter = viewModel.filter.copy(brands = emptyList(), models = emptyList())
                viewModel.filterStore.submit(newFilter)
            }
            // MORE asks for the next page of the catalog instead of starting over.
            21 -> (receiver as CatalogViewModel).load(LoadMode.MORE)
            20 -> (receiver as MapViewModel).onBackClick()
            // Sends the splash screen to onboarding, where case 21 of ActionAdapterPrimary sends
            // it to the main destination.
            19 -> (receiver as SplashViewModel).navigationEvents.update { OneTimeEvent(Destination.Onboarding) }
            18 -> (receiver as OffersViewModel).onBackClick()
            17 -> {
                val viewModel = receiver as ReviewsViewModel
                viewModel.mutableUiState.update { it.copy(event = viewModel.track(ReviewsUiState.Event.Close)) }
            }
            16 -> (receiver as SupportViewModel).onBackClick()
            15 -> (receiver as DocumentsViewModel).onBackClick()
            14 -> (receiver as NotificationsViewModel).load(LoadMode.REFRESH)
            13 -> {
                val viewModel = receiver as PaymentStatusViewModel
                // The close event and the cleared dialog arrive in one state update, so no state
                // holds the event with the old dialog still set.
                viewModel.mutableUiState.update {
                    it.copy(event = viewModel.track(PaymentStatusUiState.Event.Close), dialog = null)
                }
            }
            12 -> (receiver as SelectionViewModel).close(true)
            11 -> {
                val viewModel = receiver as BookingViewModel
                viewModel.mutableUiState.update {
                    // The date selection event and the dialog reset are likewise applied together.
                    it.copy(event = viewModel.track(BookingUiState.Event.SelectDate), dialog = null)
                }
            }
            10 -> (receiver as CartViewModel).onBackClick()
            9 -> (receiver as OrdersViewModel).onBackClick()
            8 -> (receiver as FilterViewModel).onBackClick()
            7 -> (receiver as HistoryViewModel).onBackClick()
            6 -> (receiver as SettingsViewModel).onBackClick()
            // Requests the next page of news with MORE instead of reloading the list.
            5 -> (receiver as NewsViewModel).load(LoadMode.MORE)
            4 -> (receiver as ProfileViewModel).onRetryClick()
            3 -> (receiver as SharingViewModel).onBackClick()
            // This index needs a Context receiver, not a view model, to start the support call.
            2 -> IntentUtils.callSupport(receiver as Context)
            1 -> (receiver as ReloadDetailsViewModel).onBackClick()
            0 -> (receiver as ActionsViewModel).onBackClick()
            else -> (receiver as ContactsViewModel).onBackClick()
        }
        // Returns Unit for every case, matching the () -> Any? type.
        return Unit
    }
}
