/*
 * Tests the employee's work-order screen and its parts against the orders served for client
 * c-2001. Rows are read by walking the view tree for shown text starting with "№ ". The first test
 * moves the pager to its second page and expects both orders there. The second binds one order
 * without a reason or a sum straight into WorkOrderAdapter. The third checks that
 * ItemsListFragment still lists its orders after its arguments have gone through a Parcel.
 */
package photos

import android.os.Parcel
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import app.model.ZnWork
import androidx.viewpager2.widget.ViewPager2
import garage.awaitUntil
import com.google.android.material.tabs.TabLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import ru.zennetix.R
import stubs.server.SignedInApp
import stubs.server.StandInServer
import ui.listeners.OrderViewHolder

/** The employee's work orders in the service (Service_in_work), today's on the first tab and all on the second. */
@RunWith(RobolectricTestRunner::class)
class ServiceInWorkTest {
    @get:Rule
    val standIn = StandInServer.Rule()

    @Before
    fun signIn() {
        SignedInApp.start(standIn.server, "c-2001")
    }

    /**
     * Collects, in tree order, every TextView text starting with "№ " whose view isShown; isShown
     * is false inside any parent that is not visible.
     */
    private fun numbers(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString()).filter { it.startsWith("№ ") && view.isShown }
        is ViewGroup -> (0 until view.childCount).flatMap { numbers(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun todaysTabHoldsTodaysOrdersAndTheOtherTabAll() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = ServiceInWorkFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val view = fragment.requireView()
        assertEquals(listOf("№ ЗН-2101"), awaitUntil({ numbers(view) }) { it.isNotEmpty() })
        val tabs = view.findViewById<TabLayout>(R.id.tabLayout)!!
        assertEquals(listOf("Сегодня", "Все"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })
        // The pager has the id R.id.refresh; setting currentItem to 1 shows the «Все» page.
        view.findViewById<ViewPager2>(R.id.refresh)!!.currentItem = 1
        assertEquals(listOf("№ ЗН-2101", "№ ЗН-2098"), awaitUntil({ numbers(view) }) { it.size == 2 })
    }

    /** A work order sent without a reason or a sum shows its row with both left blank. */
    @Test
    fun anOrderWithoutReasonOrSumShowsItsRow() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // Gson builds the order from JSON that holds only its number and model, so the row is
        // bound with every other field unset.
        val order = com.google.gson.Gson().fromJson("""{"idzn": "ЗН-2102", "model_zn": "Kia Rio"}""", ZnWork::class.java)
        val adapter = app.ui.adapter.WorkOrderAdapter(arrayListOf(order)) {}
        val holder = adapter.createViewHolder(FrameLayout(activity), 0)
        adapter.bindViewHolder(holder, 0)
        val row = (holder as OrderViewHolder).binding
        assertEquals("", row.labelText.text.toString())
        // A missing field must not render as the literal text "null".
        assertFalse(row.statusText.text.contains("null"))
    }

    @Test
    fun aPageRebuiltFromItsParcelledArgumentsListsItsOrders() {
        val parcel = Parcel.obtain()
        // Round trip: the bundle is written, the parcel is rewound to position 0, and the bundle
        // is read back with ZnWork's class loader so that the array's items can be recreated.
        parcel.writeBundle(bundleOf("items" to arrayOf(ZnWork("", "", "", "", "", "", "", "ЗН-2101", "", "", "", "", "", "", "", "", ""))))
        parcel.setDataPosition(0)
        val fragment = ItemsListFragment().apply { arguments = parcel.readBundle(ZnWork::class.java.classLoader) }
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        assertEquals(listOf("№ ЗН-2101"), awaitUntil({ numbers(fragment.requireView()) }) { it.isNotEmpty() })
    }
}
