/*
 * Loads promotions once when the view model is created and exposes them as
 * StartPromotionListUIState through a StateFlow. The fetch runs in viewModelScope through
 * executeWithRetry with a count of 3. On success, each Promotion is mapped to a display Item and
 * the raw list is kept in items for index lookups; an error or an empty list emits Back. Click
 * handlers log analytics and set a single event, which onEventHandled clears to null.
 */
package app.ui.actions

import app.common.RequestResult
import app.model.Promotion
import app.navhost.AuthViewModel
import app.repository.PromotionRepository
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import ru.zennetix.base.Analytics

class StartPromotionListViewModel : AuthViewModel() {

    /**
     * Starts with loading set to true, so the screen shows progress until the first fetch
     * completes.
     */
    private val _uiState = MutableStateFlow(StartPromotionListUIState(loading = true))
    val uiState = _uiState.asStateFlow()

    private val profileReader = app.domain.ProfileReader()

    // Shared repository instance, created on first use
    private val repo: PromotionRepository = PromotionRepository.instance
        ?: PromotionRepository().also { PromotionRepository.instance = it }
    private var items: List<Promotion> = emptyList()
    private var pendingDeleteIndex: Int = -1

    init {
        // Creates the shared Analytics instance if none exists, before the first track call.
        if (Analytics.instance == null) {
            Analytics.instance = Analytics()
        }
        Analytics.track(Analytics.Event.ScreenEvent(Analytics.Event.ScreenEvent.Screen.Main))
        viewModelScope.launch {
            // Profile availability is read inside the block, so every attempt reads it again.
            val result = executeWithRetry(3) {
                val profiles = profileReader.isAvailable()
                repo.fetchPromotionsPage(null, null, null, profiles)
            }
            when (result) {
                is RequestResult.ErrorResult -> {
                    _uiState.update {
                        it.copy(loading = false, event = StartPromotionListUIState.PromotionListEvent.Back)
                    }
                }

                is RequestResult.SuccessResult -> {
                    _uiState.update {
                        it.copy(
                            loading = false,
                            items = result.data.map { promotion ->
                                StartPromotionListUIState.Item(
                                    id = promotion.id.toString(),
                                    image = promotion.images?.narrow ?: promotion.images?.normal.orEmpty(),
                                    title = promotion.title,
                                    brands = promotion.brands.orEmpty(),
                                    duration = promotion.validity,
                                    showCallButton = promotion.phone != null,
                                )
                            },
                            event = if (result.data.isEmpty())
                                StartPromotionListUIState.PromotionListEvent.Back
                            else null
                        )
                    }
                    // The raw list is kept in the same order as the Items, so indexes from the
                    // screen map to the same promotion in the handlers below.
                    items = result.data
                }

                is RequestResult.EmptyResult -> {
                }
            }

        }
    }

    // The screen's handlers, as the first commit's R8 hubs write them for this view model (skip, more, call, page view).
    private var selectedIndex = 0

    fun onItemView(index: Int) {
        // The index is remembered for onSkipClick even when it is out of range; in that case
        // nothing is tracked.
        selectedIndex = index
        items.getOrNull(index)?.let {
            Analytics.track(Analytics.Event.Promotion(Analytics.Event.Promotion.Action.Item(Analytics.Event.Promotion.Action.Item.Type.VIEW, it.id)))
        }
    }

    fun onSkipClick() {
        // Uses the last viewed index, or 0 if none has been viewed, and does nothing when items is
        // empty.
        items.getOrNull(selectedIndex)?.let { promo ->
            Analytics.track(Analytics.Event.Archive(Analytics.Event.Archive.ArchiveEvent.Pass(Analytics.Event.Archive.ArchiveEvent.Pass.Kind.PASS, promo.id)))
            _uiState.update { it.copy(event = throttleEvent(StartPromotionListUIState.PromotionListEvent.Back)) }
        }
    }

    fun onMoreClick(index: Int) {
        // The index must be inside items; unlike onItemView, there is no bounds check, so an
        // invalid index throws IndexOutOfBoundsException.
        val id = items[index].id
        Analytics.track(Analytics.Event.Promotion(Analytics.Event.Promotion.Action.Open(Analytics.Event.Promotion.Action.Open.Target.DETAIL, id)))
        _uiState.update { it.copy(event = StartPromotionListUIState.PromotionListEvent.NavigateToPromotion(id)) }
    }

    fun onCallClick(index: Int) {
        val item = items[index]
        Analytics.track(Analytics.Event.UserAction(Analytics.Event.UserAction.Action.Call(Analytics.Event.UserAction.Action.Call.Channel.CALL, item.id)))
        // A missing phone becomes an empty string in the Call event.
        _uiState.update { it.copy(event = StartPromotionListUIState.PromotionListEvent.Call(item.phone.orEmpty())) }
    }

    override fun onEventHandled() = refresh()

    override fun refresh() {
        // StateFlow skips values equal to the current one, so without this reset a repeated Back
        // event would never reach collectors.
        _uiState.update { it.copy(event = null) }
    }
}
