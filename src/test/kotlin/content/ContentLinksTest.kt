package content

import android.os.Looper
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextReplacement
import androidx.test.core.app.ActivityScenario
import android.view.View
import androidx.fragment.app.FragmentManager
import app.article.ArticleOfferDialog
import app.payments.PaymentDocumentsFragment
import ru.zennetix.R
import app.domain.TextResult
import core.DeepLinkHandler
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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

/** Content jobs reached from the start by a push's link, signed in as the client c-1001. */
@RunWith(RobolectricTestRunner::class)
class ContentLinksTest {
    companion object { @get:ClassRule @JvmStatic val linkStandIn = StandInServer.Rule() }

    @get:Rule val compose = createEmptyComposeRule()

    @Before
    fun signedOut() = app.repository.ApiRequests.reset()

    private fun offerDialog(scenario: ActivityScenario<AppActivity>): ArticleOfferDialog? {
        var dialog: ArticleOfferDialog? = null
        scenario.onActivity { dialog = it.supportFragmentManager.findFragmentByTag("promo_offer") as? ArticleOfferDialog }
        return dialog
    }

    private fun signIn() {
        compose.waitFor("Вход в аккаунт")
        compose.onAllNodes(hasSetTextAction())[0].performTextReplacement("9001234567")
        for (button in listOf("Принять правила, соглашения и политики", "Войти"))
            compose.onAllNodes(hasText(button), useUnmergedTree = true)[0].performClick()
        compose.waitFor("Введите код из sms")
        compose.onAllNodes(hasSetTextAction())[0].performTextReplacement("1234")
        compose.skipStartPromotions()
        compose.waitFor("Кабинет")
    }

    /** W3: news|sale|blog/<id>/action/offer opens the article's offer; news/<id> alone does not. */
    @Test
    fun theOfferLinkSendsTheRequestForItsArticle() {
        ActivityScenario.launch(AppActivity::class.java).use { scenario ->
            signIn()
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

    private fun documents(scenario: ActivityScenario<AppActivity>): PaymentDocumentsFragment? {
        var found: PaymentDocumentsFragment? = null
        fun search(manager: FragmentManager): Unit = manager.fragments.forEach { if (it is PaymentDocumentsFragment) found = it else search(it.childFragmentManager) }
        scenario.onActivity { search(it.supportFragmentManager) }
        return found
    }

    /** P3: documents/pay lists the documents to pay under their type; one whose date has come opens its payment. */
    @Test
    fun theDocumentsLinkListsTheDocumentsAndOneDueOpensItsPayment() {
        ActivityScenario.launch(AppActivity::class.java).use { scenario ->
            signIn()
            scenario.onActivity { DeepLinkHandler.handle(it, TextResult.Primary("autopoleapp://documents/pay")) }
            waitUntil { runCatching { documents(scenario)!!.adapter.orders.isNotEmpty() }.getOrDefault(false) }
            val list = documents(scenario)!!
            assertEquals(listOf("", "ЗН-1050", "ЗН-1051"), list.adapter.orders.map { it.idzn })
            assertEquals("Заказ-наряд", list.adapter.orders[0].whyZn)
            // ЗН-1051 is dated in the future: its button does nothing yet.
            val later = list.adapter.createViewHolder(list.binding.listView, 1).also { list.adapter.bindViewHolder(it, 2) }
            assertFalse(later.itemView.findViewById<View>(R.id.date_text_2)!!.hasOnClickListeners())
            list.binding.listView.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.date_text_2)!!.performClick()
            compose.waitFor("№ЗН-1050")
        }
    }
}
