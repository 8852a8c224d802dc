package content

import androidx.lifecycle.SavedStateHandle
import app.blog.BlogListViewModel
import news.NewsListViewModel
import org.junit.Assert.assertEquals
import org.junit.Test

/** W1 the news list and W2 the blog, with its sections, from the site API's articles. */
class NewsAndBlogTest : ContentTest() {
    @Test
    fun theNewsListShowsTheNewsAndOpensOne() {
        val viewModel = NewsListViewModel(SavedStateHandle(mapOf("showBackButton" to false)))
        waitUntil { viewModel.uiState.value.loadingState.items.isNotEmpty() }
        assertEquals(listOf("Весеннее ТО со скидкой", "Открыт новый салон"), viewModel.uiState.value.loadingState.items.map { it.title })
        viewModel.onItemClick(1)
        assertEquals(news.NewsListUIState.UiEvent.NavigateNext(102), viewModel.uiState.value.event)
    }

    @Test
    fun aBlogSectionShowsItsArticlesOnly() {
        val viewModel = BlogListViewModel(SavedStateHandle(mapOf("showBackButton" to true)))
        waitUntil { viewModel.state.value.loadingState.items.size == 2 }
        viewModel.onSectionClick(2)
        waitUntil { viewModel.state.value.loadingState.items.size == 1 }
        assertEquals("Открываем мотосезон", viewModel.state.value.loadingState.items.single().title)
    }
}
