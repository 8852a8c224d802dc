/*
 * Runs the news list screen. It fetches pages of News from a shared repository, maps them to
 * display items and publishes everything through one MutableStateFlow of NewsListUIState. Initial
 * loads, refresh and load-more all go through loadNews. loadNews sets the next paging state before
 * the request and replaces it when the request succeeds or fails. Item clicks and the end of the
 * animation update the same state.
 */
package news

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.common.DateFormats
import app.common.RequestResult
import app.domain.RemoteSource
import androidx.navigation.toRoute
import app.news.NewsList
import app.paging.LoadMode
import app.paging.PageState
import app.paging.PagingController
import app.repository.NewsRepositoryImpl
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import ru.zennetix.base.Analytics
import app.model.News

class NewsListViewModel(savedStateHandle: SavedStateHandle) : PagingController<News, NewsListUIState.Item>() {
    /**
     * showBackButton is read from the navigation route arguments. The firework flag starts from
     * the inherited showAnimation value.
     */
    private val state = MutableStateFlow(NewsListUIState(showBackButton = savedStateHandle.toRoute<NewsList>().showBackButton, showFireworkAnimation = showAnimation))
    /**
     * Reuses the stored repository instance if one exists; otherwise it creates one and stores it
     * for later view models.
     */
    private val repository: RemoteSource =
        NewsRepositoryImpl.instance ?: NewsRepositoryImpl().also { NewsRepositoryImpl.instance = it }
    val uiState = state

    init {
        // Creates the Analytics instance if none exists before tracking, so the event has an
        // instance to go through.
        if (Analytics.instance == null) {
            Analytics.instance = Analytics()
        }
        Analytics.track(Analytics.Event.ScreenOpened(Analytics.Event.ScreenOpened.Screen.NewsList))
        loadNews(LoadMode.FROM_SCRATCH)
    }

    /**
     * Clears the pending event and leaves the paging state and dialog unchanged.
     */
    override fun refresh() = state.update { it.copy(event = null) }

    override val animationTag: String get() = "news_list_animation"
    /**
     * A full page of 10 means more may follow; for example, a page of 7 items returns false.
     */
    override fun hasMore(items: List<News>): Boolean = items.size == 10
    override fun mergeItems(offset: Int, items: List<News>): List<NewsListUIState.Item> =
        items.map {
            // Maps each News item one to one and ignores offset. A null image becomes an empty
            // string, and a null date stays null instead of being formatted.
            NewsListUIState.Item(
                title = it.title,
                image = it.image ?: "",
                date = it.date?.let { date -> DateFormats.getDateTimeFormat().format(date) }
            )
        }.toList()

    fun onItemClick(index: Int) {
        // An out-of-range index or a null id returns early, so no navigation event is set.
        val id = loadedItems.getOrNull(index)?.id ?: return
        state.update { it.copy(event = throttleEvent(NewsListUIState.UiEvent.NavigateNext(id))) }
    }

    fun onRefreshRequest() = loadNews(LoadMode.REFRESH)

    fun onLoadMoreRequest() = loadNews(LoadMode.MORE)

    fun onAnimationEnd() {
        // Resets the inherited flag as well as the UI state.
        showAnimation = false
        state.update { it.copy(showFireworkAnimation = false) }
    }

    fun loadNews(mode: LoadMode) {
        val nextState = nextLoadingState(mode, uiState.value.loadingState)
        // Publishes the pending state and clears any earlier error dialog before the request
        // starts.
        state.update { it.copy(loadingState = nextState, dialog = null) }

        viewModelScope.launch {
            // Passes 3 to executeWithRetry. The page size of 10 matches the check in hasMore, and
            // the offset comes from the pending state. EmptyResult leaves the pending state as it
            // is.
            when (val requestResult = executeWithRetry(3) { repository.fetchPage(10, nextState.offset) }) {
                is RequestResult.SuccessResult -> onItemsLoaded(mode, requestResult.data, nextState) { item ->
                    state.update { it.copy(loadingState = item) }
                }

                is RequestResult.ErrorResult -> applyModeState(mode, nextState) { item ->
                    @Suppress("UNCHECKED_CAST")
                    state.update { it.copy(loadingState = item as PageState<NewsListUIState.Item>, dialog = NewsListUIState.Dialog.Error(requestResult.text)) }
                }

                is RequestResult.EmptyResult -> { }
            }
        }
    }
}
