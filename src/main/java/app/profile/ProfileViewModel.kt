package app.profile

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.repository.DataRepository
import app.domain.ProfileData
import app.domain.RequiredProfileData
import app.domain.BonusItem
import app.common.StringNormalizer
import app.common.FormatUtils
import app.common.LoadResult
import app.common.RequestResult
import app.navhost.AuthViewModel
import ru.zennetix.base.AnalyticsEventBuilder
import ru.zennetix.base.Analytics
import app.ui3.LevelItem
import api.response.ResponseBodyException
import api.response.ResponseException
import app.holder.GsonUtils
import app.domain.ClassFinderAdapter
import app.repository.FirebaseTokenSource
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
internal class ProfileViewModel(savedStateHandle: SavedStateHandle) : AuthViewModel() {

    // Источник списка bonuses
    private val session = DataRepository.instance!!
    // Контролирует состояние экрана Профиль
    // Передает данные по обновлению в ui
    val state = MutableStateFlow(
        ProfileUiState(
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

    val uiState = state.asStateFlow()
    // Загружает данные профиля
    private val profileRepository = ClassFinderAdapter()
    // Последние загруженные данные профиля, передаются в следующую загрузку
    var lastProfile: ProfileData? = null

    var handled = false
    // Авторизационный сервис для выхода из аккаунта
    // Используется в onLogoutRequest
    private val authManager = FirebaseTokenSource()
    // Последний успешно полученный из session список
    var bonuses = emptyList<BonusItem>()

    // Текущая загрузка профиля
    private var loadJob: Job? = null

    private val screenTracker = AnalyticsEventBuilder().also { builder ->
        builder.setSection(ScreenSection.PROFILE)
    }

    init {
        // The shared instance is created before its first use by track.
        if (Analytics.instance == null) {
            Analytics.instance = Analytics()
        }
        val event = screenTracker.copy()
        event.prepare()
        Analytics.track(event.build())
        load(false)
        // Runs for the life of viewModelScope. Non-success states keep the last bonuses list.
        viewModelScope.launch {
            session.getState().collect {
                if (it is LoadResult.Success) {
                    bonuses = it.data
                }
            }
        }
    }

    override fun refresh() {
        // Clears the pending navigation event and leaves the rest of the state unchanged.
        state.update { it.copy(event = null) }
    }

    // Закрывает диалог и, в зависимости от его типа, задает событие навигации
    fun toggleShow() {
        state.update { current ->
            val event = when(current.dialog) {
                is app.profile.ProfileUiState.Dialog2.Error -> trackEvent(app.profile.ProfileUiState.Event.NavigateBack)
                is app.profile.ProfileUiState.Dialog2.AccessDeniedDialog -> trackEvent(app.profile.ProfileUiState.Event.NavigateToLogin)
                else -> null
            }
            // The dialog is always closed, even when its type produces no navigation event.
            current.copy(event = event, dialog = null)
        }
    }

    // Лейбл анимации этого экрана
    override fun getAnimationTag(): String { return "profile_show_animation" }
    // LOAD ---------------------------
    fun load(refresh: Boolean) {
        // A forced refresh passes null to loadProfile instead of the previous profile.
        if (refresh) {
            lastProfile = null
        }
        // Обозначаем начало процесса загрузки
        state.update { it.copy(loading = true, dialog = null) }
        // Отменяется предыдущий запрос
        loadJob?.cancel()
        // The previous job is cancelled first, so an older request cannot overwrite this result.
        loadJob = viewModelScope.launch {
            when (val it = executeRequest(3) {
                val profile = profileRepository.loadProfile(lastProfile)
                // Stored even when null, so a failed lookup makes the next load start without a
                // previous profile.
                lastProfile = profile
                if (profile != null) {
                    // Each missing part throws IllegalStateException, so partial profile data
                    // never reaches the screen.
                    RequiredProfileData(
                        checkNotNull(profile.user),
                        checkNotNull(profile.bonuses),
                        checkNotNull(profile.vehicles),
                        checkNotNull(profile.levels)
                    )
                } else {
                    null
                }
            }) {
                is RequestResult.EmptyResult -> {}
                is RequestResult.ErrorResult -> {
                    val cause = it.cause
                    // A ResponseBodyException shows the access-denied dialog. Any other
                    // ResponseException shows no dialog, and the event below sends the user to
                    // login.
                    val dialog = when {
                        cause is ResponseBodyException -> app.profile.ProfileUiState.Dialog2.AccessDeniedDialog
                        cause is ResponseException -> null
                        else -> app.profile.ProfileUiState.Dialog2.Error(it.text)
                    }
                    state.update {
                        it.copy(
                            loading = false,
                            event = if (cause is ResponseException) trackEvent(app.profile.ProfileUiState.Event.NavigateToLogin) else null,
                            dialog = dialog,
                        )
                    }
                }
                is RequestResult.SuccessResult -> {
                    // A null result means loadProfile returned nothing. It shows an empty Data
                    // rather than an error.
                    val data: RequiredProfileData? = it.data
                    state.update {
                        it.copy(
                            loading = false,
                            data = if (data == null) app.profile.ProfileUiState.Data() else buildData(data),
                            showFireworkAnimation = refreshing || it.showFireworkAnimation,
                        )
                    }
                    // The animation flag was copied into state above, so clearing it here does not
                    // hide an animation already requested.
                    if (refreshing)
                        setShowAnimation(false)
                }
            }
        }
    }
    // END_LOAD ---------------------------

    fun onLogoutRequest() {
        viewModelScope.launch {
            when (val response = executeRequest(3) { authManager.logout() }) {
                is RequestResult.EmptyResult -> {}
                is RequestResult.ErrorResult -> {
                    // A failed logout shows the error text in a message dialog and does not
                    // navigate.
                    state.update {
                        it.copy(
                            loading = false,
                            dialog = app.profile.ProfileUiState.Dialog2.Message2(response.text)
                        )
                    }
                }

                is RequestResult.SuccessResult -> {
                    state.update {
                        it.copy(
                            loading = false,
                            event = trackEvent(app.profile.ProfileUiState.Event.NavigateToLogin)
                        )
                    }
                }
            }
        }
    }

    private fun buildData(data: RequiredProfileData): app.profile.ProfileUiState.Data {
        val user = data.user

        // A missing first or last name leaves only the other. For example, "Anna" and null give
        // "Anna", because trim drops the space. No fullName gives "".
        val name = user.fullName?.let { "${it.firstName ?: ""} ${it.lastName ?: ""}".trim() } ?: ""

        // A blank email is treated as absent.
        val email = user.email?.let { if (it.isBlank()) null else "в Драйвхабе с $it" }

        val bonuses = data.bonuses
        val accumulateBonuses = FormatUtils.formatAmount(bonuses.active)
        // Burned bonuses are hidden unless passive is above zero.
        val expiredBonuses = if (bonuses.passive > 0) FormatUtils.formatAmount(bonuses.passive) else null

        val levels = data.levels
        // The selected index is currentLevel minus one because labels are numbered from 1. For
        // example, currentLevel 2 selects the item labelled "2".
        val bonusLevels = if (levels.isEmpty()) null else app.profile.ProfileUiState.Data.Levels(
            user.currentLevel - 1,
            levels.mapIndexed { index, bonusLevel ->
                LevelItem((index + 1).toString(), StringNormalizer.levelRegex.replace(bonusLevel.value, ""))
            }
        )

        val statuses = data.vehicles
        return app.profile.ProfileUiState.Data(
            level = user.level, phone = user.phone?.let {
                // Characters matched by phoneRegex are removed. If the rest is empty or beyond Int
                // range, toIntOrNull gives null and no phone is shown.
                StringNormalizer.phoneRegex.replace(it, "")
                    .toIntOrNull()
            }?.let { FormatUtils.formatPhone(it) }, name = name, email = email, bonuses = accumulateBonuses, burned = expiredBonuses, levels = bonusLevels, carsWithoutOwnerCount = statuses.withoutOwner.size.toString(), carsWithOwnerCount = statuses.withOwner.size.toString()
        )
    }
}
