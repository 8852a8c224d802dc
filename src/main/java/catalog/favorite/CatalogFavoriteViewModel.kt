/*
 * Runs the favourites screen for two catalog sections, cars and motorcycles, as a paging
 * controller over NewCar. Construction loads the first page, subscribes to the session flows of
 * both repositories and sends one analytics event for the tab shown. Each load cancels the running
 * job, publishes a loading state, then loadPrivate fetches banners and a page of ten favourites
 * with retries and passes them to onItemsLoaded through itemsLoaded. Favourite changes from the
 * repositories either remove a row in place or trigger a refresh. All screen state sits in one
 * MutableStateFlow exposed read-only as uiState, and navigation events go through throttleEvent.
 */
package catalog.favorite

import androidx.compose.foundation.text.appendInlineContent
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.navigation.toRoute
import app.analytics.AnalyticsKey
import app.analytics.catalogColor
import app.common.FormatUtils.Companion.formatRubles
import app.common.FormatUtils.Companion.pluralize
import app.domain.RemoveFromCatalogFavoriteUseCase
import app.repository.RepositoryContract
import app.domain.CatalogSection
import app.model.NewCar
import app.model.CatalogBanner
import app.paging.LoadMode
import app.paging.PagingController
import app.style.AppColors
import app.repository.CatalogFilterRepository
import app.repository.CatalogRepositoryImpl
import app.ui3.EmptyDataModel
import catalog.CatalogBannerModel
import catalog.FavoriteItemModel
import catalog.favorite.CatalogFavoriteUIState.Content
import catalog.favorite.CatalogFavoriteUIState.Dialog
import catalog.favorite.CatalogFavoriteUIState.Event
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import ru.zennetix.R
import ru.zennetix.base.Analytics
import ru.zennetix.base.AnalyticsEvent.AnalyticsEventBuilder
import java.util.Locale
import app.domain.CarListResponse
import app.paging.PageState
import app.common.RequestResult

/**
 * The saved state is read only once, for the route's type, which becomes the starting tab index.
 */
class CatalogFavoriteViewModel(
    savedStateHandle: SavedStateHandle
) : PagingController<NewCar, CatalogFavoriteUIState.Content>() {

    /**
     * Holds the running load so the next load can cancel it; without this, a slow earlier page
     * could write its result over a newer one.
     */
    private var refreshJob: Job? = null

    /**
     * The order of entries fixes the tab indices: tabIndex, the types labels and selectedType all
     * index into this list.
     */
    internal val tabs = CatalogSection.entries

    /**
     * Changed only by onTypeItemSelected; the flow filters, toCardItem and loadPrivate read it at
     * the moment they run, not when a load started.
     */
    internal var tabIndex = savedStateHandle.toRoute<CatalogFavorite>().type

    /**
     * Each repository reuses the instance stored on its class if one is set, otherwise creates one
     * and stores it, so later view models get the same object and the same sessionFlow.
     */
    private val carRepository: RepositoryContract =
        CatalogFilterRepository.instance ?: CatalogFilterRepository().also { CatalogFilterRepository.instance = it }
    private val motoRepository: RepositoryContract =
        CatalogRepositoryImpl.instance ?: CatalogRepositoryImpl().also { CatalogRepositoryImpl.instance = it }
    internal val removeFromCatalogFavorite = RemoveFromCatalogFavoriteUseCase()

    /** The shop of the tab shown: its favourites and banners. */
    internal fun repositoryFor(section: CatalogSection) = if (section == CatalogSection.AUTO) carRepository else motoRepository

    /**
     * One label is mapped per tab in the order of tabs, so types[i] always names tabs[i].
     */
    internal val state = MutableStateFlow(
        CatalogFavoriteUIState(
            types = tabs.map {
                when (it) {
                    CatalogSection.AUTO -> "Автомобили"
                    CatalogSection.MOTO -> "Мототехника"
                }
            },
            selectedType = tabIndex
        )
    )
    val uiState = state.asStateFlow()

    /**
     * Replaced only by loads that are not MORE; a MORE load passes this same list back into its
     * response, so paging never changes the banners.
     */
    internal var banners: List<CatalogBanner> = emptyList()

    /**
     * One builder per section; init works on a copy() and resets it before adding FAVORITE,
     * leaving the stored builder for storeFor callers.
     */
    internal val carStore = AnalyticsEventBuilder(AnalyticsKey.CARSTORE)
    internal val motoStore = AnalyticsEventBuilder(AnalyticsKey.MOTOSTORE)

    init {
        // Started before the subscriptions below, so the first page is requested even if no
        // favourite change ever arrives.
        load(LoadMode.FROM_SCRATCH)

        // Подписываемся на избранное
        viewModelScope.launch {
            carRepository.sessionFlow.collect(object :
                FlowCollector<NewCar?> {
                override suspend fun emit(value: NewCar?) {
                    // Null values and changes from the repository of the tab not shown are
                    // dropped; the moto collector below does the same for MOTO.
                    if (value == null || tabs[tabIndex] != CatalogSection.AUTO) return

                    onFavoriteChanged(value)
                }
            })
        }

        viewModelScope.launch {
            motoRepository.sessionFlow.collect(object :
                FlowCollector<NewCar?> {
                override suspend fun emit(value: NewCar?) {
                    if (value == null || tabs[tabIndex] != CatalogSection.MOTO) return

                    onFavoriteChanged(value)
                }
            })
        }

        // Sent once, for the tab open at construction; switching tabs later sends nothing from
        // here.
        Analytics.send(
            storeFor(tabs[tabIndex]).copy().apply {
                reset()
                add(AnalyticsKey.FAVORITE)
            }.build()
        )
    }

    /**
     * Only clears the pending event so it is not handled twice; reloading the list is done by
     * onRefreshRequest.
     */
    override fun refresh() {
        state.update {
            it.copy(event = null)
        }
    }

    /**
     * A full page of 10, the size loadPrivate requests, means more may follow. With 25 favourites
     * the pages are 10, 10 and 5, and the third stops paging; with exactly 10 one more, empty,
     * page is asked for.
     */
    public override fun hasMore(items: List<NewCar>) = items.size == 10

    /**
     * Row ids carry the page number, so the same uid on two pages still gives distinct ids. On
     * page 0 with at least five vehicles and some banners, one banner row is inserted at index 5,
     * after the fifth vehicle: 10 cars give 11 rows. With four cars no banner row is added.
     */
    public override fun mergeItems(
        page: Int,
        items: List<NewCar>
    ) = if (page == 0) {
        items.map {
            Content.Vehicle(
                id = "0-${it.uid}",
                model = it.toCardItem(page)
            )
        }.toMutableList<Content>().also {
            if (it.size >= 5 && banners.isNotEmpty()) {
                it.add(
                    5,
                    Content.Banners(
                        items = ArrayList(banners.map {
                            CatalogBannerModel(
                                title = it.title,
                                image = it.image
                            )
                        })
                    )
                )
            }
        }
    } else {
        items.map {
            Content.Vehicle(
                id = "${page}-${it.uid}",
                model = it.toCardItem(page)
            )
        }.toMutableList<Content>()
    }


    /**
     * Closing the repeatable error dialog also navigates back, since the list could not be loaded;
     * any other dialog just closes.
     */
    fun dismissDetails() = state.update {
        val event = if (it.dialog is Dialog.RepeatableError) throttleEvent(Event.NavigateBack) else null
        it.copy(event = event, dialog = null)
    }

    /**
     * A uid not among the loaded items, such as a newly favourited car, triggers a full refresh. A
     * known car with favorite == false is removed from both loadedItems and the shown rows; a
     * known car still marked favourite or with favorite null changes nothing.
     */
    fun onFavoriteChanged(value: NewCar) {
        val index = loadedItems.indexOfFirst { it.uid == value.uid }
        if (index == -1) {
            load(LoadMode.REFRESH)
        } else {
            if (value.favorite == false) {
                removeItem(index)
                state.update {
                    val contents =
                        it.loading.items.toMutableList().also { contents ->
                            if (contents.getOrNull(5) is Content.Banners) {
                                val banner = contents.removeAt(5)

                                contents.removeAt(index)

                                if (contents.size >= 5) {
                                    contents.add(5, banner)
                                }
                            } else {
                                contents.removeAt(index)
                            }
                        }.toList()

                    it.copy(
                        loading = it.loading.copy(
                            items = contents
                        ),
                        emptyData = if (contents.isEmpty()) {
                            EmptyDataModel(
                                when (tabs[tabIndex]) {
                                    CatalogSection.AUTO -> "Вы ещё не добавили в избранное никакой техники. Смелее жмите сердечко в карточке техники для добавления в избранное."
                                    CatalogSection.MOTO -> "Вы ещё не добавили в избранное никакой мототехники. Смелее жмите сердечко в карточке мототехники для добавления в избранное."
                                }
                            )
                        } else {
                            null
                        }
                    )
                }
            }
        }
    }

    /**
     * index is the page number here and builds the same id as mergeItems. The title is the car's
     * title, a space and inline content keyed "new" or "used"; used cars also get their mileage in
     * medium weight, as in "… 45000 км".
     */
    fun NewCar.toCardItem(index: Int): FavoriteItemModel {
        val isNew = this.isNew
        return FavoriteItemModel(
            id = "$index-${uid}",
            image = this.photos.firstOrNull()?.url ?: "",
            title = buildAnnotatedString {
                append(this@toCardItem.title)
                append(" ")
                appendInlineContent(if (isNew) "new" else "used")
                if (!isNew) {
                    append(" ")
                    mileage?.let {
                        withStyle(SpanStyle(fontWeight = FontWeight.Medium)) {
                            append("$it км")
                        }
                    }
                }
            },
            complectation = when (tabs[tabIndex]) {
                CatalogSection.AUTO -> complectation?.name
                CatalogSection.MOTO -> this.category?.title
            },
            price = this.price.let { if (it.priceWithDiscount > 0) "от ${formatRubles(it.priceWithDiscount)}" else formatRubles(it.default) },
            infoItems = when (tabs[tabIndex]) {
                CatalogSection.AUTO -> mutableListOf<FavoriteItemModel.Info>().apply {
                    // Объём и мощность двигателя
                    var sp = ""
                    if ((engineVolume ?: 0) > 0) {
                        sp += "%.1f л".format(Locale.GERMANY, (engineVolume ?: 0) / 1000f) + " / "
                    }
                    if ((kvtPower ?: 0) > 0) {
                        sp += "$kvtPower кВт / "
                    }
                    if ((enginePower ?: 0) > 0) {
                        sp += "$enginePower л.с."
                    }
                    if (!sp.isBlank()) {
                        add(
                            FavoriteItemModel.Info(
                                sp.trim('/', ' '),
                                R.drawable.detect_icon,
                                isNew
                            )
                        )
                    }

                    // Тип двигателя
                    engineType?.takeIf { !isNew }?.let {
                        add(
                            FavoriteItemModel.Info(
                                it,
                                R.drawable.ic_engine_type,
                                false
                            )
                        )
                    }

                    // Тип привода
                    driveType?.let { add(FavoriteItemModel.Info(it, R.drawable.ic_drive, isNew)) }

                    // КПП
                    gearboxType?.let { add(FavoriteItemModel.Info(it, R.drawable.ic_kpp, isNew)) }

                    // Всего мест
                    seats?.let {
                        add(
                            FavoriteItemModel.Info(
                                "${it.toInt()} мест" + pluralize(
                                    "о",
                                    it,
                                    "а",
                                    ""
                                ),
                                R.drawable.ic_seats,
                                isNew
                            )
                        )
                    }

                    // Двигатель
                    modification?.let { add(FavoriteItemModel.Info(it.name, R.drawable.ic_engine, isNew)) }
                }
                CatalogSection.MOTO -> {
                    mutableListOf<FavoriteItemModel.Info>().apply {
                        var sp = ""
                        if ((engineVolume ?: 0) > 0) {
                            // Motorcycles show the volume as a whole number, e.g. 650 gives "650
                            // см³", then power joined and trimmed as for cars.
                            sp = "%d см³".format(Locale.GERMANY, engineVolume) + " / "
                        }
                        if ((kvtPower ?: 0) > 0) {
                            sp += "$kvtPower кВт / "
                        }
                        if ((enginePower ?: 0) > 0) {
                            sp += "$enginePower л.с."
                        }
                        if (!sp.isBlank()) {
                            add(
                                FavoriteItemModel.Info(
                                    sp.trim('/', ' '),
                                    R.drawable.detect_icon,
                                    isNew
                                )
                            )
                        }

                        driveType?.let { add(FavoriteItemModel.Info(it, R.drawable.ic_moto_drive, isNew)) }

                        bodyType?.let { add(FavoriteItemModel.Info(it, R.drawable.ic_body_type, isNew)) }

                        gearboxType?.let { add(FavoriteItemModel.Info(it, R.drawable.ic_kpp, isNew)) }

                        // Цвет: кружок с цветом и его название
                        if (bodyColor?.title != null && bodyColor.hex != null) {
                            add(
                                FavoriteItemModel.Info(
                                    FavoriteItemModel.Info.Icon.Color(bodyColor.hex.catalogColor()),
                                    bodyColor.title,
                                    if (isNew) AppColors.newPrimary else AppColors.usedPrimary,
                                    if (isNew) AppColors.newSecondary else AppColors.usedSecondary
                                )
                            )
                        }
                    }
                }
            },
            favorite = this.favorite ?: false
        )
    }

    /**
     * Picks the analytics builder of the given section; init uses it for the starting tab.
     */
    internal fun storeFor(section: CatalogSection) = when (section) {
        CatalogSection.AUTO -> carStore
        CatalogSection.MOTO -> motoStore
    }

    /**
     * The previous job is cancelled before the new state is computed from the current loading
     * state. showData is true only for MORE, so the rows already shown stay visible while a page
     * is appended. Dialog and empty message are cleared, and selectedType is synced to tabIndex.
     */
    fun load(mode: LoadMode) {
        refreshJob?.cancel()
        val loading = nextLoadingState(mode, uiState.value.loading)
        state.update {
            it.copy(
                loading = loading,
                showData = mode == LoadMode.MORE,
                selectedType = tabIndex,
                emptyData = null,
                dialog = null
            )
        }
        refreshJob = viewModelScope.launch {
            loadPrivate(mode, loading)
        }
    }

    /**
     * Lets the top-level loadPrivate hand loaded items to onItemsLoaded along with the callback
     * that publishes the resulting page.
     */
    internal fun itemsLoaded(mode: LoadMode, items: List<NewCar>, oldState: app.paging.PageState<Content>, action: (app.paging.PageState<Content>) -> Unit) =
        onItemsLoaded(mode, items, oldState, action)

    // The favourites screen's actions.

    fun dismissDialog() = dismissDetails()

    fun onRefreshRequest() = load(LoadMode.REFRESH)

    fun onLoadMoreRequest() = load(LoadMode.MORE)

    /** Switches between the car and the motorcycle favourites. */
    fun onTypeItemSelected(index: Int) {
        // Reselecting the current tab does nothing; a real switch reloads from scratch, which also
        // cancels any load still running for the old tab.
        if (index == tabIndex) return
        tabIndex = index
        load(LoadMode.FROM_SCRATCH)
    }

    /**
     * index counts loaded vehicles, not rows; an index out of range is ignored. The navigation
     * target depends on the tab shown.
     */
    fun onItemClick(index: Int) {
        val item = loadedItems.getOrNull(index) ?: return
        val event = when (tabs[tabIndex]) {
            CatalogSection.AUTO -> Event.NavigateToCarItem(item.uid)
            CatalogSection.MOTO -> Event.NavigateToMotoItem(item.uid)
        }
        state.update { it.copy(event = throttleEvent(event)) }
    }

    fun onBannerItemClick(index: Int) {
        // index points into banners; an index out of range is ignored.
        val banner = banners.getOrNull(index) ?: return
        state.update { it.copy(event = throttleEvent(Event.NavigateToPromotion(banner.id))) }
    }

    /** Takes the car off the favourites; its row goes when the changed car comes back. */
    fun onItemFavoriteClick(index: Int) {
        // The loading flag is set before the suspend overload taking the item runs in
        // viewModelScope.
        val item = loadedItems.getOrNull(index) ?: return
        state.update { it.copy(loading = it.loading.copy(loading = true)) }
        viewModelScope.launch { onItemFavoriteClick(item) }
    }

    /** Removes the row of a car that is no longer a favourite. */
    private fun removeItem(index: Int) = (loadedItems as MutableList<NewCar>).removeAt(index)
}

/**
 * Runs inside the job started by load. Both requests sit inside executeWithRetry(3), so a retry
 * repeats both. Loads that are not MORE fetch banners anew with getData; MORE reuses the cached
 * list. The page is read at state.offset, 10 items at a time.
 */
internal suspend fun CatalogFavoriteViewModel.loadPrivate(mode: LoadMode, state: PageState<CatalogFavoriteUIState.Content>) {

    when (val result = executeWithRetry(3) {
        val repository = repositoryFor(tabs[tabIndex])
        CarListResponse(if (mode != LoadMode.MORE) repository.getData() else banners, repository.loadRegions(state.offset, 10))
    }) {
        is RequestResult.EmptyResult -> {
        }

        // A failed REFRESH keeps the list as it is; any other failing load opens the repeatable
        // error dialog, unless a dialog is open already.
        is RequestResult.ErrorResult -> PagingController.applyModeState(mode, state) { page ->
            @Suppress("UNCHECKED_CAST")
            this.state.update {
                it.copy(
                    loading = page as PageState<CatalogFavoriteUIState.Content>,
                    showData = mode == LoadMode.REFRESH || it.showData,
                    dialog = if (mode != LoadMode.REFRESH && it.dialog == null) CatalogFavoriteUIState.Dialog.RepeatableError(result.text) else it.dialog
                )
            }
        }

        is RequestResult.SuccessResult -> {
            // Banners are replaced before itemsLoaded runs, so anything it builds reads the new
            // list.
            if (mode != LoadMode.MORE) banners = result.data.items
            itemsLoaded(mode, result.data.cars, state) { page ->
                this.state.update {
                    // hasBanners follows the current banners, and an empty page shows the empty
                    // message for the tab shown.
                    it.copy(
                        loading = page,
                        showData = true,
                        hasBanners = banners.isNotEmpty(),
                        emptyData = if (page.items.isEmpty()) EmptyDataModel(
                            when (tabs[tabIndex]) {
                                app.domain.CatalogSection.AUTO -> "Вы ещё не добавили в избранное никакой техники. Смелее жмите сердечко в карточке техники для добавления в избранное."
                                app.domain.CatalogSection.MOTO -> "Вы ещё не добавили в избранное никакой мототехники. Смелее жмите сердечко в карточке мототехники для добавления в избранное."
                            }
                        ) else null
                    )
                }
            }
        }
    }
}
