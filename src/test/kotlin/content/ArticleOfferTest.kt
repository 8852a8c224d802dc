package content

import androidx.lifecycle.SavedStateHandle
import app.article.ArticleOfferUIState
import app.article.ArticleOfferViewModel
import org.junit.Assert.assertEquals
import org.junit.ClassRule
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.server.ContentArea
import stubs.server.StandInServer

/** W3: opening an article's offer sends the client's request to take part and confirms it. */
@RunWith(RobolectricTestRunner::class)
class ArticleOfferTest {
    companion object {
        @get:ClassRule
        @JvmStatic
        val standIn = StandInServer.Rule()
    }

    @get:Rule
    val signedIn = SignedIn(standIn)

    @Test
    fun theOfferRequestIsSentAndConfirmed() {
        val viewModel = ArticleOfferViewModel(SavedStateHandle(mapOf("id" to 201L)))
        waitUntil { !viewModel.state.value.loading }
        assertEquals(ArticleOfferUIState.DialogState.ConfirmationDialog, viewModel.state.value.dialog)
        val sent = standIn.server.areas.filterIsInstance<ContentArea>().single().offerRequests.single()
        assertEquals(201L, sent.get("article_id").asLong)
    }
}
