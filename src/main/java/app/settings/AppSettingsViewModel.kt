/*
 * Keeps the settings screen state in a MutableStateFlow of PaymentRepository, seeded from the PIN
 * status and biometric availability. The init block starts two collectors, one for PIN status and
 * one for the region store, and then runs LoadSettingsAction, which fills the presets and icon
 * lists. The handlers do one of two things: some post a one-shot event that the screen acts on and
 * then clears through refresh, and others run repository calls through BackgroundRunner and write
 * the result or error back. timeslotIds and dayTypes are indexed by the handlers, so they must be
 * loaded first.
 */
package app.settings

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import core.AppIconType
import app.navhost.BaseViewModel
import app.repository.AppBiometric
import app.repository.CacheRepositoryImpl
import app.repository.DataRepository
import app.repository.PinSettings
import app.domain.SettingsStateStore
import app.repository.RegionSelectionStore
import app.domain.SettingsDataSources
import app.common.RequestResult
import app.common.SizeFormatter
import app.concurrency.BackgroundRunner
import format.displayName

class AppSettingsViewModel : BaseViewModel() {

    /**
     * Reuses the shared instance if there is one; otherwise it creates one and stores it so later
     * users get the same object. The region store below works the same way.
     */
    private val settingsRepository = PinSettings.instance ?: PinSettings().also { PinSettings.instance = it }
    private val settingsStore = RegionSelectionStore.instance ?: RegionSelectionStore().also { RegionSelectionStore.instance = it }
    /**
     * This instance must already exist, because the !! throws during construction otherwise.
     */
    private val preferences = DataRepository.instance!!
    /**
     * Holds the last PIN status seen. The init collector compares against it to skip repeated
     * values, and buildMenuItems reads it.
     */
    private var biometricStatus = settingsRepository.state.value
    private val timeFormatter = CacheRepositoryImpl.getInstance()
    val profileRepository = SettingsDataSources()
    private val mapper = RegionSelectionStore()

    /**
     * Filled by LoadSettingsAction on success, and onCacheItemSelected indexes it by the chosen
     * preset position.
     */
    var timeslotIds: List<Long> = emptyList()
    /**
     * Filled on load, then indexed by onIconClick and searched by onAutoIconClick.
     */
    var dayTypes = emptyList<AppIconType>()

    // The biometric switch only has a value while a PIN is set and biometrics are available
    val uiState = MutableStateFlow(
        PaymentRepository(
            biometricEnabled = if (biometricStatus.isPinEnabled && (AppBiometric.instance ?: throw NullPointerException("The static property \"instance\" is null. Check AppBiometric init method calls before using it")).isEnabled()) biometricStatus.isBiometricEnabled else null,
            menuItems = buildMenuItems(),
        )
    )
    /**
     * Read-only view for the UI, while LoadSettingsAction writes through uiState directly.
     */
    val uiStateFlow = uiState.asStateFlow()

    init {
        viewModelScope.launch {
            // Both the switch value and the menu depend on isPinEnabled, so a changed status
            // recomputes them in one update.
            settingsRepository.state.collect { status ->
                if (biometricStatus != status) {
                    // Assigned before the update because buildMenuItems reads this field, not the
                    // collected value.
                    biometricStatus = status
                    uiState.update {
                        it.copy(
                            biometricEnabled = if (status.isPinEnabled && (AppBiometric.instance ?: throw NullPointerException("The static property \"instance\" is null. Check AppBiometric init method calls before using it")).isEnabled()) status.isBiometricEnabled else null,
                            menuItems = buildMenuItems(),
                        )
                    }
                }
            }
        }
        viewModelScope.launch {
            // Null profiles are skipped and keep the previous name. The load result also sets
            // region, and whichever update runs last wins.
            settingsStore.stateFlow.collect { profile ->
                if (profile != null) uiState.update { it.copy(region = displayName(profile)) }
            }
        }
        // LoadSettingsAction clears this flag on success or error, but an EmptyResult leaves it
        // set.
        uiState.update { currentState -> currentState.copy(isLoading = true, error = null) }
        viewModelScope.launch { LoadSettingsAction(this@AppSettingsViewModel).load() }
    }

    /**
     * With a PIN set there are two entries, change and delete, and the delete entry carries true
     * and DELETE. Without a PIN there is a single create entry, so index 0 then maps to
     * Event.Dismiss.
     */
    fun buildMenuItems(): List<PaymentRepository.MenuItem> = if (biometricStatus.isPinEnabled) listOf(
        PaymentRepository.MenuItem("Изменить PIN-код"),
        PaymentRepository.MenuItem(
            "Удалить PIN-код",
            true,
            PaymentRepository.MenuItem.Action.DELETE
        )
    ) else listOf(
        PaymentRepository.MenuItem(
            "Задать PIN-код",
            action = PaymentRepository.MenuItem.Action.CREATE
        )
    )

    /**
     * Clears the one-shot event once the screen has handled it, so it is not acted on twice.
     */
    override fun refresh() {
        uiState.update { it.copy(event = null) }
    }

    fun dismissDialog() {
        uiState.update { it.copy(error = null) }
    }

    /** A PIN entry of the security card: its action goes to the PIN screens. */
    fun onSecurityItemClick(index: Int) {
        // The index must be within the current menuItems. The when covers all three actions, so it
        // needs no else branch.
        val event = when (uiState.value.menuItems[index].action) {
            PaymentRepository.MenuItem.Action.CREATE -> PaymentRepository.Event.Dismiss
            PaymentRepository.MenuItem.Action.DELETE -> PaymentRepository.Event.Retry
            PaymentRepository.MenuItem.Action.UPDATE -> PaymentRepository.Event.Submit
        }
        uiState.update { it.copy(event = event) }
    }

    /** Switching the fingerprint on asks for the PIN first; off drops its key. */
    fun onBiometricLoginChanged(enabled: Boolean) {
        // This does not change biometricEnabled itself, which updates only when
        // settingsRepository.state emits.
        if (enabled) uiState.update { it.copy(event = PaymentRepository.Event.Cancel) } else settingsRepository.clearBiometricKey()
    }

    /** The cache limit at [index] of the presets. */
    fun onCacheItemSelected(index: Int) = updateCache { profileRepository.setCacheLimit(timeslotIds[index]) }

    fun onClearCacheClick() = updateCache { profileRepository.clearCache() }

    /** Reads the cache's size again. */
    fun onCacheRefreshClick() = updateCache { profileRepository.loadCache() }

    /**
     * Shared by the three cache handlers: it raises isLoading, runs change in the background, then
     * stores both formatted figures or an error.
     */
    private fun updateCache(change: suspend () -> SettingsDataSources.CacheInfo) {
        uiState.update { it.copy(isLoading = true) }
        viewModelScope.launch {
            when (val result = BackgroundRunner.execute(change)) {
                is RequestResult.SuccessResult -> uiState.update {
                    it.copy(isLoading = false, cacheSize = SizeFormatter.formatSize(result.data.size), cacheCount = SizeFormatter.formatSize(result.data.count))
                }
                is RequestResult.ErrorResult -> uiState.update { it.copy(isLoading = false, error = PaymentRepository.Error.Thrown(result.text)) }
                else -> Unit
            }
        }
    }

    /** The launcher icon at [index]: the app restarts under it. */
    fun onIconClick(index: Int) {
        // The icon is selected first, and only then are the new index and Event.Restart published.
        profileRepository.selectIcon(dayTypes[index])
        uiState.update { it.copy(currentIconIndex = index, event = PaymentRepository.Event.Restart) }
    }

    /** The automatic icon change: on, the server's icon is taken at once. */
    fun onAutoIconClick(enabled: Boolean) {
        viewModelScope.launch {
            // Unlike updateCache, this sets no loading flag. On success the index is the position
            // of the returned icon in dayTypes, or -1 if it is absent.
            when (val result = BackgroundRunner.execute { profileRepository.setAutoIcon(enabled) }) {
                is RequestResult.SuccessResult -> uiState.update { it.copy(autoIcon = enabled, currentIconIndex = dayTypes.indexOf(result.data)) }
                is RequestResult.ErrorResult -> uiState.update { it.copy(error = PaymentRepository.Error.Thrown(result.text)) }
                else -> Unit
            }
        }
    }
}
