/*
 * Drives the paged promotion list: it loads pages for the current type, maps them to UI items, and
 * exposes a single state flow to the screen. The route saved in the handle supplies the start type
 * and the back-button flag. Each successful page replaces the known promotion types and may switch
 * the current type to the one the server marks as selected. Type clicks and retries restart from
 * the first page and cancel any running load, while a request for promotions runs separately and
 * reports back through a dialog.
 */
package app.lambdas

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.navigation.toRoute
import app.common.parseColor
import app.domain.ProfileReader
import app.domain.PromotionLoader
import app.domain.RequestPromotionUseCase
import app.model.Promotion
import app.common.RequestResult
import app.common.execute
import app.domain.PromotionData
import app.paging.LoadMode
import app.paging.PageState
import timber.log.Timber
import app.paging.PagingViewModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import ru.zennetix.base.Analytics

class PromotionListViewModel(
    private val savedStateHandle: SavedStateHandle,
) : PagingViewModel<Promotion, PromotionListUiState.PromotionItem>() {
    private var loadedPromotions: ArrayList<Promotion>? = null
    /**
     * This is the running page load; each new load cancels it, so only the latest response reaches
     * the state.
     */
    private var job: Job? = null
    /**
     * The type filter sent with every page request, changed both by type clicks and by the type
     * the server reports as selected.
     */
    private var type: String?

    private val _state: MutableStateFlow<PromotionListUiState>
    val state: StateFlow<PromotionListUiState>

    /**
     * This block has to come before the second init block, because load reads both state and type.
     */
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
    private val loader = PromotionLoader()
    private val router = RequestPromotionUseCase()
    private var selectedPromotionIndex = -1

    /**
     * This block runs after analytics, loader, router and selectedPromotionIndex are initialised,
     * all of which load uses; placing it earlier would reach them before they are set.
     */
    init {
        if (Analytics.instance == null) {
            Analytics.instance = Analytics()
        }
        Analytics.showScreen(Analytics.Event.ScreenView(Analytics.Event.ScreenView.Screens.PromotionList))
        load(LoadMode.FROM_SCRATCH)
    }

    /**
     * This only turns the list animation off; the actual reload goes through onRefresh.
     */
    override fun refresh() {
        _state.update {
            it.copy(shouldShowAnimation = false)
        }
    }

    override val animationTag = "show_promotions_animation"

    // Only a full page means that more items may follow.
    override fun hasMore(items: List<Promotion>): Boolean = items.size == 20

    /**
     * Each promotion becomes one list item. A missing image gives an empty URL and missing brands
     * give an empty list, and a tag is built only when present, with its color parsed from the
     * tag's value.
     */
    override fun mergeItems(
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

    /**
     * The next page state is computed from the mode and the current state, any tooltip and refresh
     * flag are cleared, and then the page at that offset is fetched. The same page state is handed
     * to applyPage or applyError.
     */
    fun load(loadMode: LoadMode) {
        val pageState = nextPageState(loadMode, state.value.pageState)
        _state.update {
            it.copy(
                pageState = pageState,
                selectedPromotionIndex = selectedPromotionIndex,
                tooltip = null,
                isRefreshing = false,
            )
        }
        job?.cancel()
        job = viewModelScope.launch {
            // The request parameters come from the profile reader, using the current type and the
            // offset of the page being loaded.
            val param = analytics.requireParamsOrDefault(type = type, offset = pageState.offset)

            loader.fetchPromotions(param).fold(
                onSuccess = { applyPage(loadMode, pageState, it) },
                onFailure = { applyError(loadMode, pageState, it) },
            )
        }
    }

    /** The promotion types of the last page, with whether the client asked for promotions of each. */
    private var promotionTypes: List<PromotionData.PromotionType> = emptyList()

    private fun nextPageState(mode: LoadMode, old: PageState<PromotionListUiState.PromotionItem>) = nextLoadingState(mode, old)

    private fun applyPage(mode: LoadMode, pageState: PageState<PromotionListUiState.PromotionItem>, data: PromotionData) {
        // A null type list becomes empty, which also sets canRequestPromotions to false below.
        promotionTypes = data.types.orEmpty()
        // For example, types [A, B] with selectedType 1 switch type to B's value, while an
        // out-of-range index keeps the old type.
        type = promotionTypes.getOrNull(data.selectedType)?.type?.value ?: type
        // The base class builds the merged page and hands it to this block, which writes it to the
        // state together with the type options.
        onItemsLoaded(mode, data.items, pageState) { page ->
            _state.update {
                it.copy(
                    pageState = page,
                    types = promotionTypes.map { t -> PromotionListUiState.Option(t.type.name, t.type.icon) },
                    selectedTypeIndex = data.selectedType,
                    isRequestSent = promotionTypes.getOrNull(data.selectedType)?.requested ?: false,
                    canRequestPromotions = promotionTypes.isNotEmpty(),
                )
            }
        }
    }

    /** A failed first page or reload covers the list with the error view; a failed next page only stops loading. */
    private fun applyError(mode: LoadMode, pageState: PageState<PromotionListUiState.PromotionItem>, error: Throwable) {
        Timber.e(error)
        _state.update {
            // showLoadMore is true only after a failed next page, which leaves the user a way to
            // retry that page.
            it.copy(
                pageState = pageState.copy(loading = false, canLoadMore = false, showLoadMore = mode == LoadMode.MORE),
                dialog = if (mode == LoadMode.MORE) it.dialog else PromotionListUiState.Dialog.ErrorDialog,
            )
        }
    }

    /**
     * This is the retry from the error dialog: it closes the dialog and reloads from the first
     * page.
     */
    fun load() {
        _state.update { it.copy(dialog = null) }
        load(LoadMode.FROM_SCRATCH)
    }

    fun loadMore() = load(LoadMode.MORE)

    fun onRefresh() = load(LoadMode.REFRESH)

    /**
     * Indexes outside the known types and clicks on the type already selected are ignored.
     * Otherwise the filter switches, the type's requested flag is shown, and the list reloads from
     * scratch.
     */
    fun onTypeItemClick(index: Int) {
        val selected = promotionTypes.getOrNull(index) ?: return
        if (index == state.value.selectedTypeIndex) return
        type = selected.type.value
        _state.update { it.copy(selectedTypeIndex = index, isRequestSent = selected.requested) }
        load(LoadMode.FROM_SCRATCH)
    }

    /**
     * Navigation is a one-shot value in the state; the screen acts on it and then calls
     * onEventHandled to clear it.
     */
    fun onItemClick(id: Long) {
        _state.update { it.copy(navigation = PromotionListUiState.Navigation.ToItem(id)) }
    }

    /**
     * The offer id is opened as the promotion id.
     */
    fun onSpecialItemClick(itemId: Int, offerId: Int) = onItemClick(offerId.toLong())

    fun onBackClick() {
        _state.update { it.copy(navigation = PromotionListUiState.Navigation.Back) }
    }

    fun onAnimationEnd() = clearAnimation()

    fun dismissDialog() {
        _state.update { it.copy(dialog = null) }
    }

    override fun onEventHandled() {
        _state.update { it.copy(navigation = null) }
    }

    /** «Запросить акции»: asks for promotions of the selected type; the type is then marked as asked for. */
    fun onPromotionRequest() {
        // Nothing happens when the selected index has no matching type.
        val selected = promotionTypes.getOrNull(state.value.selectedTypeIndex)?.type ?: return
        // The button is disabled while the request runs, and every result branch enables it again.
        _state.update { it.copy(canRequestPromotions = false) }
        viewModelScope.launch {
            // execute wraps the call in a RequestResult; any result other than success or error
            // only re-enables the button.
            when (val result = execute { router.requestPromotion(selected) }) {
                is RequestResult.SuccessResult -> {
                    // The type is marked in the local list, so switching back to it later shows
                    // the request as already sent.
                    promotionTypes = promotionTypes.map { if (it.type == selected) it.copy(requested = true) else it }
                    _state.update { it.copy(isRequestSent = true, canRequestPromotions = true, dialog = PromotionListUiState.Dialog.SuccessDialog) }
                }
                is RequestResult.ErrorResult ->
                    _state.update { it.copy(canRequestPromotions = true, dialog = PromotionListUiState.Dialog.MessageDialog(result.text)) }
                else -> _state.update { it.copy(canRequestPromotions = true) }
            }
        }
    }
}
