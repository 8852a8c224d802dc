/*
 * Runs one of many no-argument actions on a screen's view model: the constructor's caseIndex picks
 * a branch of invoke, and the bound receiver from FunctionReferenceImpl is cast to the view model
 * or Context that branch expects. Most branches either call one view model method or rewrite that
 * model's mutableUiState, often storing an event passed through the model's track call. A few set
 * a loading flag first and then start a coroutine in viewModelScope. The receiver and caseIndex
 * must be built together, since a receiver of the wrong type fails the cast with
 * ClassCastException.
 */
package app.action

import android.content.Context
import androidx.lifecycle.viewModelScope
import app.about.AboutViewModel
import app.booking.BookingViewModel
import app.bonus.BonusViewModel
import app.cars.CarsUiState
import app.cars.CarsViewModel
import app.cart.CartViewModel
import app.catalog.CatalogUiState
import app.catalog.CatalogViewModel
import app.common.IntentUtils
import app.common.OneTimeEvent
import app.common.ValueConverter
import app.dialogs.DialogsViewModel
import app.documents.DocumentsViewModel
import app.filter.FilterViewModel
import app.garage.GarageViewModel
import app.history.HistoryViewModel
import app.news.NewsUiState
import app.news.NewsViewModel
import app.offers.OffersViewModel
import app.options.OptionsUiState
import app.options.OptionsViewModel
import app.orders.OrdersViewModel
import app.paging.LoadMode
import app.payment.PaymentStatusViewModel
import app.payment.PaymentUiState
import app.payment.PaymentViewModel
import app.reload.ReloadViewModel
import app.reviews.ReviewsViewModel
import app.selection.SelectionUiState
import app.selection.SelectionViewModel
import app.sharing.SharingUiState
import app.sharing.SharingViewModel
import ui.splash.Destination
import ui.splash.SplashViewModel
import app.stock.StockViewModel
import app.support.SupportViewModel
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import ru.zennetix.base.RequestStore
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Bound function reference that runs one of several view model actions, chosen by [caseIndex].
 */
class ActionAdapterPrimary(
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
     * Picks the branch by caseIndex; any value outside 0..28 falls to the else branch, which
     * expects an AboutViewModel receiver.
     */
    override fun invoke(): Any? {
        when (caseIndex) {
            28 -> {
                val viewModel = receiver as OptionsViewModel
                // Opens the option picker. selectedIndex is where the current option sits in the
                // vehicle's options: options [A, B, C] with B chosen gives 1. A missing vehicle,
                // or an option not in the list, gives -1, and a missing vehicle also gives an
                // empty title list.
                viewModel.mutableUiState.update { state ->
                    val selectedIndex = viewModel.vehicleSelection.vehicle?.options()
                        ?.indexOf(viewModel.vehicleSelection.option) ?: -1
                    val titles = viewModel.vehicleSelection.vehicle?.options()?.map { it.title() } ?: emptyList()
                    state.copy(sheet = OptionsUiState.Sheet.Picker(selectedIndex, titles))
                }
            }
            27 -> (receiver as BonusViewModel).onBackClick()
            26 -> {
                val viewModel = receiver as CarsViewModel
                // The stored event is whatever track returns for OpenFilter, not the raw event
                // itself.
                viewModel.mutableUiState.update { it.copy(event = viewModel.track(CarsUiState.Event.OpenFilter)) }
            }
            25 -> (receiver as StockViewModel).load(LoadMode.FROM_SCRATCH)
            24 -> {
                val viewModel = receiver as CatalogViewModel
                // The filter screen gets the brand and model titles the filter holds at the moment
                // of the click.
                viewModel.mutableUiState.update {
                    it.copy(
                        event = viewModel.track(
                            CatalogUiState.Event.OpenFilter(viewModel.filter.brandsTitle, viewModel.filter.modelsTitle)
                        )
                    )
                }
            }
            23 -> (receiver as CatalogViewModel).mutableUiState.update { it.copy(isSheetVisible = false) }
            // Cases 22, 5 and 1 cast the receiver to Context, so references built with these
            // indices must bind an Android Context, not a view model.
            22 -> IntentUtils.callSupport(receiver as Context)
            21 -> (receiver as SplashViewModel).navigationEvents.update { OneTimeEvent(Destination.Main) }
            20 -> {
                val viewModel = receiver as OffersViewModel
                // The loading flag is set synchronously, before the coroutine starts, so the page
                // shows progress before loadPage runs.
                viewModel.mutableUiState.update { it.copy(pageState = it.pageState.copy(isLoading = true)) }
                viewModel.viewModelScope.launch { viewModel.loadPage() }
            }
            // Cases 19 and 18 run the same retry.
            19 -> (receiver as ReviewsViewModel).onRetryClick()
            18 -> (receiver as ReviewsViewModel).onRetryClick()
            17 -> (receiver as SupportViewModel).onBackClick()
            16 -> (receiver as DocumentsViewModel).onRetryClick()
            15 -> {
                val viewModel = receiver as PaymentStatusViewModel
                // needsReload is cleared before loading, so calling this again does not start a
                // second load until the flag is set once more.
                if (viewModel.needsReload) {
                    viewModel.needsReload = false
                    viewModel.load(viewModel.args.paymentId)
                }
            }
            14 -> {
                val viewModel = receiver as PaymentViewModel
                viewModel.mutableUiState.update { it.copy(event = viewModel.track(PaymentUiState.Event.Close)) }
            }
            13 -> (receiver as DialogsViewModel).mutableUiState.update { it.copy(event = null) }
            12 -> {
                val viewModel = receiver as SelectionViewModel
                // Collects the ids of the selected items in list order and joins them with commas.
                // For items with ids a, b and c and selectedIndices {0, 2}, this gives "a,c". With
                // nothing selected, it gives an empty string.
                viewModel.mutableUiState.update { state ->
                    val ids = viewModel.items.mapIndexedNotNull { index, item ->
                        if (viewModel.selectedIndices.contains(index)) item.id else null
                    }.joinToString(",")
                    state.copy(event = viewModel.track(SelectionUiState.Event.Submit(ids)))
                }
            }
            11 -> {
                val viewModel = receiver as BookingViewModel
                // All branches below act on this one snapshot of the state, not on later updates.
                val state = viewModel.uiState.value
                val date = state.date
                // Walks the booking steps in order. With no date, it opens the date picker. With a
                // day but no time, it loads that day's slots. With a chosen time but no
                // confirmation, it confirms via onTimeSelected. Anything else, including a date
                // whose day is null with no time, only dismisses the dialog.
                if (date == null) {
                    viewModel.showDatePicker()
                } else {
                    val time = state.time
                    if (time == null && date.day != null) {
                        viewModel.mutableUiState.update { it.copy(isLoading = true, dialog = null) }
                        viewModel.loadTimeSlots(date.day.value)
                    } else if (state.confirmation == null && time?.hourMinute != null) {
                        val hourMinute = time.hourMinute
                        viewModel.onTimeSelected(hourMinute.first, true, hourMinute.second)
                    } else {
                        viewModel.mutableUiState.update { it.copy(dialog = null) }
                    }
                }
            }
            10 -> (receiver as CartViewModel).onBackClick()
            9 -> (receiver as OrdersViewModel).onRetryClick()
            8 -> {
                val viewModel = receiver as FilterViewModel
                // The shared store is created on first use
                if (RequestStore.instance == null) {
                    RequestStore.instance = RequestStore()
                }
                // Rebuilds the request's values from scratch: first the selection's values, then
                // one value per group. Each group contributes the option at its selectedIndex,
                // which must be in range or the lookup throws.
                val builder = viewModel.request.toBuilder()
                builder.clearValues()
                builder.addAllValues(viewModel.selection?.values?.map { ValueConverter.convert(it) } ?: emptyList())
                builder.addAllValues(
                    viewModel.uiState.value.groups.map { ValueConverter.convert(it.options[it.selectedIndex]) }
                )
                // The new request is stored before the loading flag and the applyFilter coroutine,
                // so it is already in place when applyFilter starts.
                RequestStore.update(builder.build())
                viewModel.mutableUiState.update { it.copy(isLoading = true) }
                viewModel.viewModelScope.launch { viewModel.applyFilter() }
            }
            7 -> (receiver as HistoryViewModel).onRetryClick()
            6 -> {
                val viewModel = receiver as NewsViewModel
                viewModel.mutableUiState.update { it.copy(event = viewModel.track(NewsUiState.Event.NavigateBack)) }
            }
            5 -> IntentUtils.callSupport(receiver as Context)
            4 -> {
                val viewModel = receiver as SharingViewModel
                viewModel.mutableUiState.update {
                    // Shares the link's URL, or an empty string when there is no link or URL.
                    it.copy(event = viewModel.track(SharingUiState.Event.Share(viewModel.link?.url ?: "")))
                }
            }
            3 -> (receiver as GarageViewModel).onRetryClick()
            2 -> {
                val viewModel = receiver as ReloadViewModel
                // Clears any earlier error and shows loading in one update before load runs in
                // viewModelScope.
                viewModel.mutableUiState.update { it.copy(isLoading = true, isError = false) }
                viewModel.viewModelScope.launch { viewModel.load() }
            }
            1 -> IntentUtils.callSupport(receiver as Context)
            0 -> (receiver as ActionsViewModel).onRetryClick()
            else -> (receiver as AboutViewModel).onRetryClick()
        }
        // Every branch ends here, so callers always receive Unit.
        return Unit
    }
}
