package content

import android.os.Looper
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextReplacement
import androidx.test.core.app.ActivityScenario
import app.article.ArticleOfferDialog
import app.domain.TextResult
import core.DeepLinkHandler
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.ClassRule
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ru.zennetix.skipStartPromotions
import ru.zennetix.ui.main.AppActivity
import ru.zennetix.waitFor
import stubs.server.ContentArea
import stubs.server.StandInServer

/** W3 reached from the start: a link news|sale|blog/<id>/action/offer opens the article's offer; news/<id> alone does not. */
@RunWith(RobolectricTestRunner::class)
class OfferLinkTest {
    companion object { @get:ClassRule @JvmStatic val linkStandIn = StandInServer.Rule() }

    @get:Rule val compose = createEmptyComposeRule()

    @Before
    fun signedOut() = app.repository.ApiRequests.reset()

    private fun offerDialog(scenario: ActivityScenario<AppActivity>): ArticleOfferDialog? {
        var dialog: ArticleOfferDialog? = null
        scenario.onActivity { dialog = it.supportFragmentManager.findFragmentByTag("promo_offer") as? ArticleOfferDialog }
        return dialog
    }

    @Test
    fun theOfferLinkSendsTheRequestForItsArticle() {
        ActivityScenario.launch(AppActivity::class.java).use { scenario ->
            compose.waitFor("Вход в аккаунт")
            compose.onAllNodes(hasSetTextAction())[0].performTextReplacement("9001234567")
            for (button in listOf("Принять правила, соглашения и политики", "Войти"))
                compose.onAllNodes(hasText(button), useUnmergedTree = true)[0].performClick()
            compose.waitFor("Введите код из sms")
            compose.onAllNodes(hasSetTextAction())[0].performTextReplacement("1234")
            compose.skipStartPromotions()
            compose.waitFor("Кабинет")

            scenario.onActivity { DeepLinkHandler.handle(it, TextResult.Primary("autopoleapp://news/201")) }
            shadowOf(Looper.getMainLooper()).idle()
            assertNull(offerDialog(scenario))

            scenario.onActivity { DeepLinkHandler.handle(it, TextResult.Primary("autopoleapp://blog/202/action/offer")) }
            compose.waitFor("Заявка отправлена")
            val requests = linkStandIn.server.areas.filterIsInstance<ContentArea>().single().offerRequests
            assertEquals(202L, requests.single().get("article_id").asLong)
            assertEquals(202L, offerDialog(scenario)!!.requireArguments().getLong("article_id"))
        }
    }
}
