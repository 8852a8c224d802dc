package app.mileage

import androidx.compose.ui.text.input.TextFieldValue
import androidx.lifecycle.SavedStateHandle
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.test.resetMain
import kotlinx.coroutines.test.setMain
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import garage.waitUntil
import stubs.server.StandInServer

/** The mileage dialog starts at the vehicle's mileage and takes no lower one. */
@OptIn(ExperimentalCoroutinesApi::class)
@RunWith(RobolectricTestRunner::class)
class MileageDialogViewModelTest {
    companion object {
        @get:ClassRule
        @JvmStatic
        val standIn = StandInServer.Rule()
    }

    @Before
    fun setUp() {
        Dispatchers.setMain(Dispatchers.Unconfined)
        garage.signIn(standIn)
    }

    @After
    fun tearDown() = Dispatchers.resetMain()

    @Test
    fun aLowerMileageIsRefusedAndAHigherOneGoesOn() {
        val viewModel = MileageDialogViewModel(SavedStateHandle(mapOf("vin" to "XWEPH81ABK0001234")))
        waitUntil { !viewModel.uiState.value.loading }
        assertEquals("45200", viewModel.uiState.value.mileage.text)

        viewModel.onMileageChanged(TextFieldValue("44 000"))
        viewModel.onNextClick()
        assertEquals(MileageDialogUIState.MileageDialogEvent.Toast("Пробег не может быть меньше 45200 км", false), viewModel.uiState.value.event)

        viewModel.onMileageChanged(TextFieldValue("46000"))
        viewModel.onNextClick()
        assertEquals(MileageDialogUIState.MileageDialogEvent.NextEvent, viewModel.uiState.value.event)
    }
}
