package photos

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.widget.ViewPager2
import garage.awaitUntil
import com.google.android.material.tabs.TabLayout
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import ru.zennetix.R
import stubs.server.SignedInApp
import stubs.server.StandInServer

/** S2: the employee's work orders in the service (Service_in_work), today's on the first tab and all on the second. */
@RunWith(RobolectricTestRunner::class)
class ServiceInWorkTest {
    @get:Rule
    val standIn = StandInServer.Rule()

    @Before
    fun signIn() {
        SignedInApp.start(standIn.server, "c-2001")
    }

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
        view.findViewById<ViewPager2>(R.id.refresh)!!.currentItem = 1
        assertEquals(listOf("№ ЗН-2101", "№ ЗН-2098"), awaitUntil({ numbers(view) }) { it.size == 2 })
    }
}
