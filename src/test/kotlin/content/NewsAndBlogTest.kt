package content

import androidx.lifecycle.SavedStateHandle
import app.blog.BlogListScreen
import app.blog.BlogListViewModel
import news.NewsListViewModel
import news.NewsScreen
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import org.junit.Rule
import org.junit.Assert.assertEquals
import org.junit.Test

/** W1 the news list's screen and W2 the blog's, with its sections, from the site API's articles. */
class NewsAndBlogTest : ContentTest() {
    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun theNewsListShowsTheNewsAndOpensOne() {
        val viewModel = NewsListViewModel(SavedStateHandle(mapOf("showBackButton" to false)))
        var opened: Long? = null
        showScreen { NewsScreen(onBack = null, navigateToNews = { opened = it }, viewModel = viewModel) }
        waitUntil { viewModel.uiState.value.loadingState.items.size == 2 }
        compose.onNodeWithText("Весеннее ТО со скидкой").performClick()
        compose.waitForIdle()
        assertEquals(101L, opened)
    }

    @Test
    fun aBlogSectionShowsItsArticlesOnly() {
        val viewModel = BlogListViewModel(SavedStateHandle(mapOf("showBackButton" to true)))
        var opened: Long? = null
        showScreen { BlogListScreen(onBackClick = null, navigateToNews = { opened = it }, viewModel = viewModel) }
        waitUntil { viewModel.state.value.loadingState.items.size == 2 }
        compose.onNodeWithText("Мотоблог").performClick()
        waitUntil { viewModel.state.value.loadingState.items.size == 1 }
        compose.onNodeWithText("Как подготовить машину к весне").assertDoesNotExist()
        compose.onNodeWithText("Открываем мотосезон").performClick()
        compose.waitForIdle()
        assertEquals(202L, opened)
    }
}
