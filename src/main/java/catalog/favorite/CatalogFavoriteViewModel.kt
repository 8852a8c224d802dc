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
import app.common.formatMileage
import app.common.parseColor
import app.common.formatRubles
import app.common.pluralize
import app.domain.BonusRepository
import app.domain.CatalogSection
import app.model.NewCar
import app.model.Promotion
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

class CatalogFavoriteViewModel(
    savedStateHandle: SavedStateHandle
) : PagingController<CatalogFavoriteUIState.Content>() {

    private var refreshJob: Job? = null

    private val tabs = CatalogSection.entries

    /**
     * type indexes CatalogSection.entries, so it must be a valid index or every tabs[tabIndex]
     * lookup throws.
     */
    private var tabIndex = savedStateHandle.toRoute<CatalogFavorite>().type

    private val repository = BonusRepository(0)
    private val state = MutableStateFlow(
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
    override val uiState = state.asStateFlow()

    private var banners: List<Promotion> = emptyList()

    private val carStore = AnalyticsEventBuilder().also { it.add(AnalyticsKey.CARSTORE) }
    private val motoStore = AnalyticsEventBuilder().also { it.add(AnalyticsKey.MOTOSTORE) }

    init {
        load(LoadMode.FROM_SCRATCH)

        // Подписываемся на избранное
        viewModelScope.launch {
            val filterRepository = CatalogFilterRepository.instance
                ?: CatalogFilterRepository().also { CatalogFilterRepository.instance = it }
            filterRepository.selectedItemFlow.collect(object :
                FlowCollector<NewCar?> {
                override suspend fun emit(value: NewCar?) {
                    // Auto favorites come through the filter repository and are applied only on
                    // the AUTO tab. Null emissions are ignored.
                    if (value == null || tabs[tabIndex] != CatalogSection.AUTO) return

                    onFavoriteChanged(value)
                }
            })
        }

        viewModelScope.launch {
            val catalogRepository = CatalogRepositoryImpl.instance
                ?: CatalogRepositoryImpl().also { CatalogRepositoryImpl.instance = it }
            catalogRepository.selectedItemFlow.collect(object :
                FlowCollector<NewCar?> {
                override suspend fun emit(value: NewCar?) {
                    // Moto favorites come through the catalog repository and are applied only on
                    // the MOTO tab.
                    if (value == null || tabs[tabIndex] != CatalogSection.MOTO) return

                    onFavoriteChanged(value)
                }
            })
        }

        Analytics.instance = Analytics.instance ?: Analytics()
        Analytics.send(
            storeFor(tabs[tabIndex]).copy().apply {
                reset()
                add(AnalyticsKey.FAVORITE)
            }.build()
        )
    }

    /**
     * This only clears the pending event; it does not reload.
     */
    override fun refresh() {
        state.update {
            it.copy(event = null)
        }
    }

    /**
     * A page is treated as full at exactly 10 items. If the total is exactly 10, one more request
     * is made and it returns nothing.
     */
    override fun hasMore(items: List<NewCar>) = items.size == 10

    override fun mergeItems(
        page: Int,
        items: List<NewCar>
    ) = if (page == 0) {
        items.map {
            Content.Vehicle(
                id = "0-${it.uid}",
                model = it.toCardItem(page)
            )
        }.toMutableList<Content>().also {
            // The banner is added only on the first page and only after at least 5 vehicles. With
            // 10 vehicles it goes between the 5th and the 6th.
            if (it.size >= 5 && banners.isNotEmpty()) {
                it.add(
                    5,
                    Content.Banners(
                        items = banners.map {
                            CatalogBannerModel(
                                title = it.title,
                                image = it.images?.normal ?: ""
                            )
                        }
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


    fun dismissDetails() = state.update {
        // Closing a RepeatableError dialog also navigates back. Any other dialog just closes.
        val event = if (it.dialog is Dialog.RepeatableError) throttleEvent(Event.NavigateBack) else null
        it.copy(event = event, dialog = null)
    }

    fun onFavoriteChanged(value: NewCar) {
        // pagedItemsAlias holds only vehicles, never the banner. An index of -1 means the changed
        // car is not on any loaded page (for example, it was just added to favorites), so the
        // whole list is reloaded.
        val index = pagedItemsAlias.indexOfFirst { it.uid == value.uid }
        if (index == -1) {
            load(LoadMode.REFRESH)
        } else {
            // Only an explicit false removes the row. A found item whose favorite is true or null
            // leaves the list unchanged.
            if (value.favorite == false) {
                pagedItems.removeAt(index)
                state.update {
                    val contents =
                        it.loading.items.toMutableList().also { contents ->
                            if (contents.getOrNull(5) is Content.Banners) {
                                val banner = contents.removeAt(5)

                                contents.removeAt(index)

                                // This is the same rule as in mergeItems: the banner goes back
                                // only while at least 5 vehicles remain. For example, with 5
                                // vehicles, removing one leaves 4, and the banner is dropped.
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

    fun NewCar.toCardItem(index: Int): FavoriteItemModel {
        val isNew = this.isNew
        return FavoriteItemModel(
            key = "$index-${uid}",
            image = this.photos.firstOrNull()?.url ?: "",
            title = buildAnnotatedString {
                append(this@toCardItem.title)
                append(" ")
                appendInlineContent(if (isNew) "new" else "used")
                // Mileage is shown only for used vehicles, and only when it is present.
                if (!isNew) {
                    append(" ")
                    mileage?.let {
                        withStyle(SpanStyle(fontWeight = FontWeight.f)) {
                            append(it.formatMileage())
                        }
                    }
                }
            },
            color = when (tabs[tabIndex]) {
                CatalogSection.AUTO -> complectation?.name
                CatalogSection.MOTO -> this.category?.title
            },
            price = this.price.let { if (it.from > 0) "от ${it.from.formatRubles()}" else it.amount.formatRubles() },
            details = when (tabs[tabIndex]) {
                CatalogSection.AUTO -> mutableListOf<FavoriteItemModel.Info>().apply {
                    // Объём и мощность двигателя
                    var sp = ""
                    if ((engineVolume ?: 0) > 0) {
                        // Volume in cm³ is shown in litres with a comma decimal. For example, 1598
                        // becomes "1,6 л".
                        sp += "%.1f л".format(Locale.GERMANY, (engineVolume ?: 0) / 1000f) + " / "
                    }
                    if ((kvtPower ?: 0) > 0) {
                        sp += "$kvtPower кВт / "
                    }
                    if ((enginePower ?: 0) > 0) {
                        sp += "$enginePower л.с."
                    }
                    // trim drops the trailing separator when later parts are missing. For example,
                    // "1,6 л / " becomes "1,6 л".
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
                                    this@toCardItem.seats,
                                    "а",
                                    ""
                                ),
                                R.drawable.ic_seats,
                                isNew
                            )
                        )
                    }

                    // Двигатель
                    modification?.let { add(FavoriteItemModel.Info(it, R.drawable.ic_engine, isNew)) }
                }
                CatalogSection.MOTO -> {
                    mutableListOf<FavoriteItemModel.Info>().apply {
                        var sp = ""
                        if ((engineVolume ?: 0) > 0) {
                            // Moto volume stays in cm³. For example, 650 becomes "650 см³".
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

                        bodyType?.title?.let { add(FavoriteItemModel.Info(it, R.drawable.ic_body_type, isNew)) }

                        gearboxType?.let { add(FavoriteItemModel.Info(it, R.drawable.ic_kpp, isNew)) }

                        // Цвет: кружок с цветом и его название
                        if (color?.title != null && color.code != null) {
                            add(
                                FavoriteItemModel.Info(
                                    FavoriteItemModel.Info.Icon.Color(parseColor(color.code)),
                                    color.title,
                                    if (isNew) AppColors.newPrimary else AppColors.usedPrimary,
                                    if (isNew) AppColors.newSecondary else AppColors.usedSecondary
                                )
                            )
                        }
                    }
                }
            },
            isFavorite = this.favorite ?: false
        )
    }

    private fun storeFor(section: CatalogSection) = when (section) {
        CatalogSection.AUTO -> carStore
        CatalogSection.MOTO -> motoStore
    }

    private fun load(mode: LoadMode) {
        // The previous load is cancelled so that its result cannot overwrite the newer one.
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
            try {
                loadPrivate(loading)(mode)
            } catch (e: NetworkException) {
                // A failed REFRESH only sets refreshError and never opens a dialog. In other modes
                // the first failure opens a RepeatableError dialog. If a dialog is already open,
                // it is closed and the error goes into the loading state instead.
                if (mode != LoadMode.REFRESH) {
                    val error = mapError(e, mode)
                    state.update {
                        val dialog = when (it.dialog) {
                            null -> Dialog.RepeatableError(error)
                            else -> null
                        }
                        it.copy(
                            loading = loading.copy(
                                error = if (it.dialog != null) error else null,
                                loading = false,
                                initialError = null
                            ),
                            dialog = dialog
                        )
                    }
                } else {
                    state.update { it.copy(loading = it.loading?.copy(refreshError = true)) }
                }
            }
        }
    }
}
