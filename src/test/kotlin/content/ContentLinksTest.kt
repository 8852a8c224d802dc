/*
 * Launches the whole AppActivity after a fresh install, signs in by phone and SMS code, then hands
 * deep links to DeepLinkHandler the way a push would. Each test follows its link's screens, mixing
 * compose lookups with searches through the fragment managers for view-based fragments. Each test
 * checks both what the screens show and the requests the server records. The class rule keeps one
 * server for all three tests. settle advances the compose clock while it waits, since some screens
 * pass taps on through effects that run only as compose time moves.
 */
package content

import android.os.Looper
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextReplacement
import androidx.test.core.app.ActivityScenario
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.test.performScrollTo
import androidx.fragment.app.Fragment
import app.insurance.ApproveFragment
import app.insurance.InsuranceDurationFragment
import app.ui.handlers.AlertInfoDialog
import stubs.server.Content2Area
import androidx.fragment.app.FragmentManager
import app.article.ArticleOfferDialog
import app.payments.PaymentDocumentsFragment
import ru.zennetix.freshInstall
import ru.zennetix.R
import app.domain.DeepLink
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

    /**
     * Before every test the app starts signed out, so each launch goes through the sign-in
     * screens.
     */
    @Before
    fun signedOut() = freshInstall()

    /**
     * onActivity runs its block on the main thread before returning, so the variable is set by the
     * time it is read; a fragment of another type under that tag gives null.
     */
    private fun offerDialog(scenario: ActivityScenario<AppActivity>): ArticleOfferDialog? {
        var dialog: ArticleOfferDialog? = null
        scenario.onActivity { dialog = it.supportFragmentManager.findFragmentByTag("promo_offer") as? ArticleOfferDialog }
        return dialog
    }

    private fun signIn() {
        compose.waitFor("Вход в аккаунт")
        // The first text field takes the phone number; both buttons are then tapped in order, the
        // agreement first.
        compose.onAllNodes(hasSetTextAction())[0].performTextReplacement("9001234567")
        for (button in listOf("Принять правила, соглашения и политики", "Войти"))
            compose.onAllNodes(hasText(button), useUnmergedTree = true)[0].performClick()
        compose.waitFor("Введите код из sms")
        compose.onAllNodes(hasSetTextAction())[0].performTextReplacement("1234")
        compose.skipStartPromotions()
        compose.waitFor("Кабинет")
    }

    /** news|sale|blog/<id>/action/offer opens the article's offer; news/<id> alone does not. */
    @Test
    fun theOfferLinkSendsTheRequestForItsArticle() {
        ActivityScenario.launch(AppActivity::class.java).use { scenario ->
            signIn()
            // For a plain news link, the main looper is idled so anything the link posts has run,
            // and then no offer dialog may exist.
            scenario.onActivity { DeepLinkHandler.handle(it, DeepLink.Primary("autopoleapp://news/201")) }
            shadowOf(Looper.getMainLooper()).idle()
            assertNull(offerDialog(scenario))

            // The blog link ending in /action/offer sends the request for article 202 and shows
            // the dialog under its tag.
            scenario.onActivity { DeepLinkHandler.handle(it, DeepLink.Primary("autopoleapp://blog/202/action/offer")) }
            compose.waitFor("Заявка отправлена")
            val requests = linkStandIn.server.areas.filterIsInstance<ContentArea>().single().offerRequests
            // There is exactly one request, for 202, so the news link sent none.
            assertEquals(202L, requests.single().get("article_id").asLong)
            assertEquals(202L, offerDialog(scenario)!!.requireArguments().getLong("article_id"))
        }
    }

    private inline fun <reified F : Fragment> shown(scenario: ActivityScenario<AppActivity>): F? = shown(scenario, F::class.java)

    /**
     * Walks the fragment tree depth first; a matching fragment's children are not searched, other
     * fragments' children are, and the last match visited wins.
     */
    private fun <F : Fragment> shown(scenario: ActivityScenario<AppActivity>, type: Class<F>): F? {
        var found: F? = null
        fun search(manager: FragmentManager): Unit = manager.fragments.forEach { if (type.isInstance(it)) found = type.cast(it) else search(it.childFragmentManager) }
        scenario.onActivity { search(it.supportFragmentManager) }
        return found
    }

    private fun documents(scenario: ActivityScenario<AppActivity>) = shown<PaymentDocumentsFragment>(scenario)

    /**
     * Taps the first node with this exact text in the unmerged tree, where text inside a button is
     * still its own node.
     */
    private fun tap(text: String) = compose.onAllNodes(hasText(text), useUnmergedTree = true)[0].performClick()

    /** Waits as [waitUntil] does, the compose clock moving on too (the screens' effects hand their taps on). */
    private fun settle(condition: () -> Boolean) = waitUntil { compose.mainClock.advanceTimeBy(100); condition() }

    /** documents/pay lists the documents to pay under their type; one whose date has come opens its payment, and «Готово» after it the list left to pay. */
    @Test
    fun theDocumentsLinkListsTheDocumentsAndOneDueOpensItsPayment() {
        ActivityScenario.launch(AppActivity::class.java).use { scenario ->
            signIn()
            scenario.onActivity { DeepLinkHandler.handle(it, DeepLink.Primary("autopoleapp://documents/pay")) }
            // The fragment or its adapter may not exist yet, so any failure there counts as not
            // ready.
            waitUntil { runCatching { documents(scenario)!!.adapter.orders.isNotEmpty() }.getOrDefault(false) }
            val list = documents(scenario)!!
            // The first row is a header with an empty idzn that holds the type «Заказ-наряд» as
            // its whyZn; the two documents follow it.
            assertEquals(listOf("", "ЗН-1050", "ЗН-1051"), list.adapter.orders.map { it.idzn })
            assertEquals("Заказ-наряд", list.adapter.orders[0].whyZn)
            // ЗН-1051 is dated in the future: its button does nothing yet.
            val later = list.adapter.createViewHolder(list.binding.listView, 1).also { list.adapter.bindViewHolder(it, 2) }
            assertFalse(later.itemView.findViewById<View>(R.id.date_text_2)!!.hasOnClickListeners())
            // Position 1, ЗН-1050, is due, so its button on the real list opens that document's
            // payment.
            list.binding.listView.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.date_text_2)!!.performClick()
            compose.waitFor("№ЗН-1050")
            compose.onAllNodes(hasText("Оплатить бонусами"), useUnmergedTree = true)[0].performScrollTo().performClick()
            compose.waitFor("Оплата прошла успешно")
            tap("Готово")
            // After paying, ЗН-1050 leaves the list, which is rebuilt with only the header and
            // ЗН-1051.
            settle { documents(scenario)?.adapter?.orders?.map { it.idzn } == listOf("", "ЗН-1051") }
        }
    }

    /** insurancenew opens the types; a car type asks for the car, then its periods, the confirmation and the request, which the stand-in keeps. */
    @Test
    fun theInsuranceLinkSendsARequestForATypeACarAndAPeriod() {
        ActivityScenario.launch(AppActivity::class.java).use { scenario ->
            signIn()
            scenario.onActivity { DeepLinkHandler.handle(it, DeepLink.Primary("autopoleapp://insurancenew")) }
            compose.waitFor("ОСАГО")
            tap("ОСАГО")
            compose.waitFor("Kia Rio")
            tap("Kia Rio")
            // Searches a view tree depth first for a TextView whose text equals the given one;
            // returns null when none matches.
            fun row(view: View?, text: String): View? = if (view is TextView && view.text.toString() == text) view
                else (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { row(group.getChildAt(it), text) } }
            // The durations fragment is view-based, so its «1 год» row is looked for in its view
            // tree rather than the compose tree.
            settle { row(shown<InsuranceDurationFragment>(scenario)?.view, "1 год") != null }
            row(shown<InsuranceDurationFragment>(scenario)!!.view, "1 год")!!.performClick()
            settle { shown<ApproveFragment>(scenario)?.isVisible == true }
            val approve = shown<ApproveFragment>(scenario)!!
            // The confirmation repeats the chosen type, car and period.
            assertEquals(listOf("ОСАГО", "Kia Rio", "1 год"), listOf(approve.binding.textProduct, approve.binding.textCar, approve.binding.textTime).map { it.text.toString() })
            approve.binding.commentInput.setText("После 18:00")
            approve.binding.buttonAction.performClick()
            // The server's list of insurance requests; the test reads it only after the alert
            // confirms the send.
            val requests = linkStandIn.server.areas.filterIsInstance<Content2Area>().single().insuranceRequests
            settle { shown<AlertInfoDialog>(scenario)?.arguments?.getString("text") == "Заявка отправлена" }
            // The request carries the type code, the id of the car the confirmation holds, the
            // period and the typed note.
            assertEquals(listOf("000000001", approve.car!!.id, "1 год", "После 18:00"), listOf("type", "car", "time", "note").map { requests.single().get(it).asString })
        }
    }
}
