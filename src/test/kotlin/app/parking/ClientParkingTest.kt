/*
 * Exercises the client's parking screens against a StandInServer and a signed-in app. View-based
 * fragments are hosted by show and searched with the texts and textView helpers, and each check
 * polls through awaitUntil from the employee parking test file. The payment test instead launches
 * AppActivity, finds the pay button in its View tree, and follows it into the Compose payment
 * screen.
 */
package app.parking

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ru.zennetix.R
import ru.zennetix.skipStartPromotions
import ru.zennetix.ui.main.AppActivity
import ru.zennetix.waitFor
import ui.main.MainView
import stubs.server.SignedInApp
import stubs.server.StandInServer

/** The client's parking: the parking documents with their prolongation, and the info pages, against the stand-in. */
@RunWith(RobolectricTestRunner::class)
class ClientParkingTest {
    /**
     * An instance Rule, applied around each test rather than once per class, since the
     * prolongation test changes the document on the server.
     */
    @get:Rule
    val standIn = StandInServer.Rule()

    @get:Rule
    val compose = createEmptyComposeRule()

    @Before
    fun signIn() {
        SignedInApp.start(standIn.server)
    }

    /**
     * Hosts the fragment in a new bare activity; commitNow makes requireView usable on return.
     */
    private fun show(fragment: Fragment): View {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        return fragment.requireView()
    }

    /**
     * Collects the text of every shown, non-empty TextView depth-first in child order, so indexes
     * follow the layout; theNightInfoPageShowsItsText relies on that with shown[1].
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString()).filter { it.isNotEmpty() && view.isShown }
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Returns the first shown TextView, depth-first, whose whole text equals the given one, or
     * null when no view matches.
     */
    private fun View.textView(text: String): TextView? =
        if (this is TextView && this.text.toString() == text && isShown) this
        else (this as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { group.getChildAt(it).textView(text) } }

    @Test
    fun aPaidDocumentIsProlongedOnceAndAnUnpaidOneOffersPayment() {
        val view = show(ParkingDocsFragment())
        // The paid document offers its prolongation; after it, the reloaded list shows the new end and no button.
        awaitUntil({ view.textView("Продлить парковку") }) { it != null }!!.performClick()
        // The new end date appears only after the list reloads following the prolongation.
        val after = awaitUntil({ texts(view) }) { "31.01.2027" in it }
        assertTrue("Продлить парковку" !in after && "Оплачено" in after)
        // The unpaid one (below it) is to be paid.
        view.findViewById<RecyclerView>(R.id.list_view)!!.scrollToPosition(1)
        awaitUntil({ texts(view) }) { "К оплате 1200,50" in it && "Оплатить парковку" in it }
    }

    /** On a tall screen, which shows both documents and the whole payment. */
    @Test
    @Config(qualifiers = "w360dp-h1400dp")
    fun anUnpaidDocumentOpensItsPaymentWhichIsPaidWithBonuses() {
        // use closes the scenario when the block ends, even if a wait fails.
        ActivityScenario.launch(AppActivity::class.java).use { scenario ->
            compose.skipStartPromotions()
            compose.waitFor("Главная")
            scenario.onActivity { (it as MainView).openParkingDocs() }
            // The View tree is read inside onActivity on the activity's thread; found carries the
            // view out of the lambda to be checked.
            val pay = awaitUntil({
                var found: TextView? = null
                scenario.onActivity { found = it.window.decorView.textView("Оплатить парковку") }
                found
            }) { it != null }
            pay!!.performClick()
            compose.waitFor("№АП-0102")
            compose.waitFor("Парковка")
            // The document's «1200,5» to pay, in whole roubles.
            compose.waitFor("1 200")
            // The unmerged tree reaches the text node inside its clickable parent; [0] takes the
            // first match.
            compose.onAllNodes(hasText("Оплатить бонусами"), useUnmergedTree = true)[0].performClick()
            compose.waitFor("Оплата прошла успешно")
        }
    }

    @Test
    fun theNightInfoPageShowsItsText() {
        // type 1 is the argument that makes this fragment show the night page.
        val view = show(ParkingInfoFragment().apply { arguments = bundleOf("type" to 1) })
        // Waits for a text that starts with the title and contains the time; shown[1], the second
        // shown text, must then be the title alone.
        val shown = awaitUntil({ texts(view) }) { list -> list.any { it.startsWith("Ночная парковка") && it.contains("20:00") } }
        assertEquals("Ночная парковка", shown[1])
    }
}
