/*
 * Renders ArticleOfferScreen for article 201 through the ContentTest base. It checks that the
 * request reaches the server, that the screen confirms it, and that «Понятно» closes the screen
 * through navigateBack.
 */
package content

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.lifecycle.SavedStateHandle
import app.article.ArticleOfferScreen
import app.article.ArticleOfferViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test

/** The article offer's screen sends the client's request to take part, confirms it and closes. */
class ArticleOfferTest : ContentTest() {
    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun theOfferRequestIsSentConfirmedAndClosed() {
        // The article id is read from saved state as a Long, here 201L.
        val viewModel = ArticleOfferViewModel(SavedStateHandle(mapOf("id" to 201L)))
        var closed = false
        showScreen { ArticleOfferScreen(navigateBack = { closed = true }, viewModel = viewModel) }
        waitUntil { !viewModel.state.value.loading }
        // Once loading ends, the server holds exactly one offer request, and it carries that id.
        assertEquals(201L, content.offerRequests.single().get("article_id").asLong)

        compose.onNodeWithText("Заявка отправлена").assertExists()
        compose.onNodeWithText("Понятно").performClick()
        compose.waitForIdle()
        assertTrue(closed)
    }
}
