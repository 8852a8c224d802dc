/*
 * Loads the barrier posts through the use case, turns each post and its barriers into card models
 * with titles, colours and icons, and publishes them through a single StateFlow of
 * BlockPostListState. Each user action, such as confirming or dismissing a dialog, going back,
 * shaking or tapping a barrier, rewrites that state with copy, so the screen reads only uiState.
 * One-shot events go through throttleEvent and are cleared again by refresh. The last successful
 * LoadResult is kept so a tap can be matched back to the raw barrier by the same group and index
 * that built the cards.
 */
package app.blockpost

import androidx.lifecycle.viewModelScope
import app.common.RequestResult
import app.common.execute
import app.domain.BlockPost
import app.domain.GetBlockPostDataUseCase as BlockPostDataUseCase
import app.domain.DataSource
import app.domain.LoadResult
import app.domain.Region
import app.easter.EasterRepositoryImpl
import app.navhost.BaseViewModel
import app.repository.CachedServiceRepository
import androidx.compose.ui.graphics.Color
import app.style.AppColors
import app.ui3.DrivewayInfoModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import ru.zennetix.R
import ru.zennetix.base.Analytics

class BlockPostListViewModel : BaseViewModel() {

    val repository = BlockPostDataUseCase()
    /**
     * Reuses the shared repository instance, creating and storing one on first access.
     */
    val preferences: DataSource = CachedServiceRepository.instance
        ?: CachedServiceRepository().also { CachedServiceRepository.instance = it }
    /**
     * Shared the same way; its found flag makes the shake surprise appear at most once.
     */
    val settingsStore: EasterRepositoryImpl = EasterRepositoryImpl.instance
        ?: EasterRepositoryImpl().also { EasterRepositoryImpl.instance = it }

    /**
     * Every change goes through update with copy, so readers of uiState always get a whole,
     * consistent snapshot.
     */
    val state = MutableStateFlow(BlockPostListState())

    /**
     * Raw result of the last successful request; onBarrierClick reads its blockPosts by the same
     * indices used to build items, so both must come from the same result.
     */
    var loadState: LoadResult? = null

    val uiState = state.asStateFlow()

    override val animationTag = "show_block_post_firework_animation"

    /**
     * The first load starts as soon as the view model is created.
     */
    init {
        load()
    }

    /**
     * Called after the screen has handled an event, so the same event is not delivered twice.
     */
    override fun refresh() {
        state.update { it.copy(event = null) }
    }

    fun onDialogConfirm() {
        // Confirming the surprise dialog reloads the list, and load itself clears the dialog.
        when (uiState.value.dialog) {
            BlockPostListState.Dialog.EasterDialog -> load()
            else -> state.update { current ->
                current.copy(
                    dialog = null,
                    event = when (current.dialog) {
                        is BlockPostListState.Dialog.ErrorDialog,
                        is BlockPostListState.Dialog.NotificationSettingsWarningDialog -> {
                            // Error and notification-warning dialogs leave the screen when
                            // confirmed; other dialogs just close, e.g. a MessageDialog gives
                            // dialog null and event null.
                            throttleEvent(BlockPostListState.Event.NavigateBackEvent)
                        }
                        else -> null
                    }
                )
            }
        }
    }

    fun load() {
        // Set before the coroutine starts, so barrier taps are ignored until the result arrives.
        state.update { it.copy(loading = true, dialog = null) }
        viewModelScope.launch {
            when (val result = execute { repository.getBlockPostData() }) {
                is RequestResult.ErrorResult -> {
                    val text = result.text
                    // A failed request ends loading and shows its text in an error dialog.
                    state.update { it.copy(loading = false, dialog = BlockPostListState.Dialog.ErrorDialog(text)) }
                }
                is RequestResult.SuccessResult -> {
                    // Stored for both result kinds; after a notification result the cast in
                    // onBarrierClick fails, so taps do nothing.
                    loadState = result.data
                    when (val data = result.data) {
                        is LoadResult.NotificationResult -> {
                            state.update {
                                it.copy(loading = false, dialog = BlockPostListState.Dialog.NotificationSettingsWarningDialog(data.title, data.text))
                            }
                        }
                        is LoadResult.DataResult -> {
                            // Analytics is created lazily before the first tracked event.
                            if (Analytics.instance == null) {
                                Analytics.instance = Analytics()
                            }
                            Analytics.trackEvent(Analytics.ArchiveEvent.BARRIER)
                            val region = data.region
                            val driveways = data.driveways
                            val items = data.blockPosts.map { item ->
                                val title = when (item.type) {
                                    BlockPost.Location.CAR -> "Парковка"
                                    BlockPost.Location.DIBENKO -> "Мега Дыбенко"
                                    BlockPost.Location.KUDROVO -> "Кудрово"
                                    BlockPost.Location.SERVICE -> "Служебные"
                                }
                                // The driveway counters are shown only for the Kudrovo post in the
                                // SPB region; the no-driveways label also needs the post open and
                                // both counts zero, e.g. closed false, days 0, perpetual 0 shows
                                // it, while days 2 hides it.
                                val isSpbKudrovo = region == Region.SPB && item.type == BlockPost.Location.KUDROVO
                                val isDrivewaysInfoVisible = isSpbKudrovo && !item.closed && driveways.days == 0 && driveways.perpetual == 0
                                BlockPostCardModel(
                                    title = title,
                                    showNoDrivewaysLabel = isDrivewaysInfoVisible,
                                    drivewayInfoModel = if (isSpbKudrovo) DrivewayInfoModel(
                                        driveways.perpetual.toString(),
                                        driveways.days.toString(),
                                        false
                                    ) else null,
                                    barrierItems = ArrayList(item.barriers.map { barrier ->
                                        val isSpecial = item.type == BlockPost.Location.SERVICE && (barrier.number == 11 || barrier.number == 14)
                                        // A barrier is tappable when its post is closed or any
                                        // passes remain; disabled barriers make onBarrierClick
                                        // reload instead of opening.
                                        val isEnabled = item.closed || driveways.days > 0 || driveways.perpetual > 0
                                        val isSpecialService = item.type == BlockPost.Location.SERVICE
                                        // isSpecial, service barriers 11 and 14, is checked before
                                        // isSpecialService because it is a subset: those numbers
                                        // are white on transparent, other service numbers black on
                                        // white, all others white on black.
                                        val color = when {
                                            isSpecial -> Color.White
                                            isSpecialService -> Color.Black
                                            else -> Color.White
                                        }
                                        val background = when {
                                            isSpecial -> Color.Transparent
                                            isSpecialService -> Color.White
                                            else -> Color.Black
                                        }
                                        // All service barriers, the special ones included, get a
                                        // black border around the number.
                                        val border = when {
                                            isSpecialService -> Color.Black
                                            else -> Color.Transparent
                                        }
                                        // The title drops the first "digits and dot" match and
                                        // trims, e.g. "12. Gate" becomes "Gate".
                                        BarrierModel(
                                            number = BarrierModel.Number(barrier.number.toString(), color, background, border),
                                            title = BarrierModel.Title(
                                                text = barrier.text.replaceFirst("\\d+\\.".toRegex(), "").trim(),
                                                color = if (isSpecial) Color.White else Color.Black
                                            ),
                                            enabled = isEnabled,
                                            description = barrier.subtitle?.let { BarrierModel.Title(it, if (isSpecial) AppColors.secondaryInverse else AppColors.secondary) },
                                            icon = when {
                                                // Only service barriers 11, 14 and 9 get icons; 9
                                                // keeps the default card background and arrow
                                                // colour.
                                                isSpecialService && barrier.number == 11 -> R.drawable.lion
                                                isSpecialService && barrier.number == 14 -> R.drawable.door
                                                isSpecialService && barrier.number == 9 -> R.drawable.swear
                                                else -> null
                                            },
                                            background = when {
                                                isSpecialService && barrier.number == 11 -> AppColors.lionBackground
                                                isSpecialService && barrier.number == 14 -> AppColors.doorBackground
                                                else -> AppColors.cardBackground
                                            },
                                            arrowColor = when {
                                                isSpecialService && barrier.number == 11 -> Color.Black
                                                isSpecialService && barrier.number == 14 -> Color.White
                                                else -> AppColors.secondary
                                            },
                                        )
                                    })
                                )
                            }
                            // The firework flag is OR-ed with the current value so a reload does
                            // not cancel an animation still playing; shakes are detected only when
                            // both pass counts are zero.
                            state.update {
                                it.copy(
                                    loading = false,
                                    items = items,
                                    showFireworkAnimation = showAnimation || it.showFireworkAnimation,
                                    detectShakes = driveways.days == 0 && driveways.perpetual == 0
                                )
                            }
                            // Cleared after use so later reloads do not start the fireworks again.
                            if (showAnimation) showAnimation = false
                        }
                    }
                }
                else -> Unit
            }
        }
    }

    /**
     * Closes the dialog without any navigation, unlike onDialogConfirm.
     */
    fun dismissDialog() {
        state.update { it.copy(dialog = null) }
    }

    fun onRefresh() = load()

    fun onBackClick() {
        state.update { it.copy(event = throttleEvent(BlockPostListState.Event.NavigateBackEvent)) }
    }

    /**
     * Cleared once the animation finishes, so a new state does not replay it.
     */
    fun onAnimationEnd() {
        state.update { it.copy(showFireworkAnimation = false) }
    }

    /** Back from an opened barrier: the pass balance changed, so the list loads again. */
    fun onResume(needReload: () -> Boolean) {
        // The lambda is evaluated once per call, letting the caller decide at resume time.
        if (needReload()) load()
    }

    /** Shaking the phone with no passes left shows the surprise once per run. */
    fun onShake() {
        // Shakes are ignored after the surprise was found or while any dialog is open.
        if (settingsStore.found || uiState.value.dialog != null) return
        // Marked before the state update, so a second shake arriving right after cannot show it
        // again.
        settingsStore.found = true
        state.update {
            it.copy(dialog = BlockPostListState.Dialog.EasterDialog, event = throttleEvent(BlockPostListState.Event.VibrateEvent(300)))
        }
    }

    /** Opens the barrier at [index] of the post at [group]; with no passes left, the balance is checked again first. */
    fun onBarrierClick(group: Int, index: Int) {
        val current = state.value
        // Taps during a load are dropped, since loadState and items may be about to change.
        if (current.loading) return
        // Out-of-range group or index silently ignores the tap.
        val post = (loadState as? LoadResult.DataResult)?.blockPosts?.getOrNull(group) ?: return
        val barrier = post.barriers.getOrNull(index) ?: return
        // Only a card that exists and is explicitly disabled triggers the reload; a missing card
        // model does not block opening.
        if (current.items.getOrNull(group)?.barrierItems?.getOrNull(index)?.enabled == false) {
            load()
            return
        }
        // The event carries the barrier's key and number for the screen to open it.
        state.update { it.copy(event = throttleEvent(BlockPostListState.Event.OpenDialogEvent(barrier.key, barrier.number))) }
    }

    /** The notifications warning's button: the app's settings open and the warning closes. */
    fun onNotificationSettingsRequest() {
        // Closes the warning and asks the screen to open the notification settings in one update.
        state.update { it.copy(dialog = null, event = throttleEvent(BlockPostListState.Event.OpenNotificationSettingsEvent)) }
    }
}
