package app.vehicle.list

import androidx.activity.compose.setContent
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.fragment.app.FragmentActivity
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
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

/** V1: the garage lists the client's cars and motorcycles from the stand-in; its button goes on to adding one. */
@RunWith(RobolectricTestRunner::class)
class GarageScreenTest {
    companion object {
        @get:ClassRule
        @JvmStatic
        val standIn = StandInServer.Rule()
    }

    @get:Rule
    val compose = createEmptyComposeRule()

    @Before
    fun signIn() = garage.signIn(standIn)

    @Test
    fun carsThenMotorcyclesAndTheAddButton() {
        var adding = 0
        val viewModel = VehicleListViewModel(SavedStateHandle())
        Robolectric.buildActivity(FragmentActivity::class.java).setup().get().setContent {
            GarageRoute({ adding++ }, {}, { _, _ -> }, { _, _, _, _, _ -> }, {}, viewModel)
        }
        compose.waitUntil(10_000) { compose.onAllNodesWithText("Kia Rio").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("Моя техника").assertExists()
        compose.onNodeWithText("Hyundai Solaris").assertExists()

        compose.onNodeWithText("Мототехника").performClick()
        compose.waitUntil(5_000) { compose.onAllNodesWithText("Yamaha MT-07").fetchSemanticsNodes().isNotEmpty() }
        assertEquals(0, compose.onAllNodesWithText("Kia Rio").fetchSemanticsNodes().size)

        compose.onNodeWithText("Добавить технику").performClick()
        compose.waitForIdle()
        assertEquals(1, adding)
    }
}
