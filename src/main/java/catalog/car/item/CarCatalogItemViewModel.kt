/*
 * Drives the detail screen for one catalog car. It loads the item by the VIN from the navigation
 * arguments, keeps it in currentItem and publishes the mapped CarItemUi together with loading,
 * dialog and event fields through one state flow. Loading starts at construction and also
 * subscribes to repository updates, which replace the shown item when their id matches. Each user
 * action reads currentItem, records an analytics event built from tags on a branch of the root
 * path, and sets a dialog or a one-off event. The offer path first fetches whether confirmation is
 * required, then either creates the offer directly or shows a confirmation dialog.
 */
package catalog.car.item

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.navigation.toRoute
import carstore.AnalyticsTag
import carstore.buildEvent
import carstore.buildPriceDetails
import carstore.mapFeatures
import carstore.mapImage
import app.common.RequestResult
import common.formatPayment
import common.formatPhone
import common.formatPrice
import common.parseDateMillis
import domain.OfferConfirm
import domain.OfferConfirmation
import domain.OfferFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import model.CarItem
import navigation.CarCatalogItemArgs
import repository.CarStoreRepository
import repository.CarStoreRepositoryImpl
import repository.OfferRepository
import ru.zennetix.base.Analytics
import ru.zennetix.base.AnalyticsTracker
import ui.AttachmentUi
import ui.CarItemUi
import ui.ConfirmDialogUi
import ui.DimensionsUi
import ui.ItemSection
import ui.PromoUi
import app.navhost.BaseViewModel

class CarCatalogItemViewModel(savedStateHandle: SavedStateHandle) : BaseViewModel() {

    /**
     * All changes go through update with copy, so the coroutines here each change only their own
     * fields of the latest state.
     */
    private val state = MutableStateFlow(CarCatalogItemUIState())

    val uiState: StateFlow<CarCatalogItemUIState> = state.asStateFlow()

    /**
     * Decoded once at construction; load reads args.vin from it.
     */
    private val args = savedStateHandle.toRoute<CarCatalogItemArgs>()

    /**
     * Reuses the shared CarStoreRepositoryImpl.instance or creates one and stores it there, so
     * later callers get the same repository and its itemUpdates stream.
     */
    private val itemRepository: CarStoreRepository =
        CarStoreRepositoryImpl.instance ?: CarStoreRepositoryImpl().also { CarStoreRepositoryImpl.instance = it }
    /**
     * Root analytics path. Each action takes a fresh branch of it, and buildEvent also receives
     * this root path.
     */
    private val analytics: Analytics.Path = Analytics.Path(AnalyticsTag.CARSTORE)

    /**
     * Stays null until the first successful load. Every action returns early or skips tracking
     * while it is null.
     */
    private var currentItem: CarItem? = null
    private val offerFlow = OfferFlow()
    private val offerConfirmation = OfferConfirmation()

    init {
        // Runs from init, so the request starts as soon as the view model is created.
        load()
    }

    override fun refresh() {
        // Clears only the pending event, so the same event is not observed again; data, loading
        // and dialog stay as they are.
        state.update { it.copy(event = null) }
    }

    /**
     * needConfirm changes only the analytics tags. The offer request is the same either way.
     */
    private fun createOffer(needConfirm: Boolean) {
        val item = currentItem ?: return
        // Shows the loading state and clears any open dialog, such as the confirmation prompt,
        // before the request.
        state.update { it.copy(loading = true, dialog = null) }

        viewModelScope.launch {
            val resultItem = request(3) { itemRepository.createOffer(item.id) }
            when (resultItem) {
                is RequestResult.Loading -> Unit
                is RequestResult.Error -> state.update {
                    // A failed request shows its message in a Message dialog. Unlike the Error
                    // dialog, dismissing it does not navigate back.
                    it.copy(loading = false, dialog = CarCatalogItemUIState.Dialog.Message(resultItem.message))
                }
                is RequestResult.Success -> {
                    // Creates the tracker on demand before the static track call.
                    if (AnalyticsTracker.instance == null) AnalyticsTracker.instance = AnalyticsTracker()
                    val analyticsData = analytics.branch()
                    analyticsData.add(AnalyticsTag.ITEM)
                    analyticsData.add(AnalyticsTag.LEAD)
                    analyticsData.add(AnalyticsTag.OFFER)
                    // Example: with confirmation the tags are ITEM, LEAD, OFFER, CONFIRM, YES;
                    // without it they are ITEM, LEAD, OFFER, WITHOUTCONFIRM.
                    if (needConfirm) {
                        analyticsData.add(AnalyticsTag.CONFIRM)
                        analyticsData.add(AnalyticsTag.YES)
                    } else {
                        analyticsData.add(AnalyticsTag.WITHOUTCONFIRM)
                    }
                    AnalyticsTracker.track(buildEvent(item, analytics, analyticsData.build()))
                    // The success dialog is set only after the event is tracked.
                    state.update { it.copy(loading = false, dialog = CarCatalogItemUIState.Dialog.SuccessOrder) }
                }
            }
        }
    }

    fun onConfirmDismissed() {
        // Read before the update below, which sets dialog to null.
        val oldDialog = state.value.dialog
        // A NO answer is tracked only when the dismissed dialog was the offer confirmation and an
        // item is loaded.
        if (oldDialog is CarCatalogItemUIState.Dialog.CreateOffer) {
            currentItem?.let { offer ->
                if (AnalyticsTracker.instance == null) AnalyticsTracker.instance = AnalyticsTracker()
                val analyticsData = analytics.branch()
                analyticsData.add(AnalyticsTag.ITEM)
                analyticsData.add(AnalyticsTag.LEAD)
                analyticsData.add(AnalyticsTag.OFFER)
                analyticsData.add(AnalyticsTag.CONFIRM)
                analyticsData.add(AnalyticsTag.NO)
                AnalyticsTracker.track(buildEvent(offer, analytics, analyticsData.build()))
            }
        }
        // The Error dialog is set only when loading the item fails, so dismissing it also emits
        // NavigateBack. Any other dialog just closes.
        state.update {
            it.copy(
                dialog = null,
                event = if (it.dialog is CarCatalogItemUIState.Dialog.Error) {
                    singleEvent(CarCatalogItemUIState.Event.NavigateBack)
                } else {
                    null
                }
            )
        }
    }

    fun onPriceDetailClick() {
        val item = currentItem ?: return
        if (AnalyticsTracker.instance == null) AnalyticsTracker.instance = AnalyticsTracker()
        val analyticsData = analytics.branch()
        analyticsData.add(AnalyticsTag.ITEM)
        analyticsData.add(AnalyticsTag.PRICEDETAIL)
        AnalyticsTracker.track(buildEvent(item, analytics, analyticsData.build()))
        // Replaces any open dialog with the price breakdown built for the current item.
        state.update {
            it.copy(
                dialog = CarCatalogItemUIState.Dialog.Price(
                    model = buildPriceDetails(item, -1)
                )
            )
        }
    }

    private fun load() {
        // Sets loading and clears the dialog, as the offer paths do.
        state.update { it.copy(loading = true, dialog = null) }
        viewModelScope.launch {
            val resultItem = request(3) { itemRepository.getItem(args.vin, true) }
            when (resultItem) {
                is RequestResult.Loading -> Unit
                is RequestResult.Error -> state.update {
                    // Uses the Error dialog rather than Message, so dismissing it leaves the
                    // screen (see onConfirmDismissed).
                    it.copy(loading = false, dialog = CarCatalogItemUIState.Dialog.Error)
                }
                is RequestResult.Success -> {
                    val item = resultItem.data
                    // Stored before the state update, so actions work as soon as data is shown.
                    currentItem = item
                    state.update { it.copy(loading = false, data = mapItem(item)) }
                }
            }
        }

        // Runs alongside the load coroutine for the life of viewModelScope.
        viewModelScope.launch {
            itemRepository.itemUpdates().collect { item ->
                if (item == null) return@collect
                // Before the first load succeeds, currentItem?.id is null, so updates with a
                // non-null id are dropped.
                if (item.id == currentItem?.id) {
                    currentItem = item
                    // Only data is replaced; loading, dialog and event stay untouched.
                    state.update { it.copy(data = mapItem(item)) }
                }
            }
        }
    }

    // Builds the screen model of a catalog item.
    private fun mapItem(item: CarItem): CarItemUi {
        // Sections are added in a fixed order: description text, then equipment, then
        // specifications. Each is added only when its source data is present.
        val equipment = item.equipment
        val equipmentName = equipment?.name
        val sections = ArrayList<ItemSection>()
        item.description?.let { description ->
            sections.add(
                ItemSection(
                    "\u041e\u043f\u0438\u0441\u0430\u043d\u0438\u0435",
                    listOf(ItemSection.Item.Text(description))
                )
            )
        }
        val equipmentGroups = equipment?.groups
        // Needs both the equipment and at least one group. The section title joins fixed text with
        // the equipment name.
        if (equipment != null && !equipmentGroups.isNullOrEmpty()) {
            sections.add(
                ItemSection(
                    "\u041a\u043e\u043c\u043f\u043b\u0435\u043a\u0442\u0430\u0446\u0438\u044f " + equipment.name,
                    equipmentGroups.map { ItemSection.Item.EquipmentGroup(it.title, it.options) }
                )
            )
        }
        val specificationGroups = item.specifications?.groups
        // The dimensions row is built only inside this branch, so dimensions without specification
        // groups are never shown.
        if (!specificationGroups.isNullOrEmpty()) {
            val dimensions = item.dimensions
            val dimensionsImage = item.dimensionsImage
            // Needs the image and at least one of the three measures. Missing measures become null
            // strings, and DimensionsUi takes them as height, width, length.
            val dimensionsRows: List<ItemSection.Item.Specifications.Row> =
                if (dimensionsImage != null && dimensions != null &&
                    (dimensions.length != null || dimensions.width != null || dimensions.height != null)
                ) {
                    val length = dimensions.length?.toString()
                    val height = dimensions.height?.toString()
                    val width = dimensions.width?.toString()
                    listOf(
                        ItemSection.Item.Specifications.Row.Dimensions(
                            DimensionsUi(dimensionsImage, height, width, length)
                        )
                    )
                } else {
                    emptyList()
                }
            // Example: two groups plus valid dimensions give three rows, with the dimensions row
            // first.
            val rows = dimensionsRows + specificationGroups.map { group ->
                ItemSection.Item.Specifications.Row.Group(
                    group.title,
                    group.params.map { ItemSection.Item.Specifications.Row.Group.Param(it.name, it.value) }
                )
            }
            sections.add(
                ItemSection(
                    "\u0422\u0435\u0445\u043d\u0438\u0447\u0435\u0441\u043a\u0438\u0435 \u0445\u0430\u0440\u0430\u043a\u0442\u0435\u0440\u0438\u0441\u0442\u0438\u043a\u0438",
                    listOf(ItemSection.Item.Specifications(rows))
                )
            )
        }
        val title = item.title
        // A null availability counts as unavailable.
        val isAvailable = item.isAvailable == true
        val images = item.images.map { mapImage(it) }
        val badges = item.badges.map { it.text }
        // When priceFrom is positive it is shown with a prefix. Otherwise, for example when
        // priceFrom is 0, basePrice is shown without the prefix.
        val price = if (item.price.priceFrom > 0) {
            "\u043e\u0442 " + formatPrice(item.price.priceFrom)
        } else {
            formatPrice(item.price.basePrice)
        }
        val credit = item.credit
        // No credit data means no payment line.
        val creditPayment = if (credit != null) {
            "\u043e\u0442 " + formatPayment(credit.monthlyPayment) + " / \u043c\u0435\u0441."
        } else {
            null
        }
        // A zero or negative maxBenefit hides the benefit line.
        val benefit = if (item.price.maxBenefit > 0) {
            "\u0432\u044b\u0433\u043e\u0434\u0430 \u0434\u043e " + formatPrice(item.price.maxBenefit)
        } else {
            null
        }
        val specialOffer = item.specialOffer
        val promo = if (specialOffer != null) {
            PromoUi(specialOffer.title, parseDateMillis(specialOffer.expiresAt))
        } else {
            null
        }
        val features = mapFeatures(item)
        // Null attachments become an empty list.
        val attachments = (item.attachments ?: emptyList()).map { AttachmentUi(it.name, it.url) }
        // Arguments are positional and must follow the CarItemUi constructor order.
        return CarItemUi(
            title, equipmentName, images, isAvailable, badges, price, creditPayment, benefit, promo, features,
            attachments, sections
        )
    }

    /**
     * Tracks ITEM, LEAD, CALL and emits a CallPhone event with the formatted phone and contact
     * name. The dialog is left unchanged.
     */
    fun onCallButtonClick() {
        val item = currentItem ?: return
        if (AnalyticsTracker.instance == null) AnalyticsTracker.instance = AnalyticsTracker()
        val analyticsData = analytics.branch()
        analyticsData.add(AnalyticsTag.ITEM)
        analyticsData.add(AnalyticsTag.LEAD)
        analyticsData.add(AnalyticsTag.CALL)
        AnalyticsTracker.track(buildEvent(item, analytics, analyticsData.build()))
        state.update {
            it.copy(
                event = CarCatalogItemUIState.Event.CallPhone(
                    formatPhone(item.contact.phone),
                    item.contact.name
                )
            )
        }
    }

    fun onOfferButtonClick() {
        val item = currentItem ?: return
        // Loading stays on through the confirmation request and, when no confirmation is needed,
        // through createOffer.
        state.update { it.copy(loading = true, dialog = null) }
        viewModelScope.launch {
            val resultConfirm = request(3) {
                OfferRepository.instance!!.getConfirmation(
                    OfferConfirm.Category.AUTO,
                    if (item.isNew) OfferConfirm.Source.ITEM_NEW else OfferConfirm.Source.ITEM_USED
                )
            }
            when (resultConfirm) {
                is RequestResult.Loading -> Unit
                is RequestResult.Error -> state.update {
                    it.copy(loading = false, dialog = CarCatalogItemUIState.Dialog.Message(resultConfirm.message))
                }
                is RequestResult.Success -> {
                    when (val needConfirm = resultConfirm.data) {
                        // Calls createOffer directly without resetting loading, since createOffer
                        // sets loading again and resets it when its own request finishes.
                        OfferConfirm.NotRequired -> createOffer(needConfirm = false)
                        is OfferConfirm.Required -> {
                            // Arguments go in the order message, title, yes, no. Dismissing this
                            // dialog reaches onConfirmDismissed, which tracks the NO answer.
                            val params = ConfirmDialogUi(needConfirm.message, needConfirm.title, needConfirm.yes, needConfirm.no)
                            state.update { it.copy(loading = false, dialog = CarCatalogItemUIState.Dialog.CreateOffer(params)) }
                        }
                    }
                }
            }
        }
    }
}
