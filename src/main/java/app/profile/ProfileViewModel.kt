/*
 * Drives the profile screen through one MutableStateFlow of ProfileUIState, which the UI reads via
 * uiState and every handler replaces with copy. On creation it tracks a screen-open analytics
 * event, starts load(false) and keeps the latest successful bonus list from DataRepository. load
 * passes a ProfileLoader call to executeWithRetry and turns the RequestResult into screen data, a
 * dialog or a navigation event. Navigation events go through trackEvent, so each one also sends an
 * analytics event, and closing a dialog can trigger navigation depending on the dialog's type.
 */
package app.profile

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.repository.DataRepository
import app.domain.ProfileData
import app.domain.RequiredProfileData
import app.domain.StoreApp
import app.common.StringNormalizer
import app.common.FormatUtils
import app.common.LoadResult
import app.common.RequestResult
import app.navhost.AuthViewModel
import ru.zennetix.base.AnalyticsEventBuilder
import ru.zennetix.base.Analytics
import app.ui3.LevelItem
import app.ui3.DialogLevelItem
import api.response.ResponseBodyException
import api.response.ResponseException
import app.holder.GsonUtils
import app.domain.ProfileLoader
import app.repository.SessionRepository
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

// --- ViewModel ---
/**
 * ViewModel управляет данными экрана Профиль и обеспечивает их отображение в UI.
 *
 * При создании экрана вызывается метод load.
 */
class ProfileViewModel(savedStateHandle: SavedStateHandle) : AuthViewModel() {

    // Источник списка bonuses
    private val session = DataRepository.instance!!
    // Контролирует состояние экрана Профиль
    // Передает данные по обновлению в ui
    val state = MutableStateFlow(
        ProfileUIState(
            showBackButton = GsonUtils.decode(
                savedStateHandle,
                app.profile.Profile::class
            ).showBack,
            loading = false,
            data = null,
            event = null,
            dialog = null,
            showFireworkAnimation = false,
            version = "2.4"
        )
    )

    /**
     * Read-only view for the UI; all writes go through state.update.
     */
    val uiState = state.asStateFlow()
    // Загружает данные профиля
    private val profileRepository = ProfileLoader()
    // Последние загруженные данные профиля, передаются в следующую загрузку
    var lastProfile: ProfileData? = null

    /**
     * Reset to false in onStop.
     */
    var handled = false
    // Авторизационный сервис для выхода из аккаунта
    // Используется в onLogoutRequest
    private val authManager = SessionRepository.instance!!
    // Последний успешно полученный из session список
    var bonuses = emptyList<StoreApp>()

    // Текущая загрузка профиля
    private var loadJob: Job? = null

    /**
     * Template for this screen's analytics events: init copies it for the screen-open event and
     * trackEvent forks it for each navigation, so the template itself is never built.
     */
    private val screenTracker = AnalyticsEventBuilder().also { builder ->
        builder.setSection(ScreenSection.PROFILE)
    }

    /**
     * The Analytics instance is created here if absent, so the track calls below have one.
     */
    init {
        if (Analytics.instance == null) {
            Analytics.instance = Analytics()
        }
        val event = screenTracker.copy()
        event.prepare()
        Analytics.track(event.build())
        // lastProfile is still null here, so the flag makes no difference on the first load.
        load(false)
        // The collection runs for the life of viewModelScope; any non-success state keeps the
        // previous bonuses.
        viewModelScope.launch {
            session.getState().collect {
                if (it is LoadResult.Success) {
                    bonuses = it.data
                }
            }
        }
    }

    /**
     * Only event is cleared; the data, dialog and loading flag stay as they are.
     */
    override fun refresh() {
        state.update { it.copy(event = null) }
    }

    // Закрывает диалог и, в зависимости от его типа, задает событие навигации
    fun toggleShow() {
        // An Error dialog leads back, AccessDeniedDialog leads to login, and any other dialog
        // (Logout, Message, BonusCardLevels) just closes.
        state.update { current ->
            val event = when(current.dialog) {
                is app.profile.ProfileUIState.Dialog.Error -> trackEvent(app.profile.ProfileUIState.Event.NavigateBack)
                is app.profile.ProfileUIState.Dialog.AccessDeniedDialog -> trackEvent(app.profile.ProfileUIState.Event.NavigateToLogin)
                else -> null
            }
            current.copy(event = event, dialog = null)
        }
    }

    // Лейбл анимации этого экрана
    override val animationTag: String = "profile_show_animation"
    // LOAD ---------------------------
    fun load(refresh: Boolean) {
        // Dropping lastProfile makes the loader receive null instead of the previous profile.
        if (refresh) {
            lastProfile = null
        }
        // Обозначаем начало процесса загрузки
        state.update { it.copy(loading = true, dialog = null) }
        // Отменяется предыдущий запрос
        loadJob?.cancel()
        // Cancelling the earlier job before launching means only the newest load writes its result
        // into state.
        loadJob = viewModelScope.launch {
            // checkNotNull throws IllegalStateException when the loaded profile lacks user,
            // bonuses, vehicles or levels.
            when (val it = executeWithRetry(3) {
                val profile = profileRepository.loadProfile(lastProfile)
                // Stored even when null, so the next load then also passes null.
                lastProfile = profile
                if (profile != null) {
                    RequiredProfileData(
                        checkNotNull(profile.user),
                        checkNotNull(profile.bonuses),
                        checkNotNull(profile.vehicles),
                        checkNotNull(profile.levels)
                    )
                } else {
                    // A null profile becomes a success with null data, which shows an empty
                    // Data().
                    null
                }
            }) {
                is RequestResult.EmptyResult -> {}
                is RequestResult.ErrorResult -> {
                    val cause = it.cause
                    // ResponseBodyException gives AccessDeniedDialog, any other ResponseException
                    // gives no dialog but a NavigateToLogin event, and every other cause shows an
                    // Error dialog with the result text.
                    val dialog = when {
                        cause is ResponseBodyException -> app.profile.ProfileUIState.Dialog.AccessDeniedDialog
                        cause is ResponseException -> null
                        else -> app.profile.ProfileUIState.Dialog.Error(it.text)
                    }
                    state.update {
                        it.copy(
                            loading = false,
                            event = if (cause is ResponseException) trackEvent(app.profile.ProfileUIState.Event.NavigateToLogin) else null,
                            dialog = dialog,
                        )
                    }
                }
                is RequestResult.SuccessResult -> {
                    val data: RequiredProfileData? = it.data
                    state.update {
                        it.copy(
                            loading = false,
                            data = if (data == null) app.profile.ProfileUIState.Data() else buildData(data),
                            showFireworkAnimation = showAnimation || it.showFireworkAnimation,
                        )
                    }
                    if (showAnimation)
                        setShowAnimation(false)
                }
            }
        }
    }
    // END_LOAD ---------------------------

    fun onLogoutRequest() {
        viewModelScope.launch {
            // A failed logout shows its text in a Message dialog, and a successful one sends the
            // user to login.
            when (val response = executeWithRetry(3) { authManager.logoutRemote() }) {
                is RequestResult.EmptyResult -> {}
                is RequestResult.ErrorResult -> {
                    state.update {
                        it.copy(
                            loading = false,
                            dialog = app.profile.ProfileUIState.Dialog.Message(response.text)
                        )
                    }
                }

                is RequestResult.SuccessResult -> {
                    state.update {
                        it.copy(
                            loading = false,
                            event = trackEvent(app.profile.ProfileUIState.Event.NavigateToLogin)
                        )
                    }
                }
            }
        }
    }

    /**
     * Returns the same event and sends a freshly forked analytics event on each call.
     */
    private fun trackEvent(event: ProfileUIState.Event): ProfileUIState.Event =
        event.also { Analytics.track(screenTracker.fork().build()) }

    /**
     * Every navigation handler below funnels through here, so each one is tracked.
     */
    private fun navigate(event: ProfileUIState.Event) = state.update { it.copy(event = trackEvent(event)) }

    fun navigateBack() = navigate(ProfileUIState.Event.NavigateBack)

    fun onProfileClick() = navigate(ProfileUIState.Event.NavigateToProfileSettings)

    /**
     * This button and the history row lead to the same screen.
     */
    fun onBonusButtonClick() = navigate(ProfileUIState.Event.NavigateToBonusHistory)

    fun onBonusHistoryClick() = navigate(ProfileUIState.Event.NavigateToBonusHistory)

    fun onAddBonusClick() = navigate(ProfileUIState.Event.NavigateToBonusAdding)

    /**
     * The flag is false for cars and true for motorcycles.
     */
    fun onAutoClick() = navigate(ProfileUIState.Event.NavigateToVehicle(false))

    fun onMotoClick() = navigate(ProfileUIState.Event.NavigateToVehicle(true))

    /** The menu's rows carry their event; the block and row positions are those of [sections]. */
    fun onMenuItemClick(block: Int, item: Int) = navigate(sections[block].items[item].payload as ProfileUIState.Event)

    /** The bonus card's levels (each one's cashback and sum of payments), with the client's own level chosen. */
    fun onCardInfoClick() {
        // Does nothing until the loaded data has a level, which needs a non-empty level list.
        val level = state.value.data?.level ?: return
        // Each row's label is the level percent after levelRegex replacement, followed by " %",
        // and its value is the level's value.
        val levels = lastProfile?.levels.orEmpty().map { DialogLevelItem("${StringNormalizer.levelRegex.replace(it.percent, "")} %", it.value) }
        state.update { it.copy(dialog = ProfileUIState.Dialog.BonusCardLevels(level.value, ArrayList<Any>(levels))) }
    }

    fun onBonusDialogNextClick() = state.update { it.copy(dialog = null) }

    fun onLogoutClick() = state.update { it.copy(dialog = ProfileUIState.Dialog.Logout) }

    fun onLogoutCancel() = state.update { it.copy(dialog = null) }

    /**
     * The dialog text includes the version held in state.
     */
    fun onVersionClick() = state.update { it.copy(dialog = ProfileUIState.Dialog.Message("Версия приложения ${it.version}")) }

    /**
     * Both the base-class flag and the state flag are cleared, so a later load does not show the
     * animation again.
     */
    fun onAnimationEnd() {
        setShowAnimation(false)
        state.update { it.copy(showFireworkAnimation = false) }
    }

    /** Back on screen without a loaded profile (a failed first load), the profile loads again. */
    fun onStart() {
        // The loading check stops a second load from cancelling one that is still running.
        if (state.value.data == null && !state.value.loading) load(false)
    }

    fun onStop() {
        handled = false
    }

    private fun buildData(data: RequiredProfileData): app.profile.ProfileUIState.Data {
        val user = data.user

        // For example, firstName "Ann" and a null lastName give "Ann " and, after trim, "Ann"; a
        // missing nameNew gives an empty name.
        val name = user.nameNew?.let { "${it.firstName ?: ""} ${it.lastName ?: ""}".trim() } ?: ""

        // A blank or missing registration date is treated as absent.
        val date = user.date_app?.let { if (it.isBlank()) null else "в Драйвхабе с $it" }

        val bonuses = data.bonuses
        val accumulateBonuses = FormatUtils.formatAmount(bonuses.active)
        // A passive balance of zero or less gives null, so nothing is shown for tomorrow.
        val expiredBonuses = if (bonuses.passive > 0) FormatUtils.formatAmount(bonuses.passive) else null

        val levels = data.levels
        // The chosen index is zero-based while labels are one-based: with user.level 2 and three
        // levels, index 1 is chosen among labels "1", "2" and "3".
        val bonusLevels = if (levels.isEmpty()) null else app.profile.ProfileUIState.Data.Level(
            user.level - 1,
            ArrayList<Any>(levels.mapIndexed { index, bonusLevel ->
                LevelItem((index + 1).toString(), StringNormalizer.levelRegex.replace(bonusLevel.percent, ""))
            })
        )

        val statuses = data.vehicles
        // The vehicle counts are the sizes of the car and moto lists, as strings.
        return app.profile.ProfileUIState.Data(
            name = name, date = date, bonusAvailable = accumulateBonuses, bonusAvailableTomorrow = expiredBonuses, level = bonusLevels,
            autoCount = statuses.cars.size.toString(), motoCount = statuses.moto.size.toString()
        )
    }
}
