/*
 * Drives the garage screen under Robolectric against the server that the class rule starts once
 * for the whole class, signing in before each test. One test renders GarageRoute directly with its
 * own view model and counts calls to its add callback. The other hosts VehicleListFragment and
 * walks the whole add-by-VIN flow through to the photos and back. Both find nodes by their visible
 * text and wait up to 60 seconds for each screen, since data arrives from the server
 * asynchronously.
 */
package app.vehicle.list

import androidx.activity.compose.setContent
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.fragment.app.FragmentActivity
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.lifecycle.SavedStateHandle
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.ClassRule
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import stubs.server.StandInServer

/** The garage lists the client's cars and motorcycles from the stand-in; its button goes on to adding one. */
@RunWith(RobolectricTestRunner::class)
class GarageScreenTest {
    companion object {
        @get:ClassRule
        @JvmStatic
        val standIn = StandInServer.Rule()
    }

    /**
     * An empty compose rule hosts no content itself; it finds the compose content that each test
     * sets on its own Robolectric activity.
     */
    @get:Rule
    val compose = createEmptyComposeRule()

    @Before
    fun signIn() = garage.signIn(standIn)

    /**
     * Polls until at least one node shows exactly this text; waitUntil throws on the 60 000 ms
     * timeout, failing the test.
     */
    private fun waitForText(text: String) =
        compose.waitUntil(60_000) { compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }

    @Test
    fun carsThenMotorcyclesAndTheAddButton() {
        // Counts calls to the first GarageRoute callback, the one the add button is expected to
        // fire; the remaining callbacks are no-ops.
        var adding = 0
        val viewModel = VehicleListViewModel(SavedStateHandle())
        Robolectric.buildActivity(FragmentActivity::class.java).setup().get().setContent {
            GarageRoute({ adding++ }, {}, { _, _ -> }, { _, _, _, _, _ -> }, {}, viewModel)
        }
        // Kia Rio appearing means the first (cars) tab has loaded from the server.
        compose.waitUntil(60_000) { compose.onAllNodesWithText("Kia Rio").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("Моя техника").assertExists()
        compose.onNodeWithText("Hyundai Solaris").assertExists()

        compose.onNodeWithText("Мототехника").performClick()
        compose.waitUntil(60_000) { compose.onAllNodesWithText("Yamaha MT-07").fetchSemanticsNodes().isNotEmpty() }
        // After switching tabs none of the cars' nodes remain, so the tabs replace each other's
        // list.
        assertEquals(0, compose.onAllNodesWithText("Kia Rio").fetchSemanticsNodes().size)

        compose.onNodeWithText("Добавить технику").performClick()
        // Lets the click's recomposition and callback finish before the counter is read; exactly
        // one call is expected.
        compose.waitForIdle()
        assertEquals(1, adding)
    }

    /** Through its host: adding a vehicle by VIN goes through the vehicle data's pages (a too short VIN keeps the first) to its photos and back to the list. */
    @Test
    fun aVehicleAddedByVinJoinsTheList() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // commitNow attaches the fragment synchronously, so its compose content exists before the
        // waits start.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, VehicleListFragment.newInstance()).commitNow()
        waitForText("Kia Rio")
        assertEquals(0, compose.onAllNodesWithText("Skoda Octavia").fetchSemanticsNodes().size)

        compose.onNodeWithText("Добавить технику").performClick()
        waitForText("Загрузите фото СТС на автомобиль")
        compose.onNodeWithText("1 / 2").assertExists()
        // Too short a VIN keeps the first page.
        compose.onNode(hasSetTextAction()).performTextInput("XW8ZZ")
        compose.onNodeWithText("Далее").performClick()
        compose.waitForIdle()
        compose.onNodeWithText("1 / 2").assertExists()

        // performTextInput appends to the text already typed, so the field now holds XW8ZZ
        // followed by this, 5 + 12 = 17 characters, which moves on to the second page.
        compose.onNode(hasSetTextAction()).performTextInput("Z61ZJG000999")
        compose.onNodeWithText("Далее").performClick()
        waitForText("Проверьте правильность данных")
        compose.onNodeWithText("2 / 2").assertExists()
        // Of several text fields on the second page, the mileage one is picked by its hint text.
        compose.onNode(hasSetTextAction() and hasText("пробег, км")).performTextInput("12000")
        compose.onNodeWithText("Далее").performClick()
        waitForText("Техника успешно добавлена!")
        compose.onNodeWithText("Хорошо").performClick()
        // On to the new vehicle's photos; back from them shows the list, reloaded with it.
        waitForText("Сохранить")
        // Back goes through the activity's dispatcher, as the system back button would.
        activity.onBackPressedDispatcher.onBackPressed()
        waitForText("Skoda Rapid")
    }
}
