/*
 * Drives the insurance screens inside a bare FragmentActivity under Robolectric. Each test adds a
 * fragment to android.R.id.content with commitNow and waits for data that arrives asynchronously:
 * Compose text through the compose rule, or RecyclerView counts through waitUntil. It then clicks
 * and checks which fragment the fragment manager holds next. The type list is Compose, so its
 * nodes are searched through the empty compose rule, while the policy list and the card are
 * view-based and are read through their bindings. The last two tests build an InsuranceHistory by
 * hand and pass it as the "item" argument, and the card's serial is checked against the one passed
 * in.
 */
package content2

import android.widget.TextView
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import android.app.DownloadManager
import app.insurance.ActionClickListener
import app.insurance.InsuranceDetailFragment
import app.insurance.InsuranceListFragment
import app.insurance.TypeListFragment
import app.vehicle.list.VehicleListFragment
import content.ContentTest
import content.waitUntil
import app.insurance.InsuranceDurationFragment
import app.model.InsuranceHistory
import androidx.core.os.bundleOf
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** The insurance as the program hosts it: the type list in its fragment (a car type asks for the car, a period type opens its periods), and the client's policies with one policy's card. */
class InsuranceFlowTest : ContentTest() {
    /**
     * createEmptyComposeRule hosts no content of its own; it searches the Compose hierarchy of
     * whatever activity the test builds, so it works alongside Robolectric.buildActivity.
     */
    @get:Rule
    val compose = createEmptyComposeRule()

    /**
     * Builds and resumes a plain FragmentActivity, then adds the fragment synchronously; after
     * commitNow the fragment's view exists when this returns, so a test can read its binding at
     * once.
     */
    private fun open(fragment: Fragment): FragmentActivity =
        Robolectric.buildActivity(FragmentActivity::class.java).setup().get().also {
            it.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        }

    @Test
    fun theTypeListOpensAChosenTypesRequest() {
        // The controller is kept, not just the activity, so this first activity can be paused,
        // stopped and destroyed before the second one starts, leaving one activity's Compose
        // content for the rule to search.
        val cars = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        cars.get().supportFragmentManager.beginTransaction().add(android.R.id.content, TypeListFragment().apply { arguments = android.os.Bundle() }).commitNow()
        // The types load asynchronously; the wait polls the semantics tree for up to 60 s until
        // the ОСАГО label appears.
        compose.waitUntil(60_000) { compose.onAllNodes(androidx.compose.ui.test.hasText("ОСАГО")).fetchSemanticsNodes().isNotEmpty() }
        // A car type with no car chosen asks for the car first: the garage's list in its insurance mode.
        compose.onNodeWithText("ОСАГО").performClick()
        // waitForIdle lets the click's recomposition and effects run; executePendingTransactions
        // then applies any transaction the click queued, so the lookup by tag sees the new
        // fragment.
        compose.waitForIdle()
        cars.get().supportFragmentManager.executePendingTransactions()
        // The car request shows up as a VehicleListFragment under the tag "AddVehicleFragment".
        assertTrue(cars.get().supportFragmentManager.findFragmentByTag("AddVehicleFragment") is VehicleListFragment)
        cars.pause().stop().destroy()

        val activity = open(TypeListFragment().apply { arguments = android.os.Bundle() })
        compose.waitUntil(60_000) { compose.onAllNodes(androidx.compose.ui.test.hasText("Медицинская страховка")).fetchSemanticsNodes().isNotEmpty() }
        // The medical type needs no car, so its click opens the period choice, tagged
        // "InsuranceDuration".
        compose.onNodeWithText("Медицинская страховка").performClick()
        compose.waitForIdle()
        activity.supportFragmentManager.executePendingTransactions()
        assertTrue(activity.supportFragmentManager.findFragmentByTag("InsuranceDuration") is InsuranceDurationFragment)
    }

    @Test
    fun thePoliciesAreListedAndOneOpensItsCard() {
        val list = InsuranceListFragment().apply { arguments = android.os.Bundle() }
        val activity = open(list)
        // Waits for both policies and for lastPage, so no further page load can change the rows
        // during the assertions.
        waitUntil { list.adapter.itemCount == 2 && list.lastPage }
        val rows = list.binding.listView
        // The RecyclerView creates view holders only during a layout pass, so it is measured and
        // laid out by hand at 1080×1920; without this, findViewHolderForAdapterPosition finds
        // nothing.
        rows.measure(0, 0); rows.layout(0, 0, 1080, 1920)
        // Each row's itemView is itself a TextView, and the first policy's text begins with its
        // type.
        assertEquals(true, (rows.findViewHolderForAdapterPosition(0)!!.itemView as TextView).text.startsWith("ОСАГО"))
        // Clicking the second row replaces the content with that policy's card; the transaction is
        // flushed before the card is read back by container id.
        rows.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        activity.supportFragmentManager.executePendingTransactions()
        val card = activity.supportFragmentManager.findFragmentById(android.R.id.content) as InsuranceDetailFragment
        assertEquals("МЕД-4455", card.binding.textSerial.text.toString())
        assertEquals("с 15.01.2024 до 14.01.2025", card.binding.textDateRange.text.toString())
        // The second policy has one document, so documentsList holds one child.
        assertEquals(1, card.binding.documentsList.childCount)
    }

    @Test
    fun aPolicyPassedWithAnEmptyDocumentIdShowsItsCard() {
        // InsuranceHistory takes its fields positionally: the first is the serial the card shows,
        // and the last is the list of document ids, empty here.
        val policy = InsuranceHistory("МЕД-4455", "Медицинская страховка", "Анна", null, null, null, "Ингосстрах", "12000", "12000", "15.01.2024", "14.01.2025", "Действует", arrayListOf())
        // An empty "doc" string is passed next to the item; the card must still render from the
        // item.
        val card = InsuranceDetailFragment().apply { arguments = bundleOf("doc" to "", "item" to policy) }
        open(card)
        assertEquals("МЕД-4455", card.binding.textSerial.text.toString())
    }

    @Test
    fun aPolicysDocumentIsDownloadedWithoutHandingTheTokenToAViewer() {
        // This policy carries one document id, "p1", so documentsList gets one row for the click
        // below.
        val policy = InsuranceHistory("МЕД-4455", "Медицинская страховка", "Анна", null, null, null, "Ингосстрах", "12000", "12000", "15.01.2024", "14.01.2025", "Действует", arrayListOf("p1"))
        val card = InsuranceDetailFragment().apply { arguments = bundleOf("item" to policy) }
        val activity = open(card)
        // The listener is invoked directly with position 0, the card and the document id, on the
        // first row's view, instead of a touch on the row.
        ActionClickListener(0, card, "p1").onClick(card.binding.documentsList.getChildAt(0))
        // No viewer app gets the URL with the session token; the download manager fetches the document.
        assertNull(shadowOf(activity).nextStartedActivity)
        val downloads = activity.getSystemService(DownloadManager::class.java)!!
        assertEquals(1, shadowOf(downloads).requestCount)
        // The query's cursor is moved to its first row before reading; the request's URI carries
        // the document id in its "val" query parameter.
        val row = downloads.query(DownloadManager.Query()).apply { moveToFirst() }
        assertEquals("p1", android.net.Uri.parse(row.getString(row.getColumnIndex(DownloadManager.COLUMN_URI))).getQueryParameter("val"))
    }
}
