package ui.service2

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.isNotEnabled
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.widget.ViewPager2
import app.common.IntentUtils
import app.orders.TabsFragment
import app.repository.CarRepositoryImpl
import garage.awaitUntil
import org.junit.Assert.assertEquals
import kotlinx.coroutines.runBlocking
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import ru.zennetix.R
import stubs.server.SignedInApp
import stubs.server.StandInServer

/**
 * The client's documents in work (a work order with its photos in the gallery, one without) and the current bookings in tabs
 * (service visits, test drives), against the stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class WorkOrdersTest {
    @get:Rule
    val standIn = StandInServer.Rule()

    @get:Rule
    val compose = createEmptyComposeRule()

    /**
     * Assigned in signIn before each test. All the helpers read it.
     */
    private lateinit var activity: FragmentActivity

    @Before
    fun signIn() {
        SignedInApp.start(standIn.server)
        activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
    }

    private fun show(fragment: Fragment): View {
        // commitNow replaces whatever the container held, at once, so requireView succeeds right
        // after the call. Each call discards the previous screen.
        activity.supportFragmentManager.beginTransaction().replace(android.R.id.content, fragment).commitNow()
        return fragment.requireView()
    }

    /**
     * Walks the tree depth-first. A TextView adds its text only if the text is non-empty and the
     * view is shown, so views that are gone or on hidden pages are skipped. Example: a group with
     * a shown "A", a hidden "B" and an empty text yields [A].
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString()).filter { it.isNotEmpty() && view.isShown }
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun documentsInWorkListAndAnOrderWithItsPhotosOrNone() {
        val list = show(ServiceListFragment())
        awaitUntil({ texts(list) }) { "№ ЗН-1050" in it && "№ ЗН-1051" in it }
        val detail = show(ServiceDetailFragment().apply { arguments = bundleOf("numb" to "ЗН-1050") })
        awaitUntil({ texts(detail) }) { "Заказ-наряд №ЗН-1050" in it && "Замена масла и фильтров" in it }
        // Reads the items from whatever fragment now holds the container. A null value or any size
        // other than two keeps the wait going.
        awaitUntil({ (activity.supportFragmentManager.findFragmentById(android.R.id.content) as ServiceDetailFragment).items }) { it?.size == 2 }
        detail.findViewById<View>(R.id.service_detail_photos)!!.performClick()
        // The photos control opens a fragment tagged "Photos Shower", and the wait ends once the
        // manager finds that tag.
        awaitUntil({ activity.supportFragmentManager.findFragmentByTag("Photos Shower") }) { it != null }
        // The gallery's page shows its picture: once loaded, the page takes no more taps to retry.
        compose.waitUntil(60_000) { compose.onAllNodes(hasClickAction() and isNotEnabled()).fetchSemanticsNodes().isNotEmpty() }
        // No "Повторить" node means that no gallery page ended up in its retry state.
        compose.onAllNodesWithContentDescription("Повторить").assertCountEquals(0)
        // A work order without photos says so instead.
        val bare = show(ServiceDetailFragment().apply { arguments = bundleOf("numb" to "ЗН-1051") })
        awaitUntil({ texts(bare) }) { "Заказ-наряд №ЗН-1051" in it }
        bare.findViewById<View>(R.id.service_detail_photos)!!.performClick()
        // For ЗН-1051, the same control instead brings up a fragment tagged "AlertInfoOk".
        awaitUntil({ activity.supportFragmentManager.findFragmentByTag("AlertInfoOk") }) { it != null }
    }

    /** A booking's row opens its screen over the tabs: a test drive's (once one is booked) and a service visit's. */
    @Test
    fun currentBookingsOpenTheUpcomingTestDriveOrVisit() {
        val tabs = show(TabsFragment())
        awaitUntil({ texts(tabs) }) { "№ SR-701" in it && "№ SR-702" in it }
        // Setting currentItem directly moves the pager to its second page without a swipe.
        tabs.findViewById<ViewPager2>(R.id.view_pager)!!.currentItem = 1
        awaitUntil({ texts(tabs) }) { "\u041d\u0435\u0442 \u0437\u0430\u043f\u0438\u0441\u0435\u0439 \u043d\u0430 \u0442\u0435\u0441\u0442 \u0434\u0440\u0430\u0439\u0432" in it }
        // A test drive booked meanwhile: the change's broadcast reloads the page.
        runBlocking { CarRepositoryImpl().createTestDrive("Rio", "KIA", "XWEPH81ABK0009001", "2030-07-01", "16:30:00") }
        // The broadcast goes out only after createTestDrive has returned, so the reload can see
        // the new booking.
        IntentUtils.send(activity, Intent("UpdateCurrentOrder"))
        // The booking's number is not fixed in advance, so the first visible text starting with "№
        // TD-" is taken from the list that satisfied the wait.
        val drive = awaitUntil({ texts(tabs) }) { t -> t.any { it.startsWith("№ TD-") } }.first { it.startsWith("№ TD-") }
        open(tabs, drive)
        assertEquals("UpcomingTestDriveFragment", awaitUntil({ shownTag() }) { it == "UpcomingTestDriveFragment" })
        // Popping back to the tabs works only because the test-drive screen was put on the back
        // stack over them. The tabs view is looked up again instead of reusing tabs, because the
        // fragment may have built a new view.
        activity.supportFragmentManager.popBackStackImmediate()
        val again = activity.supportFragmentManager.findFragmentById(android.R.id.content)!!.requireView()
        again.findViewById<ViewPager2>(R.id.view_pager)!!.currentItem = 0
        awaitUntil({ texts(again) }) { "№ SR-701" in it }
        open(again, "№ SR-701")
        assertEquals("UpcomingCarServiceFragment", awaitUntil({ shownTag() }) { it == "UpcomingCarServiceFragment" })
    }

    /**
     * Tag of the fragment that holds the content container, or null when the container is empty or
     * the fragment has no tag.
     */
    private fun shownTag() = activity.supportFragmentManager.findFragmentById(android.R.id.content)?.tag

    /** Taps the clickable row that holds [text]. */
    private fun open(root: View, text: String) {
        // Depth-first search for the first shown TextView whose text equals the given text
        // exactly. If no such view exists, the !! fails the test. If no ancestor from the parent
        // up has a click listener, first throws.
        fun find(view: View): View? = if (view is TextView && view.text.toString() == text && view.isShown) view
            else (view as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        (find(root)!!.parent as View).let { generateSequence(it) { v -> v.parent as? View }.first { v -> v.hasOnClickListeners() } }.performClick()
    }
}
