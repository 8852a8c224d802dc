/*
 * Tests MileageDialogViewModel against the StandInServer. The view model loads the vehicle by the
 * "vin" in its SavedStateHandle, fills the field with the current mileage, and judges each typed
 * value in onNextClick by setting an event in uiState. The second test renders MileageDialog on
 * the same kind of view model and waits for it to call onDismissRequest after the load fails.
 */
package app.mileage

import androidx.activity.compose.setContent
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.text.input.TextFieldValue
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.SavedStateHandle
import app.repository.ApiRequests
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.test.resetMain
import kotlinx.coroutines.test.setMain
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.ClassRule
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import garage.waitUntil
import stubs.server.StandInServer

/** The mileage dialog starts at the vehicle's mileage and takes no lower one; a failed load closes it. */
@OptIn(ExperimentalCoroutinesApi::class)
@RunWith(RobolectricTestRunner::class)
class MileageDialogViewModelTest {
    companion object {
        @get:ClassRule
        @JvmStatic
        val standIn = StandInServer.Rule()
    }

    @get:Rule
    val compose = createEmptyComposeRule()

    @Before
    fun setUp() {
        // Unconfined Main runs viewModelScope work at once on the calling thread; tearDown resets
        // it so later classes get the normal Main dispatcher.
        Dispatchers.setMain(Dispatchers.Unconfined)
        // Each test starts signed in; the second test then clears the session itself.
        garage.signIn(standIn)
    }

    @After
    fun tearDown() = Dispatchers.resetMain()

    @Test
    fun aLowerMileageIsRefusedAndAHigherOneGoesOn() {
        val viewModel = MileageDialogViewModel(SavedStateHandle(mapOf("vin" to "XWEPH81ABK0001234")))
        // loading clears once the vehicle's answer is in, and only then does the field hold the
        // loaded mileage.
        waitUntil { !viewModel.uiState.value.loading }
        assertEquals("45200", viewModel.uiState.value.mileage.text)

        // A value with a space is still read as a number below 45200, as the refusal toast, which
        // shows the current mileage, proves.
        viewModel.onMileageChanged(TextFieldValue("44 000"))
        viewModel.onNextClick()
        assertEquals(MileageDialogUIState.MileageDialogEvent.Toast("Пробег не может быть меньше 45200 км", false), viewModel.uiState.value.event)

        viewModel.onMileageChanged(TextFieldValue("46000"))
        viewModel.onNextClick()
        // 46000 is above the current mileage, so onNextClick moves on instead of showing a toast.
        assertEquals(MileageDialogUIState.MileageDialogEvent.NextEvent, viewModel.uiState.value.event)
    }

    @Test
    fun aFailedLoadClosesTheDialog() {
        // Without a session the car's request fails before it is sent.
        ApiRequests.setSession(null)
        val viewModel = MileageDialogViewModel(SavedStateHandle(mapOf("vin" to "XWEPH81ABK0001234")))
        // Only the dismiss callback sets this flag, so the wait below ends only when the dialog
        // asked to close.
        var dismissed = false
        Robolectric.buildActivity(FragmentActivity::class.java).setup().get().setContent {
            MileageDialog(onDismissRequest = { dismissed = true }, onNextRequest = {}, viewModel = viewModel)
        }
        waitUntil { dismissed }
    }
}
