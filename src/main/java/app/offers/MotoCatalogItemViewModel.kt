/*
 * Drives the detail screen for one catalog motorcycle: it loads the item by the id decoded from
 * the saved state, keeps it in currentItem, and publishes what the screen shows through a single
 * MutableStateFlow of MotoCatalogItemUIState. A user action reads currentItem, may send an
 * analytics event built from AnalyticsKey parts, and then sets loading, a dialog, or a one-shot
 * event for the screen to handle. The offer flow runs in order: onOfferButtonClick asks for
 * access, then either shows a confirmation dialog or calls createOffer directly, and closing that
 * dialog is logged as a refusal. Many actions do nothing until a load has succeeded, because they
 * return early while currentItem is null.
 */
package app.offers

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import ru.zennetix.base.Analytics
import ru.zennetix.base.AnalyticsEventBuilder
import app.analytics.toItemModel
import app.analytics.AnalyticsKey
import app.analytics.AnalyticsTracker
import catalog.CatalogBannerModel
import catalog.CatalogItemDetailsModel
import catalog.CatalogItemModel
import catalog.CatalogSpecificationImageModel
import catalog.CatalogStatusModel
import catalog.CreateOfferDialogModel
import app.catalog3.MotoCatalogItem
import app.common.RequestResult
import app.domain.AddMotoToCatalogFavoriteUseCase
import app.domain.RemoveFavoriteUseCase
import app.holder.GsonUtils
import app.model.NewCar
import app.navhost.AuthViewModel
import app.offers.MotoCatalogItemUIState.Dialog
import app.offers.MotoCatalogItemUIState.Event
import app.repository.RepositoryContract
import app.repository.CatalogRepositoryImpl
import app.repository.DataRepository
import app.domain.OfferResult
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * The SavedStateHandle is used only once, to decode args.
 */
class MotoCatalogItemViewModel(savedStateHandle: SavedStateHandle) : AuthViewModel() {
    /**
     * Every change goes through update with copy, so any field a call does not name keeps its
     * previous value.
     */
    internal val state = MutableStateFlow(MotoCatalogItemUIState())
    /**
     * Decoded once at construction. Its id is the key for the initial load and for the credit
     * navigation.
     */
    internal val args: MotoCatalogItem = GsonUtils.get(savedStateHandle, MotoCatalogItem::class)
    val uiState: StateFlow<MotoCatalogItemUIState> = state.asStateFlow()

    /**
     * Reuses the shared repository instance if one exists; otherwise it creates one and stores it,
     * so later callers get the same object.
     */
    private val repository: RepositoryContract = CatalogRepositoryImpl.instance
        ?: CatalogRepositoryImpl().also { CatalogRepositoryImpl.instance = it }
    internal val analytics = AnalyticsEventBuilder(AnalyticsKey.MOTOSTORE)
    internal val stateHolder = AddMotoToCatalogFavoriteUseCase()
    internal val offerHolder = RemoveFavoriteUseCase()

    /**
     * The last loaded item. It is null until load succeeds, and it is replaced by load and by
     * matching sessionFlow updates.
     */
    private var currentItem: NewCar? = null

    init {
        // The collector below ignores emitted items that do not match, because its uid check
        // compares against currentItem, which only load sets at first.
        load()
        viewModelScope.launch {
            // Refresh the shown item whenever the repository publishes a new version of it
            repository.sessionFlow.collect { item ->
                if (item != null && item.uid == currentItem?.uid) {
                    // Both the cached item and the shown model are replaced, so later actions such
                    // as sharing or calling use the newer data.
                    currentItem = item
                    state.update { old -> old.copy(data = item.toItemModel()) }
                }
            }
        }
    }

    /**
     * Clears only the pending event and leaves loading, dialog and data as they are.
     */
    override fun refresh() {
        state.update { old ->
            old.copy(
                event = null,
            )
        }
    }

    fun load() {
        // Any open dialog is cleared before the request, so a repeated load does not leave an
        // earlier Error dialog on screen.
        state.update { old -> old.copy(loading = true, dialog = null) }
        viewModelScope.launch {
            when (val result = executeWithRetry(3) { repository.fetchSettings(args.id, true) }) {
                is RequestResult.EmptyResult -> {}
                is RequestResult.ErrorResult -> {
                    // Closing this Error dialog through onCloseOffer also navigates back.
                    state.update { old -> old.copy(loading = false, dialog = Dialog.Error) }
                }

                is RequestResult.SuccessResult -> {
                    val item = result.data
                    // Stored so that later actions can reach fields such as locationPhone, url and
                    // bannerList directly from the item.
                    currentItem = item
                    state.update { old -> old.copy(loading = false, data = item.toItemModel()) }
                }
            }
        }
    }

    fun onCallClick() {
        val item = currentItem ?: return
        // Creates the shared Analytics instance on first use. The same check comes before every
        // Analytics.send in this class.
        if (Analytics.instance == null) {
            Analytics.instance = Analytics()
        }
        // Keys are added in the order ITEM, LEAD, CALL. The offer and price events below build
        // their keys the same way, each with its own final keys.
        val builder = analytics.newBuilder()
        builder.add(AnalyticsKey.ITEM)
        builder.add(AnalyticsKey.LEAD)
        builder.add(AnalyticsKey.CALL)
        Analytics.send(AnalyticsTracker.itemClick(item, analytics, builder.build()))
        // Both the main and the additional number from the item's location phone are passed to the
        // screen in the event.
        state.update { old ->
            old.copy(
                event = Event.CallPhone(
                    item.locationPhone.main,
                    item.locationPhone.additional
                )
            )
        }
    }

    fun onOfferButtonClick() {
        val item = currentItem ?: return
        state.update { old -> old.copy(loading = true, dialog = null) }
        viewModelScope.launch {
            when (val result = executeWithRetry(3) {
                // The kind depends on isNew: a new item asks with JOB_DELETE and any other with
                // JOB_ACCEPT. The mode is always MOTO.
                DataRepository.instance!!.resolveAccess(
                    OfferResult.Mode.MOTO,
                    if (item.isNew) OfferResult.Kind.JOB_DELETE else OfferResult.Kind.JOB_ACCEPT,
                )
            }) {
                is RequestResult.EmptyResult -> {}
                is RequestResult.ErrorResult -> {
                    // The error text goes into a Message dialog. Closing it only clears the
                    // dialog, unlike the Error dialog from load.
                    state.update { old ->
                        old.copy(
                            loading = false,
                            dialog = Dialog.Message(
                                result.text
                            )
                        )
                    }
                }

                is RequestResult.SuccessResult -> {
                    val resultAccess: OfferResult = result.data
                    when (resultAccess) {
                        is OfferResult.Available -> {
                            // Loading ends, and the returned heading, message, confirm and cancel
                            // become the dialog's title, text, approve and cancel.
                            state.update { old ->
                                old.copy(
                                    loading = false,
                                    dialog = Dialog.CreateOffer
                                    (

                                        model = CreateOfferDialogModel(
                                            title = resultAccess.heading,
                                            text = resultAccess.message,
                                            approve = resultAccess.confirm,
                                            cancel = resultAccess.cancel

                                        )
                                    )
                                )

                            }

                        }

                        // Loading is still true here and stays true through createOffer's request.
                        OfferResult.Unavailable -> {
                            // Without access the offer is created right away, with no confirmation
                            createOffer(false)
                        }
                    }
                }
            }

        }

    }

    /**
     * withConfirm only changes the analytics keys, and the request is the same either way. For
     * example, createOffer(true) sends ITEM, LEAD, OFFER, CONFIRM, YES, while createOffer(false)
     * sends ITEM, LEAD, OFFER, WITHOUTCONFIRM.
     */
    fun createOffer(withConfirm: Boolean) {
        val item = currentItem ?: return

        state.update { old -> old.copy(loading = true, dialog = null) }

        viewModelScope.launch {

            // The offer is requested through fetchVehicleInfo with the item's uid.
            when (val result = executeWithRetry(3) { repository.fetchVehicleInfo(item.uid) }) {
                is RequestResult.EmptyResult -> {}

                is RequestResult.ErrorResult -> {
                    // The failure text from the request is shown, and the user stays on the screen.
                    state.update { old ->
                        old.copy(
                            loading = false,
                            dialog = Dialog.Message(
                                result.text
                            )
                        )
                    }
                }

                is RequestResult.SuccessResult -> {
                    if (Analytics.instance == null) {
                        Analytics.instance = Analytics()
                    }
                    val builder = analytics.newBuilder()
                    builder.add(AnalyticsKey.ITEM)
                    builder.add(AnalyticsKey.LEAD)
                    builder.add(AnalyticsKey.OFFER)
                    if (withConfirm) {
                        builder.add(AnalyticsKey.CONFIRM)
                        builder.add(AnalyticsKey.YES)
                    } else {
                        builder.add(AnalyticsKey.WITHOUTCONFIRM)
                    }
                    // Sent only after the request succeeds, so failed or empty attempts are not
                    // counted as leads.
                    Analytics.send(AnalyticsTracker.itemClick(item, analytics, builder.build()))
                    // Loading ends and the SuccessOrder dialog replaces the cleared one.
                    state.update { old -> old.copy(loading = false, dialog = Dialog.SuccessOrder) }
                }
            }

        }
    }

    fun onCloseOffer() {
        // The refusal is logged only while the confirmation dialog is open, so closing an Error,
        // Message, Price or SuccessOrder dialog sends nothing. The dialog is read from uiState
        // before the update below clears it.
        if (uiState.value.dialog is Dialog.CreateOffer) {
            currentItem?.let { item ->
                if (Analytics.instance == null) {
                    Analytics.instance = Analytics()
                }
                val builder = analytics.newBuilder()
                builder.add(AnalyticsKey.ITEM)
                builder.add(AnalyticsKey.LEAD)
                builder.add(AnalyticsKey.OFFER)
                builder.add(AnalyticsKey.CONFIRM)
                builder.add(AnalyticsKey.NO)
                // This event is sent with itemView rather than itemClick, and its keys end in
                // CONFIRM and NO.
                Analytics.send(AnalyticsTracker.itemView(item, analytics, builder.build()))
            }
        }
        // Closing the Error dialog shown by a failed load also navigates back, since the screen
        // has no item to show; Message dialogs from the offer flow only close.
        state.update { old ->
            old.copy(
                dialog = null,
                event = if (old.dialog is Dialog.Error) throttleEvent(Event.NavigateBack) else null
            )
        }
    }


    /**
     * The price, benefit and down-button clicks all delegate here, so all four log the same
     * PRICEDETAIL event and open the same Price dialog.
     */
    fun onPriceDetailClick() {
        val item = currentItem ?: return
        if (Analytics.instance == null) {
            Analytics.instance = Analytics()
        }
        val builder = analytics.newBuilder()
        builder.add(AnalyticsKey.ITEM)
        builder.add(AnalyticsKey.PRICEDETAIL)
        Analytics.send(AnalyticsTracker.itemClick(item, analytics, builder.build()))
        state.update { old ->
            old.copy(
                dialog = Dialog.Price(AnalyticsTracker.priceModel(item, -1))
            )
        }
    }

    // The card's other actions.

    fun dismissDialog() = onCloseOffer()

    /**
     * Navigation events pass through throttleEvent before they are stored in the state.
     */
    fun onBackClick() = state.update { it.copy(event = throttleEvent(Event.NavigateBack)) }

    fun onFavoriteClick() = state.update { it.copy(event = throttleEvent(Event.NavigateToFavorites)) }

    fun onPriceClick() = onPriceDetailClick()

    fun onBenefitClick() = onPriceDetailClick()

    fun onDownButtonClick() = onPriceDetailClick()

    /**
     * Uses args.id rather than currentItem, so it works even before load succeeds.
     */
    fun onCreditClick() = state.update { it.copy(event = throttleEvent(Event.NavigateToCredit(args.id))) }

    fun onShareClick() {
        val item = currentItem ?: return
        // Shares the item's url. It does nothing before a load has succeeded.
        state.update { it.copy(event = throttleEvent(Event.Share(item.url))) }
    }

    fun onImageClick(index: Int) {
        // Images come from the shown UI model, not from currentItem, and the index is passed on as
        // given.
        val images = state.value.data?.images ?: return
        state.update { it.copy(event = throttleEvent(Event.NavigateToGallery(images.toTypedArray(), index))) }
    }

    fun onBannerClick(index: Int) {
        // getOrNull turns an out-of-range index, or a null bannerList, into a no-op.
        val banner = currentItem?.bannerList?.getOrNull(index) ?: return
        state.update { it.copy(event = throttleEvent(Event.NavigateToPromotion(banner.id))) }
    }

    /** Adds the motorcycle to the favourites or takes it off. */
    fun onFavoriteItemClick() {
        val item = currentItem ?: return
        state.update { it.copy(loading = true) }
        // The target state is item.favorite != true: null or false means add, and only true means
        // remove.
        viewModelScope.launch { FavoriteItemClick(this@MotoCatalogItemViewModel, item, item.favorite != true)() }
    }
}
