package app.lambdas

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.navigation.toRoute
import app.common.parseColor
import app.domain.GetPromotionDataUseCase
import app.domain.ProfileReader
import app.domain.PromotionLoader
import app.domain.RequestPromotionUseCase
import app.model.Promotion
import app.paging.LoadMode
import app.paging.PagingViewModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import ru.zennetix.base.Analytics

/**
 * Reads its PromotionList route from the SavedStateHandle. Type is null and the back button is
 * shown when no arguments were given.
 */
class PromotionListViewModel(
    private val savedStateHandle: SavedStateHandle,
) : PagingViewModel<Promotion, PromotionListUiState.PromotionItem>() {
    private var loadedPromotions: ArrayList<Promotion>? = null
    private var job: Job? = null
    private var type: String?

    private val _state: MutableStateFlow<PromotionListUiState>
    val state: StateFlow<PromotionListUiState>

    init {
        val route = savedStateHandle.toRoute<PromotionList>()
        type = route.type
        _state = MutableStateFlow(
            PromotionListUiState(
                showBackButton = route.showBackButton,
            ),
        )
        state = _state.asStateFlow()
    }

    private val analytics = ProfileReader()
    private val filters = GetPromotionDataUseCase()
    private val loader = PromotionLoader()
    private val router = RequestPromotionUseCase()
    private var selectedPromotionIndex = -1

    /**
     * Kotlin runs initializers in declaration order, so this block runs after state and the
     * helpers above exist. load reads all of them, so this block must stay below them.
     */
    init {
        // Creates the shared Analytics instance on first use, before showScreen needs it.
        if (Analytics.instance == null) {
            Analytics.instance = Analytics()
        }
        Analytics.showScreen(Analytics.Event.ScreenView(Analytics.Event.ScreenView.Screens.PromotionList))
        load(LoadMode.FROM_SCRATCH)
    }

    /**
     * Only switches the animation off; it does not reload data.
     */
    override fun refresh() {
        _state.update {
            it.copy(shouldShowAnimation = false)
        }
    }

    override fun animationTag(): String = "show_promotions_animation"

    // Only a full page means that more items may follow.
    override fun hasMore(items: List<Promotion>): Boolean = items.size == 20

    override fun mergePage(
        offset: Int,
        items: List<Promotion>,
    ): List<PromotionListUiState.PromotionItem> =
        items.map { promo ->
            val imagesPath = promo.images?.normal ?: ""
            PromotionListUiState.PromotionItem.Promo(
                id = promo.id,
                imageUrl = imagesPath,
                title = promo.title,
                appliesTo = promo.brands.orEmpty(),
                dateRange = promo.validity,
                tag = promo.tag?.let { PromotionListUiState.PromotionItem.Promo.Tag(it.title, it.color.parseColor()) },
                icon = promo.type?.icon,
            )
        }

    fun clearAnimation() {
        _state.update {
            it.copy(tooltip = null, shouldShowAnimation = false)
        }
    }

    fun load(loadMode: LoadMode) {
        // The next page state comes from the current one, so the offset depends on the load mode
        // and on pages already loaded.
        val pageState = nextPageState(loadMode, state.value.pageState)
        _state.update {
            it.copy(
                pageState = pageState,
                selectedPromotionIndex = selectedPromotionIndex,
                tooltip = null,
                isRefreshing = false,
            )
        }
        // Cancelling the previous request keeps a slower, older response from applying its page
        // after this one.
        job?.cancel()
        job = viewModelScope.launch {
            // The request offset comes from the page state, so each page asks for the items after
            // those already shown.
            val param = analytics.requireParamsOrDefault(type = type, offset = pageState.offset)

            loader.fetchPromotions(param).fold(
                onSuccess = { applyPage(loadMode, pageState, it) },
                onFailure = { applyError(loadMode, pageState, it) },
            )
        }
    }
}
