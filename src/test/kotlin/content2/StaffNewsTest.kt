/*
 * Holds two tests: one runs the app from a fresh install through AppActivity to the staff local
 * news, and the other hosts the e-documents list on its own. StaffNewsTest keeps its StandInServer
 * rule as a class rule, so one server serves every test in the class, and freshInstall runs before
 * each test. Navigation goes from the staff menu's Compose screen into fragments of the host's
 * child fragment manager, found by the tags "WorkerNews" and "WorkerNewsFull". Each step is polled
 * with waitUntil because the loads finish asynchronously.
 */
package content2

import android.widget.TextView
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.performClick
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ActivityScenario
import app.news2.DocumentsFragment
import app.news2.LocalNewsFragment
import app.news2.NewsFullFragment
import content.ContentTest
import content.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.ClassRule
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import ru.zennetix.freshInstall
import ru.zennetix.R
import ru.zennetix.openStaffMenuItem
import ru.zennetix.screen
import ru.zennetix.ui.main.AppActivity
import stubs.server.StandInServer

/** From the start: the employee's staff menu opens the local news list, and a row its item with the body. */
@RunWith(RobolectricTestRunner::class)
class StaffNewsTest {
    companion object { @get:ClassRule @JvmStatic val standIn = StandInServer.Rule() }

    @get:Rule val compose = createEmptyComposeRule()

    @Before
    fun signedOut() = freshInstall()

    private fun tap(text: String) = compose.onAllNodes(hasText(text), useUnmergedTree = true)[0].performClick()

    @Test
    fun theStaffMenuOpensTheLocalNewsAndAnItem() {
        ActivityScenario.launch(AppActivity::class.java).use { scenario ->
            val host = compose.openStaffMenuItem(scenario, "Новости локального сайта")
            // The menu's click reaches the host through the screen's effect: the compose clock moves on too.
            waitUntil { compose.mainClock.advanceTimeBy(100); host.childFragmentManager.findFragmentByTag("WorkerNews") is LocalNewsFragment }
            val list = host.childFragmentManager.findFragmentByTag("WorkerNews") as LocalNewsFragment
            // Two news items are expected; once they are in, the pull-to-refresh spinner must have
            // stopped.
            waitUntil { list.adapter.itemCount == 2 }
            assertFalse(list.binding.refreshLayout.isRefreshing)
            val rows = list.binding.listView
            // The list is laid out by hand so that its view holders exist for the lookup below.
            rows.measure(0, 0); rows.layout(0, 0, 720, 1280)
            // Clicking the second row opens that item's full view under "WorkerNewsFull".
            rows.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
            waitUntil { host.childFragmentManager.findFragmentByTag("WorkerNewsFull") is NewsFullFragment }
            val item = host.childFragmentManager.findFragmentByTag("WorkerNewsFull") as NewsFullFragment
            // The body is filled in after the item loads, so the wait is on non-empty text rather
            // than on the fragment's presence.
            waitUntil { item.binding.newsText.text.isNotEmpty() }
            assertEquals("Корпоративное обучение", item.binding.title.text.toString())
            // trim makes the comparison ignore leading and trailing whitespace around the body.
            assertEquals("Запись на обучение открыта до пятницы.", item.binding.newsText.text.toString().trim())
        }
    }
}

/** The e-documents list: each row names the type, number and date, the document and its author; a zero sum stays hidden. */
class StaffDocumentsTest : ContentTest() {
    @Test
    fun theDocumentsAreListedWithTheirTypeNumberAndSum() {
        // The documents list is created with no arguments and is added straight into a bare
        // activity.
        val list = DocumentsFragment()
        Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
            .supportFragmentManager.beginTransaction().add(android.R.id.content, list).commitNow()
        waitUntil { list.adapter.itemCount == 2 }
        assertFalse(list.binding.refreshLayout.isRefreshing)
        val rows: RecyclerView = list.binding.listView
        rows.measure(0, 0); rows.layout(0, 0, 720, 1280)
        val first = rows.findViewHolderForAdapterPosition(0)!!.itemView
        // The first row's title joins the type, the number and the date.
        assertEquals("Счёт СЧ-77 от 10.03.2024", first.requireViewById<TextView>(R.id.title).text.toString())
        // Only the start of the amount is checked, so any text after the number does not matter.
        assertTrue(first.requireViewById<TextView>(R.id.amount).text.startsWith("15400"))
        val second = rows.findViewHolderForAdapterPosition(1)!!.itemView
        assertEquals("Договор на обслуживание", second.requireViewById<TextView>(R.id.description).text.toString())
        // A zero sum sets the amount view to GONE rather than showing it empty.
        assertEquals(android.view.View.GONE, second.requireViewById<TextView>(R.id.amount).visibility)
    }
}
