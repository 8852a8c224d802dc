package content

import androidx.lifecycle.SavedStateHandle
import app.blog.BlogListScreen
import app.blog.BlogListViewModel
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import app.news.NewsListFragment
import org.robolectric.Robolectric
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import org.junit.Rule
import org.junit.Assert.assertEquals
import org.junit.Test

/** W1 the News tab's list and item and W2 the blog's, with its sections, from the site API's articles. */
class NewsAndBlogTest : ContentTest() {
    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun theNewsTabListsTheNewsAndOpensOne() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = NewsListFragment().apply { arguments = bundleOf("show_back" to false) }
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment, "NewsListFragment").commitNow()
        waitUntil { compose.onAllNodesWithText("Открыт новый салон").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("Весеннее ТО со скидкой").performClick()
        waitUntil { compose.onAllNodesWithText("Записаться").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("Запишитесь на весеннее ТО до конца месяца.", substring = true).assertExists()
        compose.onNodeWithText("Позвонить").assertExists()
        compose.onNodeWithText("Открыт новый салон").assertDoesNotExist()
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
