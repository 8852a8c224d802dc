package content

import androidx.lifecycle.SavedStateHandle
import app.article.ArticleOfferUIState
import app.article.ArticleOfferViewModel
import org.junit.Assert.assertEquals
import org.junit.Test

/** W3: opening an article's offer sends the client's request to take part and confirms it. */
class ArticleOfferTest : ContentTest() {
    @Test
    fun theOfferRequestIsSentAndConfirmed() {
        val viewModel = ArticleOfferViewModel(SavedStateHandle(mapOf("id" to 201L)))
        waitUntil { !viewModel.state.value.loading }
        assertEquals(ArticleOfferUIState.DialogState.ConfirmationDialog, viewModel.state.value.dialog)
        val sent = content.offerRequests.single()
        assertEquals(201L, sent.get("article_id").asLong)
    }
}
