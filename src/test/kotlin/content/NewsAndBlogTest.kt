/*
 * Hosts the news list and the blog list fragments, which show Compose content, in fragment
 * activities and drives them through the Compose rule by visible text. Each step waits until nodes
 * with an expected text appear or disappear, since the articles load asynchronously. An opened
 * item is judged by the list's other titles being gone and the item's body and action buttons
 * showing.
 */
package content

import app.dispatch.BlogListFragment
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import app.news.NewsListFragment
import org.robolectric.Robolectric
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import org.junit.Rule
import org.junit.Test

/** The News tab's list and item, the blog's sections and article, from the site API's articles. */
class NewsAndBlogTest : ContentTest() {
    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun theNewsTabListsTheNewsAndOpensOne() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = NewsListFragment().apply { arguments = bundleOf("show_back" to false) }
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment, "NewsListFragment").commitNow()
        // fetchSemanticsNodes returns an empty list instead of failing, so it can serve as a
        // polling condition where onNodeWithText would throw.
        waitUntil { compose.onAllNodesWithText("Открыт новый салон").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("Весеннее ТО со скидкой").performClick()
        waitUntil { compose.onAllNodesWithText("Записаться").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("Запишитесь на весеннее ТО до конца месяца.", substring = true).assertExists()
        compose.onNodeWithText("Позвонить").assertExists()
        // Another news title being gone shows that the opened item replaced the list.
        compose.onNodeWithText("Открыт новый салон").assertDoesNotExist()
    }

    @Test
    fun aBlogSectionShowsItsArticlesOnlyAndOneOpens() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = BlogListFragment().apply { arguments = bundleOf("news_id" to 0L) }
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment, "BlogListFragment").commitNow()
        waitUntil { compose.onAllNodesWithText("Как подготовить машину к весне").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("Мотоблог").performClick()
        waitUntil {
            // Both conditions must hold: the other section's article gone and this section's
            // shown, so the section filtered the list instead of only adding to it.
            compose.onAllNodesWithText("Как подготовить машину к весне").fetchSemanticsNodes().isEmpty() &&
                compose.onAllNodesWithText("Открываем мотосезон").fetchSemanticsNodes().isNotEmpty()
        }
        compose.onNodeWithText("Открываем мотосезон").performClick()
        // substring = true because the sentence is only part of the article's body text.
        waitUntil { compose.onAllNodesWithText("Проверьте цепь и тормоза.", substring = true).fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("Позвонить").assertExists()
    }
}
