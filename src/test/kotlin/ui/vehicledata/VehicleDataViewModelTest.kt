package ui.vehicledata

import androidx.lifecycle.SavedStateHandle
import app.repository.RemoteRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.runBlocking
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
import ru.zennetix.ui.vehicle.AddVehicleType
import stubs.server.StandInServer

/** A VIN is decoded for confirmation, and with its mileage the vehicle joins the garage. */
@OptIn(ExperimentalCoroutinesApi::class)
@RunWith(RobolectricTestRunner::class)
class VehicleDataViewModelTest {
    companion object {
        @get:ClassRule
        @JvmStatic
        val standIn = StandInServer.Rule()
    }

    @Before
    fun setUp() {
        // Unconfined runs Main-dispatched work at once on the calling thread, so no main looper
        // has to be pumped.
        Dispatchers.setMain(Dispatchers.Unconfined)
        garage.signIn(standIn)
    }

    @After
    fun tearDown() = Dispatchers.resetMain()

    @Test
    fun aDecodedVinIsAddedWithItsMileage() {
        val viewModel = VehicleDataViewModel(SavedStateHandle(mapOf("type" to AddVehicleType.VIN, "value" to "XW8ZZZ61ZJG000999")))
        waitUntil { viewModel.uiState.value.data != null }
        assertEquals("Skoda Rapid", viewModel.uiState.value.data!!.model)

        viewModel.onMileageChanged("12000")
        viewModel.onNextClick()
        waitUntil { viewModel.uiState.value.dialog == VehicleDataUIState.ResultState.Success }
        viewModel.dismissDialog()
        // Dismissing the success dialog leaves a NavigateNext event carrying the new car's id; any
        // other event fails the cast.
        val id = (viewModel.uiState.value.event as VehicleDataUIState.Event.NavigateNext).id
        // single throws unless exactly one car in the reply has that id.
        val added = runBlocking { RemoteRepository().setNotifications(true) }.cars.single { it.id == id }
        assertEquals("XW8ZZZ61ZJG000999", added.vin)
    }
}
