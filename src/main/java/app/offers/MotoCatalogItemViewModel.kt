package app.offers

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import ru.zennetix.base.Analytics
import ru.zennetix.base.AnalyticsEventBuilder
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
import app.common.formatCurrency
import app.common.formatPhone
import app.common.formatPrice
import app.common.toColorLong
import app.domain.AddMotoToCatalogFavoriteUseCase
import app.domain.RemoveFavoriteUseCase
import app.holder.GsonUtils
import app.model.NewCar
import app.navhost.AuthViewModel
import app.offers.MotoCatalogItemUIState.Dialog2
import app.offers.MotoCatalogItemUIState.Event
import app.domain.CatalogRepository
import app.repository.CatalogRepositoryImpl
import app.repository.DataRepository
import app.domain.OfferResult
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class MotoCatalogItemViewModel(savedStateHandle: SavedStateHandle) : AuthViewModel() {
    private val state = MutableStateFlow(MotoCatalogItemUIState())
    /**
     * Item arguments are read from the saved state; itemId is what load fetches.
     */
    private val args: MotoCatalogItem = GsonUtils.get(savedStateHandle, MotoCatalogItem::class)
    val uiState: StateFlow<MotoCatalogItemUIState> = state.asStateFlow()

    /**
     * The repository is shared: the first view model to get here creates it and stores it in
     * instance, and later ones reuse it.
     */
    private val repository: CatalogRepository = CatalogRepositoryImpl.instance
        ?: CatalogRepositoryImpl().also { CatalogRepositoryImpl.instance = it }
    private val analytics = AnalyticsEventBuilder(AnalyticsKey.MOTOSTORE)
    private val stateHolder = AddMotoToCatalogFavoriteUseCase()
    private val offerHolder = RemoveFavoriteUseCase()

    /**
     * Set by a successful load or a matching session update; every click handler returns early
     * while it is null.
     */
    private var currentItem: NewCar? = null

    init {
        load()
        viewModelScope.launch {
            // Refresh the shown item whenever the repository publishes a new version of it
            repository.sessionFlow().collect { item ->
                if (item != null && item.uid == currentItem?.uid) {
                    currentItem = item
                    // Builds the same model as load, but leaves loading and dialog as they are, so
                    // a background update never hides a spinner or dialog.
                    state.update { old ->
                        val sections = ArrayList<CatalogItemDetailsModel>()
                        // Sections keep a fixed order: description, then equipment, then
                        // specifications; each is left out when its data is missing.
                        item.description?.let { description ->
                            sections.add(
                                CatalogItemDetailsModel(
                                    "\u041e\u043f\u0438\u0441\u0430\u043d\u0438\u0435",
                                    listOf(CatalogItemDetailsModel.Content.Text(description))
                                )
                            )
                        }
                        item.equipment?.let { equipment ->
                            val options = equipment.options
                            // The equipment section is added only when there is at least one
                            // option; the equipment name goes into the section title.
                            if (!options.isNullOrEmpty()) {
                                sections.add(
                                    CatalogItemDetailsModel(
                                        "\u041a\u043e\u043c\u043f\u043b\u0435\u043a\u0442\u0430\u0446\u0438\u044f ${equipment.name}",
                                        options.map { option ->
                                            CatalogItemDetailsModel.Content.Equipment(option.name, option.values)
                                        }
                                    )
                                )
                            }
                        }
                        val groups = item.specifications?.groups
                        // The specifications section needs at least one group; dimensions alone
                        // never produce it.
                        if (!groups.isNullOrEmpty()) {
                            val dimensions = item.dimensions
                            val dimensionsImage = item.dimensionsImage
                            // The image item needs both the image and at least one of length,
                            // height or width; a missing size stays null rather than becoming the
                            // text "null".
                            val imageItems: List<CatalogItemDetailsModel.Content.Specifications.Item> =
                                if (dimensionsImage != null && dimensions != null &&
                                    (dimensions.length != null || dimensions.height != null || dimensions.width != null)
                                ) {
                                    listOf(
                                        CatalogItemDetailsModel.Content.Specifications.Item.Image(
                                            CatalogSpecificationImageModel(
                                                dimensionsImage,
                                                dimensions.width?.toString(),
                                                dimensions.height?.toString(),
                                                dimensions.length?.toString()
                                            )
                                        )
                                    )
                                } else {
                                    emptyList()
                                }
                            val groupItems = groups.map { group ->
                                CatalogItemDetailsModel.Content.Specifications.Item.Group(
                                    group.title,
                                    group.params.map { param ->
                                        CatalogItemDetailsModel.Content.Specifications.Item.Group.Param(
                                            param.title,
                                            param.value
                                        )
                                    }
                                )
                            }
                            // The dimensions image, when present, comes before all parameter
                            // groups.
                            sections.add(
                                CatalogItemDetailsModel(
                                    "\u0422\u0435\u0445\u043d\u0438\u0447\u0435\u0441\u043a\u0438\u0435 \u0445\u0430\u0440\u0430\u043a\u0442\u0435\u0440\u0438\u0441\u0442\u0438\u043a\u0438",
                                    listOf(CatalogItemDetailsModel.Content.Specifications(imageItems + groupItems))
                                )
                            )
                        }
                        old.copy(
                            data = CatalogItemModel(
                                title = item.title,
                                subtitle = item.model?.name,
                                tags = item.tags.map { tag -> AnalyticsTracker.tagModel(tag) },
                                favorite = item.favorite == true,
                                images = item.images.map { image -> image.url },
                                price = if (item.price.fromPrice > 0) "\u043e\u0442 " + formatPrice(item.price.fromPrice)
                                else formatPrice(item.price.value),
                                credit = item.credit?.let { credit ->
                                    "\u043e\u0442 ${formatCurrency(credit.payment)} / \u043c\u0435\u0441."
                                },
                                benefit = if (item.price.benefit > 0)
                                    "\u0432\u044b\u0433\u043e\u0434\u0430 \u0434\u043e " + formatPrice(item.price.benefit)
                                else null,
                                status = item.status?.let { status ->
                                    CatalogStatusModel(status.text, status.color.toColorLong())
                                },
                                params = AnalyticsTracker.itemParams(item),
                                details = (item.banners ?: emptyList()).map { banner ->
                                    CatalogBannerModel(banner.title, banner.link)
                                },
                                detailsModel = sections
                            )
                        )
                    }
                }
            }
        }
    }

    /**
     * Only the pending event is cleared, so a handled event is not replayed; data and dialog stay.
     */
    override fun refresh() {
        state.update { old ->
            old.copy(
                event = null,
            )
        }
    }

    fun load() {
        // Clears any dialog from a previous attempt so a retry does not leave the old Error dialog
        // on screen.
        state.update { old -> old.copy(loading = true, dialog = null) }
        viewModelScope.launch {
            when (val result = catchAsync(3) { repository.fetchSettings(args.itemId, true) }) {
                is RequestResult.EmptyResult -> {}
                is RequestResult.ErrorResult -> {
                    // Loading is turned off here; the Error dialog is what onCloseOffer later
                    // turns into navigating back.
                    state.update { old -> old.copy(loading = false, dialog = Dialog2.Error) }
                }

                is RequestResult.SuccessResult -> {
                    val item = result.data
                    // Assigned before the state update so the session collector and click handlers
                    // already see the loaded item.
                    currentItem = item
                    state.update { old ->
                        val sections = ArrayList<CatalogItemDetailsModel>()
                        item.description?.let { description ->
                            sections.add(
                                CatalogItemDetailsModel(
                                    "\u041e\u043f\u0438\u0441\u0430\u043d\u0438\u0435",
                                    listOf(CatalogItemDetailsModel.Content.Text(description))
                                )
                            )
                        }
                        item.equipment?.let { equipment ->
                            val options = equipment.options
                            if (!options.isNullOrEmpty()) {
                                sections.add(
                                    CatalogItemDetailsModel(
                                        "\u041a\u043e\u043c\u043f\u043b\u0435\u043a\u0442\u0430\u0446\u0438\u044f ${equipment.name}",
                                        options.map { option ->
                                            CatalogItemDetailsModel.Content.Equipment(option.name, option.values)
                                        }
                                    )
                                )
                            }
                        }
                        val groups = item.specifications?.groups
                        if (!groups.isNullOrEmpty()) {
                            val dimensions = item.dimensions
                            val dimensionsImage = item.dimensionsImage
                            val imageItems: List<CatalogItemDetailsModel.Content.Specifications.Item> =
                                if (dimensionsImage != null && dimensions != null &&
                                    (dimensions.length != null || dimensions.height != null || dimensions.width != null)
                                ) {
                                    listOf(
                                        CatalogItemDetailsModel.Content.Specifications.Item.Image(
                                            CatalogSpecificationImageModel(
                                                dimensionsImage,
                                                dimensions.width?.toString(),
                                                dimensions.height?.toString(),
                                                dimensions.length?.toString()
                                            )
                                        )
                                    )
                                } else {
                                    emptyList()
                                }
                            val groupItems = groups.map { group ->
                                CatalogItemDetailsModel.Content.Specifications.Item.Group(
                                    group.title,
                                    group.params.map { param ->
                                        CatalogItemDetailsModel.Content.Specifications.Item.Group.Param(
                                            param.title,
                                            param.value
                                        )
                                    }
                                )
                            }
                            sections.add(
                                CatalogItemDetailsModel(
                                    "\u0422\u0435\u0445\u043d\u0438\u0447\u0435\u0441\u043a\u0438\u0435 \u0445\u0430\u0440\u0430\u043a\u0442\u0435\u0440\u0438\u0441\u0442\u0438\u043a\u0438",
                                    listOf(CatalogItemDetailsModel.Content.Specifications(imageItems + groupItems))
                                )
                            )
                        }
                        old.copy(
                            loading = false, data = CatalogItemModel(
                                title = item.title,
                                subtitle = item.model?.name,
                                tags = item.tags.map { tag -> AnalyticsTracker.tagModel(tag) },
                                favorite = item.favorite == true,
                                images = item.images.map { image -> image.url },
                                price = if (item.price.fromPrice > 0) "\u043e\u0442 " + formatPrice(item.price.fromPrice)
                                else formatPrice(item.price.value),
                                credit = item.credit?.let { credit ->
                                    "\u043e\u0442 ${formatCurrency(credit.payment)} / \u043c\u0435\u0441."
                                },
                                benefit = if (item.price.benefit > 0)
                                    "\u0432\u044b\u0433\u043e\u0434\u0430 \u0434\u043e " + formatPrice(item.price.benefit)
                                else null,
                                status = item.status?.let { status ->
                                    CatalogStatusModel(status.text, status.color.toColorLong())
                                },
                                params = AnalyticsTracker.itemParams(item),
                                details = (item.banners ?: emptyList()).map { banner ->
                                    CatalogBannerModel(banner.title, banner.link)
                                },
                                detailsModel = sections
                            )
                        )
                    }
                }
            }
        }
    }

    fun onCallClick() {
        val item = currentItem ?: return
        // Analytics is created on first use before an event is sent.
        if (Analytics.instance == null) {
            Analytics.instance = Analytics()
        }
        // A copy, so the keys added here never build up on the shared MOTOSTORE builder between
        // clicks; the base builder is still passed to itemClick.
        val builder = analytics.copy()
        builder.add(AnalyticsKey.ITEM)
        builder.add(AnalyticsKey.LEAD)
        builder.add(AnalyticsKey.CALL)
        Analytics.send(AnalyticsTracker.itemClick(item, analytics, builder.build()))
        state.update { old ->
            old.copy(
                event = Event.CallPhone(
                    item.locationPhone.phone.formatPhone(),
                    item.locationPhone.additional
                )
            )
        }
    }

    fun onOfferButtonClick() {
        val item = currentItem ?: return
        // Shows loading and drops any open dialog while access is resolved.
        state.update { old -> old.copy(loading = true, dialog = null) }
        viewModelScope.launch {
            when (val result = catchAsync(3) {
                // The !! requires DataRepository.instance to be set before the offer button can be
                // tapped.
                DataRepository.instance!!.resolveAccess(
                    OfferResult.AccessType.MOTO,
                    if (item.isNew()) OfferResult.ItemType.ITEM_NEW else OfferResult.ItemType.ITEM_USED,
                )
            }) {
                is RequestResult.EmptyResult -> {}
                is RequestResult.ErrorResult -> {
                    // The message text comes from the failed request.
                    state.update { old ->
                        old.copy(
                            loading = false,
                            dialog = Dialog2.Message2(
                                result.text
                            )
                        )
                    }
                }

                is RequestResult.SuccessResult -> {
                    val resultAccess: OfferResult = result.data
                    when (resultAccess) {
                        is OfferResult.Access -> {
                            // With access, the user first sees a confirmation dialog built from
                            // the server's title, description and button texts.
                            state.update { old ->
                                old.copy(
                                    loading = false,
                                    dialog = Dialog2.CreateOffer
                                    (

                                        model = CreateOfferDialogModel(
                                            title = resultAccess.title,
                                            description = resultAccess.description,
                                            success = resultAccess.success,
                                            cancel = resultAccess.cancel

                                        )
                                    )
                                )

                            }

                        }

                        // Without access the offer is created right away, with no confirmation.
                        OfferResult.NoAccess -> {
                            // Without access the offer is created right away, with no confirmation
                            createOffer(false)
                        }
                    }
                }
            }

        }

    }

    /**
     * withConfirm only changes the analytics keys: CONFIRM and YES when the user confirmed in the
     * dialog, WITHOUTCONFIRM when NoAccess skipped it.
     */
    fun createOffer(withConfirm: Boolean) {
        val item = currentItem ?: return

        // Any open dialog, including the confirmation dialog, is closed while the offer request
        // runs.
        state.update { old -> old.copy(loading = true, dialog = null) }

        viewModelScope.launch {

            when (val result = catchAsync(3) { repository.checkCode(item.uid) }) {
                is RequestResult.EmptyResult -> {}

                is RequestResult.ErrorResult -> {
                    // The failure text from checkCode is shown, and the user stays on the screen.
                    state.update { old ->
                        old.copy(
                            loading = false,
                            dialog = Dialog2.Message2(
                                result.text
                            )
                        )
                    }
                }

                is RequestResult.SuccessResult -> {
                    if (Analytics.instance == null) {
                        Analytics.instance = Analytics()
                    }
                    val builder = analytics.copy()
                    builder.add(AnalyticsKey.ITEM)
                    builder.add(AnalyticsKey.LEAD)
                    builder.add(AnalyticsKey.OFFER)
                    if (withConfirm) {
                        builder.add(AnalyticsKey.CONFIRM)
                        builder.add(AnalyticsKey.YES)
                    } else {
                        builder.add(AnalyticsKey.WITHOUTCONFIRM)
                    }
                    // Sent only after checkCode succeeds, so failed or empty attempts are not
                    // counted as leads.
                    Analytics.send(AnalyticsTracker.itemClick(item, analytics, builder.build()))
                    state.update { old -> old.copy(loading = false, dialog = Dialog2.SuccessOrder) }
                }
            }

        }
    }

    fun onCloseOffer() {
        // The check runs before the state update below clears the dialog, so the NO event is sent
        // only when the user dismisses the confirmation dialog, and it goes through itemView
        // rather than itemClick.
        if (uiState.value.dialog is Dialog2.CreateOffer) {
            currentItem?.let { item ->
                if (Analytics.instance == null) {
                    Analytics.instance = Analytics()
                }
                val builder = analytics.copy()
                builder.add(AnalyticsKey.ITEM)
                builder.add(AnalyticsKey.LEAD)
                builder.add(AnalyticsKey.OFFER)
                builder.add(AnalyticsKey.CONFIRM)
                builder.add(AnalyticsKey.NO)
                Analytics.send(AnalyticsTracker.itemView(item, analytics, builder.build()))
            }
        }
        // Closing the Error dialog shown by a failed load also navigates back, since the screen
        // has no item to show; Message2 errors from the offer flow only close.
        state.update { old ->
            old.copy(
                dialog = null,
                event = if (old.dialog is Dialog2.Error) prepareEvent(Event.NavigateBack) else null
            )
        }
    }


    fun onPriceDetailClick() {
        val item = currentItem ?: return
        if (Analytics.instance == null) {
            Analytics.instance = Analytics()
        }
        val builder = analytics.copy()
        builder.add(AnalyticsKey.ITEM)
        builder.add(AnalyticsKey.PRICEDETAIL)
        Analytics.send(AnalyticsTracker.itemClick(item, analytics, builder.build()))
        // Opens the price dialog; no data is loaded, the model is built from the current item.
        state.update { old ->
            old.copy(
                dialog = Dialog2.Price(AnalyticsTracker.priceModel(item, -1))
            )
        }
    }
}
