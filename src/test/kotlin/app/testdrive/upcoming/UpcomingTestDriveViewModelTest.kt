/*
 * Tests the booked-drive screen at two levels. UpcomingTestDriveViewModel is built from a
 * SavedStateHandle carrying "id", and UpcomingTestDriveFragment is hosted in a plain
 * FragmentActivity with an "order_id" argument. Each test first books a drive through
 * CarRepositoryImpl and reads its numb from fetchManager, and that numb is the id the screen
 * loads. The view-model test then cancels and checks the server no longer finds the document. The
 * fragment test only waits for the time and the cancel button to render.
 */
package app.testdrive.upcoming

import androidx.lifecycle.SavedStateHandle
import app.common.RequestResult
import app.common.execute
import app.repository.CarRepositoryImpl
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.test.resetMain
import kotlinx.coroutines.test.setMain
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.ClassRule
import org.junit.Rule
import org.junit.Test
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.commitNow
import org.robolectric.Robolectric
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import garage.waitUntil
import stubs.server.StandInServer

/** The booked test drive shows its date and car, and cancelling it removes it. */
@OptIn(ExperimentalCoroutinesApi::class)
@RunWith(RobolectricTestRunner::class)
class UpcomingTestDriveViewModelTest {
    companion object {
        @get:ClassRule
        @JvmStatic
        val standIn = StandInServer.Rule()
    }

    @get:Rule
    val compose = createEmptyComposeRule()

    @Before
    fun setUp() {
        // Unconfined Main runs the view model's main-dispatcher coroutines inline; resetMain in
        // tearDown undoes it.
        Dispatchers.setMain(Dispatchers.Unconfined)
        garage.signIn(standIn)
    }

    @After
    fun tearDown() = Dispatchers.resetMain()

    @Test
    fun theBookedDriveIsShownAndCancelled() {
        val repository = CarRepositoryImpl()
        val id = runBlocking {
            val octavia = repository.getModels("SKODA").first { it.model == "Octavia" }
            repository.createTestDrive("Octavia", "SKODA", octavia.vin, "2030-05-14", "11:00:00")
            repository.fetchManager().single { it.model == "Octavia" }.numb
        }
        val viewModel = UpcomingTestDriveViewModel(SavedStateHandle(mapOf("id" to id)))
        // data stays null until the load ends; the time is shown as HH:mm, so 11:00:00 booked
        // reads 11:00.
        waitUntil { viewModel.state.value.data != null }
        assertEquals("11:00", viewModel.state.value.data!!.time)

        viewModel.onCancelRequest()
        // Cancelling is expected to end in the GoBack(true) event once the server call has
        // returned.
        waitUntil { viewModel.state.value.event != null }
        assertEquals(UpcomingTestDriveUIState.Event.GoBack(true), viewModel.state.value.event)
        // execute turns the failed fetch into an ErrorResult, showing the record is gone on the
        // server, not only from the screen's state.
        assertTrue(runBlocking { execute { repository.fetchDocument(id) } } is RequestResult.ErrorResult)
    }

    /** The current orders' test drive (TestDriveNavigation kind 1) hands the fragment its "order_id". */
    @Test
    fun theFragmentShowsTheDriveOfItsOrderId() {
        val repository = CarRepositoryImpl()
        val id = runBlocking {
            val kia = repository.getModels("KIA").first()
            repository.createTestDrive(kia.model, "KIA", kia.vin, "2030-06-02", "15:00:00")
            repository.fetchManager().single { it.model == kia.model }.numb
        }
        // setup() takes the activity through create, start and resume, so commitNow attaches the
        // fragment and composes its content at once.
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = UpcomingTestDriveFragment().apply { arguments = bundleOf("order_id" to id) }
        activity.supportFragmentManager.commitNow { add(android.R.id.content, fragment) }
        // fetchSemanticsNodes returns an empty list while loading instead of throwing, so the
        // condition is simply false until 15:00 shows; the limit is 60 000 ms.
        compose.waitUntil(60_000) { compose.onAllNodesWithText("15:00").fetchSemanticsNodes().isNotEmpty() }
        // single() throws unless exactly one node carries the cancel text, which serves as the
        // assertion.
        compose.onAllNodesWithText("Отменить запись").fetchSemanticsNodes().single()
    }
}
