/*
 * Robolectric tests that host CarArchiveFragment in a bare activity, signed in against the
 * class-wide server rule, and then read the views it shows. The first checks the archived
 * vehicle's texts and that another vehicle is absent. The second replaces the fragment, pops back,
 * and checks the list still has exactly one item decoration.
 */
package app.car

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import stubs.server.StandInServer

/** The archive lists the client's archived vehicles under their type's head, with the plate and VIN. */
@RunWith(RobolectricTestRunner::class)
class CarArchiveFragmentTest {
    /**
     * A ClassRule, so the server starts once and is shared by both tests in this class.
     */
    companion object {
        @ClassRule @JvmField
        val standIn = StandInServer.Rule()
    }

    /**
     * Depth-first search of the view tree that returns the first matching view, including the view
     * it starts from.
     */
    private fun View.find(match: (View) -> Boolean): View? = if (match(this)) this
        else (this as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { group.getChildAt(it).find(match) } }

    /**
     * Collects the texts of shown TextViews in tree order; views that are not shown are skipped.
     */
    private fun View.shownTexts(): List<String> = when {
        this is TextView && isShown -> listOf(text.toString())
        this is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).shownTexts() }
        else -> emptyList()
    }

    @Test
    fun archivedVehiclesOnly() {
        garage.signIn(standIn)
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = CarArchiveFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        // The list fills asynchronously, so the test waits for the vehicle's name before it reads
        // the texts.
        garage.waitUntil { "Skoda Octavia" in fragment.requireView().shownTexts() }
        val texts = fragment.requireView().shownTexts()
        // Finds the type's heading and takes it together with the next three texts: heading,
        // model, plate, then VIN.
        assertEquals(listOf("Автомобиль", "Skoda Octavia", "Е777КХ 178", "VIN: TMBJG7NE5F0123456"),
            texts.dropWhile { it != "Автомобиль" }.take(4))
        assertTrue("Архив транспорта" in texts)
        assertFalse("Kia Rio" in texts)
    }

    /** Back from a vehicle's card the list is drawn again with its one spacing between the rows. */
    @Test
    fun backFromACardKeepsTheRowSpacing() {
        garage.signIn(standIn)
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = CarArchiveFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        garage.waitUntil { "Skoda Octavia" in fragment.requireView().shownTexts() }
        // Kept from the first view so its decoration count can be checked after returning.
        val list = fragment.requireView().find { it is RecyclerView } as RecyclerView
        // The card replaces the list on the back stack, as openVehicle does.
        activity.supportFragmentManager.beginTransaction().replace(android.R.id.content, androidx.fragment.app.Fragment()).addToBackStack(null).commit()
        // Waits until the fragment's view has been destroyed, so popping the back stack builds it
        // again.
        garage.waitUntil { fragment.view == null }
        activity.supportFragmentManager.popBackStack()
        garage.waitUntil { fragment.view?.isShown == true }
        // Drawing the list again must not add a second spacing decoration.
        assertEquals(1, list.itemDecorationCount)
    }
}
