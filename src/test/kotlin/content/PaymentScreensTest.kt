package content

import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.performTextReplacement
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.fragment.app.FragmentActivity
import app.bonus.BonusHistoryFragment
import app.repository.OrderRepository
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.robolectric.Robolectric
import payment.PaymentFragment
import ru.zennetix.waitFor

/** On screen: a document paid with bonuses ends on the success page; the history's «Пополнить» opens the top-up. */
class PaymentScreensTest : ContentTest() {
    @get:Rule
    val compose = createEmptyComposeRule()

    private val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()

    private fun tap(text: String) = compose.onAllNodes(hasText(text, substring = true), useUnmergedTree = true)[0].performScrollTo().performClick()

    @Test
    fun aDocumentPaidWithBonusesShowsTheSuccessPage() {
        OrderRepository.instance = OrderRepository()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, PaymentFragment.newInstance("ЗН-1050")).commitNow()
        compose.waitFor("Оплатить бонусами")
        tap("Оплатить бонусами")
        compose.waitFor("Оплата прошла успешно")
        assertEquals(listOf("ЗН-1051"), runBlocking { OrderRepository.instance!!.refreshOrders() }.map { it.idzn })
    }

    @Test
    fun theHistoryOpensTheTopUp() {
        val history = BonusHistoryFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, history).commitNow()
        history.binding.actionButton.performClick()
        activity.supportFragmentManager.executePendingTransactions()
        // The client's balance and the ways to pay (the payment SDK's stand-in is not ready: card and fast payment).
        compose.waitFor("Доступно бонусов: 1 500")
        compose.waitFor("СБП")
        // A sum of four digits is shown as «1 000» (the cursor mapped to the end of each text).
        compose.onAllNodes(hasSetTextAction())[0].performTextReplacement("1000")
        compose.waitFor("Банковская карта")
    }
}
