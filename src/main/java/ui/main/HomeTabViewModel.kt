/*
 * Builds and publishes the home tab's menu state. It loads user data, turns it into an ordered
 * list of menu entries and exposes that list, with loading, dialog and pending-event flags,
 * through one MenuEvent state flow. loadPrivate fetches through privateRepository, validates a
 * registered profile and builds entries, then runs a second load through catalogRepository and
 * rebuilds them. The profile field carries the latest data between those loads, the region
 * collector and later reloads. Loads start at construction, on a notification broadcast and from
 * callers, and each new load cancels the job held in loadJob.
 */
package ui.main

import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewModelScope
import api.response.ResponseBodyException
import api.response.ResponseException
import app.common.RequestResult
import app.common.formatKopecks
import app.common.percentRegex
import app.domain.DependencyHolder
import app.domain.Region
import app.domain.MainData as SecondaryDataState
import app.domain.SendFirebaseTokenUseCase
import app.domain.SettingsStateStore
import app.navhost.AuthViewModel
import app.repository.BroadcastRegistry
import app.repository.DataRepository
import app.repository.RegionSelectionStore
import app.style.AppColors
import app.ui3.Corners
import app.ui3.MenuBlockModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import ru.zennetix.R
import ru.zennetix.base.Analytics
import ru.zennetix.base.AnalyticsEvent
import ui.main.MenuEvent.BonusConfig
import ui.main.MenuEvent.BonusConfig.*
import ui.main.MenuEvent.DialogState
import ui.main.MenuEvent.PromotionEntry

class HomeTabViewModel : AuthViewModel() {

    /**
     * Holds the running load so a new loadPrivate call can cancel it. It first holds the private
     * load, and after a success it holds the catalog load.
     */
    private var loadJob: Job? = null
    private var isRefreshing = false
    private var isInitialized = false
    private var showSpecialOffer = false
    private var isDirty = false
    /**
     * The single source of UI state. Every change goes through update with copy, so fields that
     * are not named keep their values.
     */
    private val uiState: MutableStateFlow<MenuEvent> = MutableStateFlow(
        MenuEvent()
    )
    val uiStateFlow = uiState.asStateFlow()

    /**
     * DataRepository.instance must be set before this view model is constructed, otherwise the !!
     * throws NullPointerException during construction.
     */
    private val preferences = DataRepository.instance!!
    private val privateRepository = app.domain.AppDependencies()
    private val catalogRepository = DependencyHolder()

    /**
     * Holds the latest loaded data. It is passed back into each repository load, replaced by the
     * result and read by buildMenuItems, so both loads and the region collector work on the same
     * value.
     */
    private var profile: SecondaryDataState = SecondaryDataState()

    /**
     * Construction fails with RuntimeException when BroadcastRegistry.appContext is null.
     */
    private val broadcastRegistry = BroadcastRegistry(
        BroadcastRegistry.appContext ?: throw RuntimeException("Context must not be null!")
    )
    /**
     * The base builder for main-screen analytics. Each log starts from analyticsEvent.copy()
     * instead of adding names to this builder directly.
     */
    private val analyticsEvent = AnalyticsEvent.Builder(SpecialAnalyticsEvent.MAIN)
    /**
     * Reuses the shared RegionSelectionStore instance, or creates one and stores it as the shared
     * instance so later callers get the same store.
     */
    private val regionStore: SettingsStateStore =
        RegionSelectionStore.instance ?: RegionSelectionStore().also { RegionSelectionStore.instance = it }
    private val sendFirebaseTokenUseCase = SendFirebaseTokenUseCase()

    /**
     * Startup runs in this order: log the show event, start a forced load with the loading
     * indicator, subscribe to the notification broadcast, watch region changes, then run
     * sendFirebaseTokenUseCase in its own coroutine.
     */
    init {
        // Analytics.instance is created here if absent, and the same check is repeated in
        // loadPrivate before its log.
        if (Analytics.instance == null) {
            Analytics.instance = Analytics()
        }
        val event = analyticsEvent.copy()
        event.show()
        Analytics.log(event.build())
        loadPrivate(forceUpdate = true, showLoading = true)
        // Each received broadcast reloads with forceUpdate but without the loading indicator, so
        // the menu is rebuilt without a spinner.
        broadcastRegistry.register(this, "ru.zennetix.notification.message_received") {
            loadPrivate(forceUpdate = true, showLoading = false)
        }
        viewModelScope.launch {
            // A region change applies only after a menu has been built (entries non-empty) and
            // only for a non-null region. profile is copied with the new region first because
            // buildMenuItems reads the region from it. For example, switching away from Region.SPB
            // drops the service block and the SPB-only items on that rebuild.
            regionStore.selectedRegion.collect { region ->
                if (uiStateFlow.value.entries.isNotEmpty() && region != null) {
                    profile = profile.copy(region = region)
                    uiState.update {
                        it.copy(region = region.toUiModel(), entries = buildMenuItems(profile))
                    }
                }
            }
        }
        viewModelScope.launch {
            sendFirebaseTokenUseCase.execute()
        }
    }

    /**
     * Only clears pendingEvent. It starts no reload.
     */
    override fun refresh() {
        uiState.update { it.copy(pendingEvent = null) }
    }

    /**
     * Returns a fixed tag string for the base class.
     */
    override val animationTag: String get() {
        return "show_main_firework_animation"
    }

    /**
     * Closing a BodyError dialog queues throttleEvent(BonusConfig.OpenBonuses) as the pending
     * event, and closing any other dialog leaves no pending event. The dialog is cleared in both
     * cases.
     */
    fun dismissError() {
        uiState.update {
            it.copy(
                pendingEvent = when (it.dialog) {
                    is DialogState.BodyError -> {
                        throttleEvent(BonusConfig.OpenBonuses)
                    }

                    else -> null
                },
                dialog = null
            )
        }
    }

    /**
     * Adds entries in a fixed order: bonus button, employee block "0", optional card, current
     * block "1", promotions "2", purchase "4", service promotions "5", service "6", services "7"
     * and the final block "8". A block is added only when its data is present, and several items
     * or blocks require region to be Region.SPB. Inside this method the local profile is
     * data.profile and shadows the class field.
     */
    fun buildMenuItems(data: SecondaryDataState): ArrayList<PromotionEntry> {
        val entries = arrayListOf<PromotionEntry>()
        val region = data.region
        val profile = data.profile
        // The bonus button appears only when the registered profile has bonuses. Cashback is read
        // from levels at index level - 1: for level 3 it takes levels[2].percent, strips
        // percentRegex matches and appends "%". A missing level defaults to 1, and a level with no
        // matching entry, such as 0, yields just "%".
        data.registeredProfile?.bonuses?.let { bonuses ->
            val level = data.registeredProfile?.user?.level ?: 1
            entries += PromotionEntry.ButtonEntry(
                reward = bonuses.active.formatKopecks(),
                level = level.toString(),
                cashback = percentRegex.replace(
                    data.registeredProfile?.levels?.getOrNull(level - 1)?.percent.orEmpty(),
                    ""
                ) + "%"
            )
        }
        data.registeredProfile?.user?.let { user ->
            if (user.isDeptOne) {
                val items = mutableListOf(
                    MenuBlockModel.MenuItem(
                        icon = MenuBlockModel.MenuItem.MenuItemIcon(
                            icon = R.drawable.user_01,
                            padding = 10.dp,
                        ),
                        title = "Для сотрудников",
                        background = AppColors.primary,
                        corners = Corners.cornerLarge,
                        titleMaxLines = 3,
                        payload = MenuItemPayload(
                            event = Employees,
                            analyticsEvents = listOf(SpecialAnalyticsEvent.EMPLOYEE)
                        )
                    ),
                )
                entries += PromotionEntry.ToggleEntry("0", MenuBlockModel(items = items), false)
            }
        }
        // The card is added only while showSpecialOffer is true and notificationSettings is
        // present, and it takes its title and text from those settings.
        if (showSpecialOffer) {
            data.notificationSettings?.let {
                entries += PromotionEntry.CardEntry(
                    title = it.title,
                    text = it.text
                )
            }
        }
        // Collects items for block "1". The block is added only if at least one item qualifies,
        // and it starts expanded.
        val activeItems = mutableListOf<MenuBlockModel.MenuItem>()
        if (data.documentsInWork.isNullOrEmpty().not()) {
            activeItems += MenuBlockModel.MenuItem(
                icon = R.drawable.inwork,
                title = "Документы в работе",
                payload = MenuItemPayload(
                    event = DocumentsInWork,
                    analyticsEvents = listOf(
                        SpecialAnalyticsEvent.DOCS,
                        SpecialAnalyticsEvent.WORK
                    )
                )
            )
        }
        if (data.documentsToPay.isNullOrEmpty().not()) {
            activeItems += MenuBlockModel.MenuItem(
                icon = R.drawable.payments_01,
                title = "Документы к оплате",
                payload = MenuItemPayload(
                    event = DocumentsToPay,
                    analyticsEvents = listOf(
                        SpecialAnalyticsEvent.DOCS,
                        SpecialAnalyticsEvent.PAY
                    )
                )
            )
        }
        // One CurrentOrders item covers both sources. It appears when either the upcoming service
        // list or the upcoming test drive list is non-empty.
        if (data.upcomingService.isNullOrEmpty().not() || data.upcomingTestDrive.isNullOrEmpty()
                .not()
        ) {
            activeItems += MenuBlockModel.MenuItem(
                icon = R.drawable.tocloud_01,
                title = "Текущие записи",
                payload = MenuItemPayload(
                    event = CurrentOrders,
                    analyticsEvents = listOf(SpecialAnalyticsEvent.PREREG)
                )
            )
        }
        if (activeItems.isNotEmpty()) {
            entries += PromotionEntry.ToggleEntry(
                id = "1",
                block = MenuBlockModel(title = "Актуальное", items = activeItems),
                isDefaultExpanded = true
            )
        }
        // Promotions become rectangular cards that use the normal image, or an empty string when
        // images are missing, with a ShowAll item appended. For example, two promotions give three
        // items.
        if (data.promotions.isNullOrEmpty().not()) {
            val promoItems = data.promotions
                ?.map { promo ->
                    PromotionEntry.ExpandableEntry.PromoItem.Promo(
                        title = promo.title,
                        id = promo.id,
                        image = promo.images?.normal.orEmpty()
                    )
                }
                ?.plus(PromotionEntry.ExpandableEntry.PromoItem.ShowAll)
                ?: return entries

            entries += PromotionEntry.ExpandableEntry(
                id = "2",
                title = "Акции на покупку",
                items = promoItems,
                layout = PromotionEntry.ExpandableEntry.Layout.RECTANGLE,
                isDefaultExpanded = false
            )
        }
        // listOfNotNull drops items whose takeIf returned null. Outside Region.SPB the test-drive
        // item is left out and the block has three items.
        val purchaseItems = listOfNotNull(
            MenuBlockModel.MenuItem(
                icon = R.drawable.newcar,
                title = "Новые автомобили",
                payload = MenuItemPayload(
                    event = NewCars,
                    analyticsEvents = listOf(SpecialAnalyticsEvent.NEW_CARS)
                )
            ),
            MenuBlockModel.MenuItem(
                icon = R.drawable.usedcar,
                title = "Автомобили с пробегом",
                payload = MenuItemPayload(
                    event = UsedCars,
                    analyticsEvents = listOf(SpecialAnalyticsEvent.USED_CARS)
                )
            ),
            MenuBlockModel.MenuItem(
                icon = R.drawable.moto01,
                title = "Мототехника новая",
                payload = MenuItemPayload(
                    event = NewMotorcycles,
                    analyticsEvents = listOf(SpecialAnalyticsEvent.NEW_MOTO)
                )
            ),
            MenuBlockModel.MenuItem(
                icon = R.drawable.payments_05,
                title = "Тест-драйв",
                payload = when (profile) {
                    // Guests get no event but an AuthRequired dialog, and registered users get the
                    // TestDrive event. Both cases log the same analytics name, and the same
                    // guest/registered split is repeated for the other login-gated items below.
                    SecondaryDataState.Profile.Guest -> MenuItemPayload(
                        event = null,
                        analyticsEvents = listOf(SpecialAnalyticsEvent.TESTDRIVE),
                        dialog = DialogState.AuthRequired
                    )

                    is SecondaryDataState.Profile.Registered -> MenuItemPayload(
                        event = TestDrive,
                        analyticsEvents = listOf(SpecialAnalyticsEvent.TESTDRIVE)
                    )
                }
            ).takeIf { region == Region.SPB }
        )
        // The purchase block is always added and starts collapsed.
        entries += PromotionEntry.ToggleEntry(
            id = "4",
            block = MenuBlockModel(title = "Покупка", items = purchaseItems.toMutableList()),
            isDefaultExpanded = false
        )
        // Service promotions need both a non-empty list and Region.SPB. Unlike block "2", they use
        // the narrow image and a square layout, and they start expanded.
        if (data.servicePromotions.isNullOrEmpty().not() && region == Region.SPB) {

            val servicePromotions = data.servicePromotions
                ?.map { promo ->
                    PromotionEntry.ExpandableEntry.PromoItem.Promo(
                        title = promo.title,
                        id = promo.id,
                        image = promo.images?.narrow.orEmpty()
                    )
                }
                ?.plus(PromotionEntry.ExpandableEntry.PromoItem.ShowAll)
                ?: return entries
            entries += PromotionEntry.ExpandableEntry(
                id = "5",
                title = "Акции сервиса",
                items = servicePromotions,
                layout = PromotionEntry.ExpandableEntry.Layout.SQUARE,
                isDefaultExpanded = true
            )
        }
        // The whole service block exists only for Region.SPB. Each of its three items requires
        // login.
        if (region == Region.SPB) {
            val serviceItems = listOfNotNull(
                MenuBlockModel.MenuItem(
                    icon = R.drawable.cartoauto,
                    title = "Сервис, ТО и ремонт",
                    payload = when (profile) {
                        SecondaryDataState.Profile.Guest -> MenuItemPayload(
                            event = null,
                            analyticsEvents = listOf(SpecialAnalyticsEvent.STOAUTO),
                            dialog = DialogState.AuthRequired
                        )

                        is SecondaryDataState.Profile.Registered -> MenuItemPayload(
                            event = Service,
                            analyticsEvents = listOf(SpecialAnalyticsEvent.STOAUTO)
                        )
                    }
                ),
                MenuBlockModel.MenuItem(
                    icon = R.drawable.moto02,
                    title = "Мотосервис",
                    payload = when (profile) {
                        SecondaryDataState.Profile.Guest -> MenuItemPayload(
                            event = null,
                            analyticsEvents = listOf(SpecialAnalyticsEvent.STOMOTO),
                            dialog = DialogState.AuthRequired
                        )

                        is SecondaryDataState.Profile.Registered -> MenuItemPayload(
                            event = MotoService,
                            analyticsEvents = listOf(SpecialAnalyticsEvent.STOMOTO)
                        )
                    }
                ),
                MenuBlockModel.MenuItem(
                    icon = R.drawable.legal,
                    title = "Юридическим лицам",
                    payload = when (profile) {
                        SecondaryDataState.Profile.Guest -> MenuItemPayload(
                            event = null,
                            analyticsEvents = listOf(SpecialAnalyticsEvent.STOBUSINESS),
                            dialog = DialogState.AuthRequired
                        )

                        is SecondaryDataState.Profile.Registered -> MenuItemPayload(
                            event = Business,
                            analyticsEvents = listOf(SpecialAnalyticsEvent.STOBUSINESS)
                        )
                    }
                ),
            )
            entries += PromotionEntry.ToggleEntry(
                id = "6",
                block = MenuBlockModel(title = "Обслуживание", items = serviceItems),
                isDefaultExpanded = false
            )
        }
        // In the services block every item except the self-service wash requires login. The wash
        // item is kept only for Region.SPB.
        val infoItems = listOfNotNull(
            MenuBlockModel.MenuItem(
                icon = R.drawable.creditcar,
                title = "Кредитование",
                payload = when (profile) {
                    SecondaryDataState.Profile.Guest -> MenuItemPayload(
                        event = null,
                        analyticsEvents = listOf(SpecialAnalyticsEvent.CREDIT),
                        dialog = DialogState.AuthRequired
                    )

                    is SecondaryDataState.Profile.Registered -> MenuItemPayload(
                        event = Credit,
                        analyticsEvents = listOf(SpecialAnalyticsEvent.CREDIT)
                    )
                }
            ),
            MenuBlockModel.MenuItem(
                icon = R.drawable.safety,
                title = "Страхование",
                payload = when (profile) {
                    SecondaryDataState.Profile.Guest -> MenuItemPayload(
                        event = null,
                        analyticsEvents = listOf(SpecialAnalyticsEvent.STRAH),
                        dialog = DialogState.AuthRequired
                    )

                    is SecondaryDataState.Profile.Registered -> MenuItemPayload(
                        event = Insurance,
                        analyticsEvents = listOf(SpecialAnalyticsEvent.STRAH)
                    )
                }
            ),
            MenuBlockModel.MenuItem(
                icon = R.drawable.cars,
                title = "Запчасти",
                payload = when (profile) {
                    SecondaryDataState.Profile.Guest -> MenuItemPayload(
                        event = null,
                        analyticsEvents = listOf(SpecialAnalyticsEvent.PARTS),
                        dialog = DialogState.AuthRequired
                    )

                    is SecondaryDataState.Profile.Registered -> MenuItemPayload(
                        event = Parts,
                        analyticsEvents = listOf(SpecialAnalyticsEvent.PARTS)
                    )
                }
            ),
            MenuBlockModel.MenuItem(
                icon = R.drawable.car4,
                title = "Мойка самообслуживания",
                payload = MenuItemPayload(
                    event = MySelfService,
                    analyticsEvents = listOf(SpecialAnalyticsEvent.MSO)
                )
            ).takeIf { region == Region.SPB },
            MenuBlockModel.MenuItem(
                icon = R.drawable.parking,
                title = "Парковка",
                payload = when (profile) {
                    SecondaryDataState.Profile.Guest -> MenuItemPayload(
                        event = null,
                        analyticsEvents = listOf(SpecialAnalyticsEvent.PARKING),
                        dialog = DialogState.AuthRequired
                    )

                    is SecondaryDataState.Profile.Registered -> MenuItemPayload(
                        event = Parking,
                        analyticsEvents = listOf(SpecialAnalyticsEvent.PARKING)
                    )
                }
            )
        )
        // Always added and collapsed. It has five items in Region.SPB and four elsewhere.
        entries += PromotionEntry.ToggleEntry(
            id = "7",
            block = MenuBlockModel(title = "Услуги", items = infoItems.toMutableList()),
            isDefaultExpanded = false
        )

        // None of these items require login. Only the callback item is limited to Region.SPB, so
        // the block has six items there and five elsewhere.
        val infoNavItems = listOfNotNull(
            MenuBlockModel.MenuItem(
                icon = R.drawable.promo,
                title = "Акции",
                payload = MenuItemPayload(
                    event = Promo,
                    analyticsEvents = listOf(SpecialAnalyticsEvent.PROMO)
                )
            ),
            MenuBlockModel.MenuItem(
                icon = R.drawable.news,
                title = "Новости",
                payload = MenuItemPayload(
                    event = News,
                    analyticsEvents = listOf(SpecialAnalyticsEvent.NEWS)
                )
            ),
            MenuBlockModel.MenuItem(
                icon = R.drawable.blog,
                title = "Блог",
                subtitle = "Интересное из автобизнеса",
                payload = MenuItemPayload(
                    event = Blog,
                    analyticsEvents = listOf(SpecialAnalyticsEvent.BLOG)
                )
            ),
            MenuBlockModel.MenuItem(
                icon = R.drawable.instruction,
                title = "Видео-инструкции",
                payload = MenuItemPayload(
                    event = Instructions,
                    analyticsEvents = listOf(SpecialAnalyticsEvent.INSTRUCTIONS)
                )
            ),
            MenuBlockModel.MenuItem(
                icon = R.drawable.call01,
                title = "Заказать звонок",
                payload = MenuItemPayload(
                    event = CallBack,
                    analyticsEvents = listOf(SpecialAnalyticsEvent.ZZ)
                )
            ).takeIf { region == Region.SPB },
            MenuBlockModel.MenuItem(
                icon = R.drawable.contacts,
                title = "Контакты и схема проезда",
                payload = MenuItemPayload(
                    event = Contacts,
                    analyticsEvents = listOf(SpecialAnalyticsEvent.CONTACTS)
                )
            )
        )

        // Always added last and collapsed.
        entries += PromotionEntry.ToggleEntry(
            id = "8",
            block = MenuBlockModel(title = "Пример Моторс", items = infoNavItems.toMutableList()),
            isDefaultExpanded = false
        )
        return entries
    }

    /**
     * Starts a load of the home data. forceUpdate is passed to both repository loads, while
     * showLoading only decides whether isLoading is set at the start. Any earlier load is
     * cancelled first, so only the newest call goes on to update state.
     */
    fun loadPrivate(forceUpdate: Boolean, showLoading: Boolean) {
        uiState.update { state ->
            // Reports that the error screen is hidden before it is reset
            if (state.isErrorShown) {
                if (Analytics.instance == null) {
                    Analytics.instance = Analytics()
                }
                val event = analyticsEvent.copy()
                event.add(SpecialAnalyticsEvent.MAINERROR)
                event.add(SpecialAnalyticsEvent.HIDE)
                Analytics.log(event.build())
            }
            // isLoading is set when showLoading is true or the current dialog is
            // DialogState.Error. For example, a broadcast reload (showLoading false) started while
            // an error dialog is open still shows loading.
            state.copy(
                isLoading = showLoading || state.dialog is DialogState.Error,
                isErrorShown = false
            )
        }
        // Cancelling first keeps an older, slower load from overwriting the state written by a
        // newer one.
        loadJob?.cancel()
        loadJob = viewModelScope.launch {
            // The block stores the loaded data in profile before validating it, so profile holds
            // the new data even when a check below fails.
            val result = request(3) {
                val data = privateRepository.load(profile, forceUpdate)
                profile = data
                val state = data.profile
                // For registered profiles, region, user, bonuses and levels must all be present.
                // Otherwise checkNotNull throws IllegalStateException with the given message and
                // ends the block.
                if (state is SecondaryDataState.Profile.Registered) {
                    checkNotNull(data.region) { "Required region was null" }
                    checkNotNull(state.user) { "Required user was null" }
                    checkNotNull(state.bonuses) { "Required bonuses was null" }
                    checkNotNull(state.levels) { "Required levels was null" }
                }
                data
            }
            // EmptyResult changes nothing. For errors the is-checks run top to bottom:
            // ResponseBodyException shows BodyError, ResponseException shows no dialog, and any
            // other cause shows DialogState.Error with the result message. A ResponseException
            // cause also queues OpenBonuses as the pending event.
            when (result) {
                is RequestResult.EmptyResult -> Unit

                is RequestResult.ErrorResult -> uiState.update { state ->
                    state.copy(
                        isLoading = false,
                        pendingEvent = if (result.cause is ResponseException) {
                            throttleEvent(BonusConfig.OpenBonuses)
                        } else {
                            null
                        },
                        dialog = when (result.cause) {
                            is ResponseBodyException -> DialogState.BodyError
                            is ResponseException -> null
                            else -> DialogState.Error(result.message)
                        }
                    )
                }

                is RequestResult.SuccessResult -> {
                    // Entries are built from the private data first, so the menu appears before
                    // the catalog load. isLoading keeps its value until that second load finishes.
                    // showAnimation stays true once set, and it also turns on while
                    // isAnimationPending is true.
                    uiState.update { state ->
                        state.copy(
                            region = result.data.region?.toUiModel(),
                            isRefreshing = false,
                            entries = buildMenuItems(profile),
                            showAnimation = isAnimationPending || state.showAnimation
                        )
                    }
                    // isAnimationPending is reset after its value has been copied into
                    // showAnimation, so each pending flag requests the animation once.
                    if (isAnimationPending) {
                        isAnimationPending = false
                    }
                    // The catalog load becomes the tracked job, so a later loadPrivate cancels it.
                    // It replaces profile with the returned data, rebuilds the entries and clears
                    // isLoading.
                    loadJob?.cancel()
                    loadJob = viewModelScope.launch {
                        profile = catalogRepository.load(profile, forceUpdate)
                        uiState.update { it.copy(isLoading = false, entries = buildMenuItems(profile)) }
                    }
                }
            }
        }
    }

    /**
     * Unregisters the broadcast receiver added in init so notifications stop starting reloads
     * after the view model is cleared.
     */
    override fun onCleared() {
        super.onCleared()
        broadcastRegistry.unregister(this)
    }

    /**
     * Attached to each menu item. event is the BonusConfig to emit and is null on guest items that
     * carry AuthRequired instead. analyticsEvents lists the names logged for the item.
     */
    data class MenuItemPayload(
        val event: BonusConfig? = null,
        val analyticsEvents: List<AnalyticsEvent.Name>? = null,
        val dialog: DialogState.AuthRequired? = null,
    )
}
