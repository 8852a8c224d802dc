/*
 * Drives a blog list screen that loads paged articles for one of the blog sections and exposes
 * them through a single UI state flow. Section taps, pull-to-refresh and load-more all go through
 * load(mode). It sets a loading state, fetches one page with retries in a coroutine, then writes
 * either the new page or an error dialog back into the state. Back and item navigation are stored
 * as an event in the state, which refresh() sets back to null.
 */
package app.blog

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.navigation.toRoute
import app.common.RequestResult
import app.dispatch.DispatchArgs
import app.domain.Blog
import app.domain.BlogRepository
import app.domain.BlogSection
import app.paging.LoadMode
import app.paging.PageState
import app.paging.PagingController
import app.repository.BlogRepositoryImpl
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import ru.zennetix.base.Analytics

internal class BlogListViewModel(savedStateHandle: SavedStateHandle) :
    PagingController<Blog, BlogListUIState.Item>() {
    /**
     * Position of the shown section within sections; it picks the request type and is copied into
     * selectedSection on every load.
     */
    private var selectedIndex = 0
    private val sections = BlogSection.entries
    /**
     * Labels are built in the same order as sections, so a tab index from the screen maps straight
     * onto selectedIndex.
     */
    private val uiState = MutableStateFlow(
        BlogListUIState(
            sections = sections.map { section ->
                when (section) {
                    BlogSection.ARTICLES -> "Все статьи"
                    BlogSection.AVTO_BLOG -> "Автоблог"
                    BlogSection.MOTO_BLOG -> "Мотоблог"
                }
            },
            showBackButton = savedStateHandle.toRoute<DispatchArgs>().showBackButton,
            showFireworkAnimation = showAnimation
        )
    )
    /**
     * Reuses the stored repository instance, or creates one and stores it so later view models get
     * the same object.
     */
    private val repository: BlogRepository = BlogRepositoryImpl.instance
        ?: BlogRepositoryImpl().also { BlogRepositoryImpl.instance = it }
    override val animationTag: String get() = "blog_list_animation"

    val state: StateFlow<BlogListUIState> = uiState.asStateFlow()

    /**
     * A page counts as full only when it holds exactly ITEMS_PER_PAGE items: 10 items gives true,
     * 7 gives false.
     */
    override fun hasMore(items: List<Blog>): Boolean {
        return items.size == ITEMS_PER_PAGE
    }

    override fun mergeItems(baseElement: Int, items: List<Blog>): List<BlogListUIState.Item> {
        return items.map {
            BlogListUIState.Item(
                title = it.title,
                image = it.image
            )
        }
    }

    /**
     * Clears the pending event and leaves the rest of the state unchanged.
     */
    override fun refresh() {
        uiState.update {
            it.copy(event = null)
        }
    }

    /**
     * Creates the Analytics instance if none exists before the screen event is tracked, then
     * starts the first load for section index 0.
     */
    init {
        if (Analytics.instance == null) {
            Analytics.instance = Analytics()
        }
        Analytics.track(Analytics.Event.ScreenEvent(Analytics.Event.ScreenEvent.Screen.BLOG_LIST))
        load(LoadMode.FROM_SCRATCH)
    }

    fun onBackClick() = uiState.update { it.copy(event = throttleEvent(BlogListUIState.Event.NavigateBack)) }

    fun onSectionClick(index: Int) {
        // Tapping the section already shown returns early instead of reloading it from scratch.
        if (index == selectedIndex) return
        selectedIndex = index
        load(LoadMode.FROM_SCRATCH)
    }

    fun onItemClick(index: Int) {
        // Indexes outside loadedItems are ignored instead of throwing.
        val id = loadedItems.getOrNull(index)?.id ?: return
        uiState.update { it.copy(event = throttleEvent(BlogListUIState.Event.NavigateNext(id))) }
    }

    fun onRefreshRequest() = load(LoadMode.REFRESH)

    fun onLoadMoreRequest() = load(LoadMode.MORE)

    /**
     * Resets showAnimation as well as the state flag; uiState reads showAnimation only when it is
     * built.
     */
    fun onAnimationEnd() {
        showAnimation = false
        uiState.update { it.copy(showFireworkAnimation = false) }
    }

    /** Retry after an error: the dialog closes and the list loads again. */
    fun load() {
        uiState.update { it.copy(dialog = null) }
        load(LoadMode.FROM_SCRATCH)
    }

    fun load(mode: LoadMode) {
        // The loading state is computed once and captured, so the request offset and the state
        // passed to the result handlers are the same value.
        val loadingState = nextLoadingState(mode, state.value.loadingState)
        uiState.update {
            it.copy(loadingState = loadingState, selectedSection = selectedIndex)
        }
        viewModelScope.launch {
            // Allows up to 3 attempts and yields one RequestResult for the when below.
            val result = executeWithRetry(3) {
                repository.fetchBonuses(
                    limit = ITEMS_PER_PAGE,
                    offset = loadingState.offset,
                    type = sections[selectedIndex]
                )
            }
            // An EmptyResult changes nothing here. An error shows a dialog with the result text,
            // and a success hands the data to onItemsLoaded.
            when (result) {
                is RequestResult.EmptyResult -> Unit

                is RequestResult.ErrorResult -> applyModeState(
                    mode,
                    loadingState
                ) { newState ->
                    @Suppress("UNCHECKED_CAST")
                    uiState.update {
                        // The cast makes the generic page state fit the loadingState field of the
                        // UI state.
                        it.copy(loadingState = newState as PageState<BlogListUIState.Item>, dialog = BlogListUIState.DialogState.Error(result.text))
                    }
                }

                is RequestResult.SuccessResult -> onItemsLoaded(
                    mode,
                    result.data,
                    loadingState
                ) { newState ->
                    uiState.update {
                        it.copy(loadingState = newState)
                    }
                }
            }
        }
    }

    private companion object {
        /**
         * Serves both as the request limit and as the full-page test in hasMore.
         */
        const val ITEMS_PER_PAGE = 10
    }
}
