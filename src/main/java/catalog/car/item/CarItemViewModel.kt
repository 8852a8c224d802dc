/*
 * Loads one car by the route's id into currentItem and shows it as CarCatalogItemUIState through
 * uiState, where the repository's session updates to the same car also land. Each action needs a
 * loaded car, or at least loaded UI data, and otherwise does nothing. Actions then either set a
 * one-off event for the screen, wrapped by throttleEvent, or open a dialog. An offer is sent by
 * resolving access first, which either sends at once or opens the CreateOffer dialog, whose
 * dismissal is tracked.
 */
package catalog.car.item

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.navigation.toRoute
import app.analytics.AnalyticsKey as AnalyticsTag
import app.analytics.buildEvent
import app.analytics.priceDialogModel
import app.analytics.toItemModel
import app.catalog.CarCatalogItem
import app.common.RequestResult
import app.domain.AddFavoriteUseCase
import app.domain.CatalogFavoriteRemover
import app.domain.OfferResult
import app.model.NewCar
import app.navhost.AuthViewModel
import app.repository.CatalogFilterRepository
import app.repository.DataRepository
import app.repository.RepositoryContract
import catalog.CreateOfferDialogModel
import catalog.car.item.CarCatalogItemUIState.Dialog
import catalog.car.item.CarCatalogItemUIState.Event
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import ru.zennetix.base.Analytics
import ru.zennetix.base.AnalyticsEvent

class CarCatalogItemViewModel(savedStateHandle: SavedStateHandle) : AuthViewModel() {

    /**
     * Only this class writes the state; the screen reads the read-only uiState view of the same
     * flow.
     */
    internal val state = MutableStateFlow(CarCatalogItemUIState())

    val uiState: StateFlow<CarCatalogItemUIState> = state.asStateFlow()

    /**
     * The route's id is used both to load the car and to open the credit screen.
     */
    internal val args = savedStateHandle.toRoute<CarCatalogItem>()

    /**
     * A single repository is shared: the first view model to find no instance creates one and
     * stores it for the rest.
     */
    private val itemRepository: RepositoryContract =
        CatalogFilterRepository.instance ?: CatalogFilterRepository().also { CatalogFilterRepository.instance = it }
    /**
     * The base event for tracking; track derives a fresh builder from it on each call, so the keys
     * of one call do not carry over to the next.
     */
    internal val analytics = AnalyticsEvent.Builder(AnalyticsTag.CARSTORE)

    /**
     * Null until load succeeds; afterwards it is replaced by each matching session update.
     */
    private var currentItem: NewCar? = null
    internal val offerFlow = AddFavoriteUseCase()
    internal val offerConfirmation = CatalogFavoriteRemover()

    init {
        // The load starts before the collector, so the collector's uid check fails, and drops
        // updates, until the first load succeeds.
        load()
        // This collector runs alongside the load, so updates can arrive before or after the
        // first result. Updates for other items are dropped.
        viewModelScope.launch {
            itemRepository.sessionFlow.collect { item ->
                if (item != null && item.uid == currentItem?.uid) {
                    currentItem = item
                    state.update { it.copy(data = item.toItemModel()) }
                }
            }
        }
    }

    /**
     * Clears the event once the screen has handled it, so the same event is not acted on again.
     */
    override fun refresh() {
        state.update { it.copy(event = null) }
    }

    /**
     * Keys are added in the order given; for example ITEM, SHARE becomes a share event of this
     * car.
     */
    private fun track(item: NewCar, vararg keys: AnalyticsTag) {
        val analyticsData = analytics.newBuilder()
        keys.forEach { analyticsData.add(it) }
        Analytics.track(buildEvent(item, analytics, analyticsData.build()))
    }

    fun createOffer(needConfirm: Boolean = true) {
        val item = currentItem ?: return
        // Clearing the dialog closes the CreateOffer dialog while the request runs.
        state.update { it.copy(loading = true, dialog = null) }

        viewModelScope.launch {
            // The fetched data is not used; the branch depends only on whether the request
            // succeeded.
            when (val resultItem = executeWithRetry(3) { itemRepository.fetchVehicleInfo(item.uid) }) {
                is RequestResult.EmptyResult -> Unit
                is RequestResult.ErrorResult -> state.update {
                    it.copy(loading = false, dialog = Dialog.Message(resultItem.text))
                }
                is RequestResult.SuccessResult -> {
                    // True when the user accepted the CreateOffer dialog (tracked CONFIRM, YES);
                    // false when access said no confirmation was needed (tracked WITHOUTCONFIRM).
                    if (needConfirm) {
                        track(item, AnalyticsTag.ITEM, AnalyticsTag.LEAD, AnalyticsTag.OFFER, AnalyticsTag.CONFIRM, AnalyticsTag.YES)
                    } else {
                        track(item, AnalyticsTag.ITEM, AnalyticsTag.LEAD, AnalyticsTag.OFFER, AnalyticsTag.WITHOUTCONFIRM)
                    }
                    state.update { it.copy(loading = false, dialog = Dialog.SuccessOrder) }
                }
            }
        }
    }

    fun onConfirmDismissed() {
        // Only a refused confirmation is tracked as NO; closing any other dialog is not tracked.
        if (state.value.dialog is Dialog.CreateOffer) {
            currentItem?.let { track(it, AnalyticsTag.ITEM, AnalyticsTag.LEAD, AnalyticsTag.OFFER, AnalyticsTag.CONFIRM, AnalyticsTag.NO) }
        }
        // Closing the Error dialog of a failed load also goes back: there is no car to show.
        state.update {
            // Inside update, `it.dialog` is still the dialog being closed, so the Error check sees
            // it before the copy clears it. Closing any other dialog sets no event.
            it.copy(dialog = null, event = if (it.dialog is Dialog.Error) throttleEvent(Event.NavigateBack) else null)
        }
    }

    fun dismissDialog() = onConfirmDismissed()

    fun onPriceDetailClick() {
        val item = currentItem ?: return
        track(item, AnalyticsTag.ITEM, AnalyticsTag.PRICEDETAIL)
        state.update { it.copy(dialog = Dialog.Price(item.priceDialogModel(-1))) }
    }

    fun load() {
        state.update { it.copy(loading = true, dialog = null) }
        viewModelScope.launch {
            when (val resultItem = executeWithRetry(3) { itemRepository.fetchSettings(args.id, true) }) {
                is RequestResult.EmptyResult -> Unit
                is RequestResult.ErrorResult -> state.update { it.copy(loading = false, dialog = Dialog.Error) }
                is RequestResult.SuccessResult -> {
                    // Set before the state update so that actions triggered by the new state find
                    // the car.
                    currentItem = resultItem.data
                    state.update { it.copy(loading = false, data = resultItem.data.toItemModel()) }
                }
            }
        }
    }

    fun onCallButtonClick() {
        val item = currentItem ?: return
        track(item, AnalyticsTag.ITEM, AnalyticsTag.LEAD, AnalyticsTag.CALL)
        state.update {
            // Placing a call also closes any open dialog.
            it.copy(event = throttleEvent(Event.CallPhone(item.locationPhone.main, item.locationPhone.additional)), dialog = null)
        }
    }

    /** Asks whether the request needs the user's confirmation, then sends it or asks. */
    fun onOfferButtonClick() {
        val item = currentItem ?: return
        state.update { it.copy(loading = true, dialog = null) }
        viewModelScope.launch {
            // A new car asks for the JOB_DELETE kind, any other car asks for JOB_ACCEPT.
            val kind = if (item.isNew) OfferResult.Kind.JOB_DELETE else OfferResult.Kind.JOB_ACCEPT
            when (val resultConfirm = executeWithRetry(3) { DataRepository.instance!!.resolveAccess(OfferResult.Mode.AUTO, kind) }) {
                is RequestResult.EmptyResult -> Unit
                is RequestResult.ErrorResult -> state.update { it.copy(loading = false, dialog = Dialog.Message(resultConfirm.text)) }
                is RequestResult.SuccessResult -> when (val access = resultConfirm.data) {
                    // createOffer sets loading again and clears the dialog itself, so nothing is
                    // updated here.
                    OfferResult.Unavailable -> createOffer(needConfirm = false)
                    is OfferResult.Available -> state.update {
                        // The dialog's title, text and both button labels all come from the access
                        // result.
                        it.copy(loading = false, dialog = Dialog.CreateOffer(CreateOfferDialogModel(access.heading, access.message, access.confirm, access.cancel)))
                    }
                }
            }
        }
    }

    // The card's other actions.

    fun onBackClick() = state.update { it.copy(event = throttleEvent(Event.NavigateBack)) }

    fun onFavoriteClick() = state.update { it.copy(event = throttleEvent(Event.NavigateToFavorites)) }

    fun onCallClick() = onCallButtonClick()

    fun onPriceClick() = onPriceDetailClick()

    /**
     * The benefit and down-button taps share the price-detail path, including its tracking.
     */
    fun onBenefitClick() = onPriceDetailClick()

    fun onDownButtonClick() = onPriceDetailClick()

    fun onCreditClick() = state.update { it.copy(event = throttleEvent(Event.NavigateToCredit(args.id))) }

    fun onShareClick() {
        val item = currentItem ?: return
        track(item, AnalyticsTag.ITEM, AnalyticsTag.SHARE)
        state.update { it.copy(event = throttleEvent(Event.Share(item.url))) }
    }

    fun onImageClick(index: Int) {
        // Reads the images from the shown UI model rather than from currentItem; the index is
        // passed on unchecked.
        val images = state.value.data?.images ?: return
        state.update { it.copy(event = throttleEvent(Event.NavigateToGallery(images.toTypedArray(), index))) }
    }

    fun onBannerClick(index: Int) {
        // getOrNull makes an out-of-range index or a missing banner list a no-op.
        val banner = currentItem?.bannerList?.getOrNull(index) ?: return
        state.update { it.copy(event = throttleEvent(Event.NavigateToPromotion(banner.id))) }
    }

    /** Adds the car to the favourites or takes it off; the changed car comes back through the repository. */
    fun onFavoriteItemClick() {
        val item = currentItem ?: return
        state.update { it.copy(loading = true) }
        // A null favourite flag counts as not a favourite.
        viewModelScope.launch { onFavoriteItemClickSuspend(this@CarCatalogItemViewModel, item, item.favorite == true) }
    }
}
