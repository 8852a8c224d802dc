/*
 * Opens PhotoListFragment for the work order "ЗН-2101" as a client signed in through SignedInApp
 * and checks its two loads. The first, the order's status, fills the master's name and
 * servicesInWorkList; the second fills the photo pages. Each value is read with awaitUntil, which
 * polls until the value is non-empty or positive and then returns it for the assertion.
 */
package photos

import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import garage.awaitUntil
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import stubs.server.SignedInApp
import stubs.server.StandInServer

/** A work order's photo list (nothing in the first commit opens it): its status from Service_in_work, then its photos. */
@RunWith(RobolectricTestRunner::class)
class PhotoListTest {
    @get:Rule
    val standIn = StandInServer.Rule()

    @Before
    fun signIn() {
        SignedInApp.start(standIn.server, "c-2001")
    }

    @Test
    fun showsTheOrdersStatusAndAPageAPhoto() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = PhotoListFragment().apply { arguments = bundleOf("doc" to "ЗН-2101") }
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        assertEquals("Кузнецов П.", awaitUntil({ fragment.binding.masterText.text.toString() }) { it.isNotEmpty() })
        assertEquals("ЗН-2101", fragment.servicesInWorkList!!.idzn)
        // The tab layout follows the pager: two pages, two tabs.
        assertEquals(2, awaitUntil({ fragment.binding.viewPager.adapter?.itemCount ?: 0 }) { it > 0 })
        assertEquals(2, fragment.binding.tabLayout.tabCount)
    }
}
