package app.blockpost

import androidx.lifecycle.viewModelScope
import app.common.RequestResult
import app.common.execute
import app.domain.BlockPost
import app.domain.BlockPostDataUseCase
import app.domain.DataSource
import app.domain.LoadResult
import app.domain.Region
import app.easter.EasterRepositoryImpl
import app.navhost.BaseViewModel
import app.repository.CachedServiceRepository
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
     * Reuse the shared instance if there is one. Otherwise create it and store it, so later
     * lookups get the same object.
     */
    val preferences: DataSource = CachedServiceRepository.instance
        ?: CachedServiceRepository().also { CachedServiceRepository.instance = it }
    val settingsStore: EasterRepositoryImpl = EasterRepositoryImpl.instance
        ?: EasterRepositoryImpl().also { EasterRepositoryImpl.instance = it }

    val state = MutableStateFlow(BlockPostListUIState())

    var loadState: LoadResult? = null

    val uiState = state.asStateFlow()

    override val animationTag = "show_block_post_firework_animation"

    /**
     * Loading starts as soon as the view model is built, so the screen opens in the loading state.
     */
    init {
        load()
    }

    override fun refresh() {
        state.update { it.copy(event = null) }
    }

    /**
     * Easter is checked first because load() clears the dialog itself and must not be paired with
     * a navigation event.
     */
    fun onDialogConfirm() {
        when (uiState.value.dialog) {
            BlockPostListUIState.Dialog.Easter -> load()
            else -> state.update { current ->
                current.copy(
                    dialog = null,
                    event = when (current.dialog) {
                        is BlockPostListUIState.Dialog.Error,
                        is BlockPostListUIState.Dialog.NotificationSettingsWarning -> {
                            throttleEvent(BlockPostListUIState.Event.NavigateBack)
                        }
                        else -> null
                    }
                )
            }
        }
    }

    fun load() {
        // Clear any old dialog before the request, so a previous error is not shown while
        // reloading.
        state.update { it.copy(loading = true, dialog = null) }
        viewModelScope.launch {
            // Any result other than these two leaves loading set to true.
            when (val result = execute { repository.getBlockPostData() }) {
                is RequestResult.ErrorResult -> {
                    // On error the existing items are kept and only the dialog changes.
                    val text = result.text
                    state.update { it.copy(loading = false, dialog = BlockPostListUIState.Dialog.Error(text)) }
                }
                is RequestResult.SuccessResult -> {
                    // This stores whatever arrived, including a notification result that has no
                    // list data.
                    loadState = result.data
                    when (val data = result.data) {
                        is LoadResult.NotificationResult -> {
                            state.update {
                                it.copy(loading = false, dialog = BlockPostListUIState.Dialog.NotificationSettingsWarning(data.title, data.text))
                            }
                        }
                        is LoadResult.DataResult -> {
                            // Analytics is created on first use, before the event is tracked.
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
                                // Driveway counts are shown only on the Kudrovo post in the SPB
                                // region.
                                val isSpbKudrovo = region == Region.SPB && item.type == BlockPost.Location.KUDROVO
                                // The "no driveways" label shows only when that post is open and
                                // both counts are zero.
                                val isDrivewaysInfoVisible = isSpbKudrovo && !item.closed && driveways.days == 0 && driveways.perpetual == 0
                                BlockPostCardModel(
                                    title = title,
                                    showNoDrivewaysLabel = isDrivewaysInfoVisible,
                                    drivewayInfoModel = if (isSpbKudrovo) DrivewayInfoModel(
                                        perpetual = driveways.perpetual.toString(),
                                        days = driveways.days.toString(),
                                        infoVisible = false
                                    ) else null,
                                    barrierItems = item.barriers.map { barrier ->
                                        val isSpecial = item.type == BlockPost.Location.SERVICE && (barrier.number == 11 || barrier.number == 14)
                                        // The driveway counts apply to the whole list, not to one
                                        // post. So every barrier of a post shares this flag.
                                        // Example: closed=false, days=0, perpetual=2 gives
                                        // enabled.
                                        val isEnabled = item.closed || driveways.days > 0 || driveways.perpetual > 0
                                        val isSpecialService = item.type == BlockPost.Location.SERVICE
                                        // isSpecial implies isSpecialService, so its branch must
                                        // come first. Otherwise barriers 11 and 14 would take the
                                        // plain service colours.
                                        val color = when {
                                            isSpecial -> W0.I_2.c
                                            isSpecialService -> W0.I_2.b
                                            else -> W0.I_2.c
                                        }
                                        val background = when {
                                            isSpecial -> W0.I_2.h
                                            isSpecialService -> W0.I_2.c
                                            else -> W0.I_2.b
                                        }
                                        // The border tells service and non-service apart but
                                        // ignores isSpecial.
                                        val border = when {
                                            isSpecialService -> W0.I_2.b
                                            else -> W0.I_2.h
                                        }
                                        // The title drops the first run of digits followed by a
                                        // dot, then trims. For example, "3. Gate" becomes "Gate".
                                        // The match can sit anywhere in the text, not only at the
                                        // start.
                                        BarrierModel(
                                            number = BarrierModel.BarrierNumber(color, background, border, barrier.number.toString()),
                                            title = BarrierModel.BarrierTitle(
                                                text = barrier.text.replaceFirst("\\d+\\.".toRegex(), "").trim(),
                                                color = if (isSpecial) W0.I_2.c else W0.I_2.b
                                            ),
                                            enabled = isEnabled,
                                            description = barrier.subtitle?.let { BarrierModel.BarrierTitle(it, if (isSpecial) AppColors.secondaryInverse else AppColors.secondary) },
                                            icon = when {
                                                // Service barrier 9 gets an icon but keeps the
                                                // default background and arrow colour.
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
                                                isSpecialService && barrier.number == 11 -> W0.I_2.b
                                                isSpecialService && barrier.number == 14 -> W0.I_2.c
                                                else -> AppColors.secondary
                                            },
                                        )
                                    }
                                )
                            }
                            // The firework flag is OR'ed so a reload never clears an animation
                            // that is still pending. Shake detection is on only when no driveways
                            // remain.
                            state.update {
                                it.copy(
                                    loading = false,
                                    items = items,
                                    showFireworkAnimation = showAnimation || it.showFireworkAnimation,
                                    detectShakes = driveways.days == 0 && driveways.perpetual == 0
                                )
                            }
                            // The flag is turned off once it has been copied into state, so the
                            // next load does not request the animation again.
                            if (showAnimation) setShowAnimation(false)
                        }
                    }
                }
                else -> Unit
            }
        }
    }

}
