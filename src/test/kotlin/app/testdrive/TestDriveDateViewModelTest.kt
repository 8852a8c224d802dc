package app.testdrive

import androidx.lifecycle.SavedStateHandle
import app.repository.CarRepositoryImpl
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
import stubs.server.StandInServer

/** The date step books the model's test drive for the chosen day and slot; without a slot it says so. */
@OptIn(ExperimentalCoroutinesApi::class)
@RunWith(RobolectricTestRunner::class)
class TestDriveDateViewModelTest {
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
    fun aDayAndASlotBookTheTestDrive() {
        val viewModel = TestDriveDateViewModel(SavedStateHandle(mapOf("brand" to "SKODA", "model" to "Octavia")))
        waitUntil { !viewModel.uiState.value.loading }
        val day = viewModel.uiState.value.calendarModel.pages.last().weeks.flatten().first { it.enabled && !it.hidden }
        viewModel.onDateItemClick(day, false, 2)
        viewModel.onNextClick()
        waitUntil { viewModel.uiState.value.dialog != null }
        assertEquals(TestDriveDateUIState.Dialog.Message("Не выбрано время", false), viewModel.uiState.value.dialog)

        viewModel.dismissDialog()
        viewModel.onTimeItemClick(0, 1)
        viewModel.onNextClick()
        waitUntil { viewModel.uiState.value.dialog != null }
        assertEquals(TestDriveDateUIState.Dialog.Success, viewModel.uiState.value.dialog)
        val booked = runBlocking { CarRepositoryImpl().fetchManager() }.single { it.model == "Octavia" }
        assertEquals("10:30", booked.time)
    }

    /** The upcoming test drive's «перенести»: the date step given the drive's id moves it instead of booking another. */
    @Test
    fun aDriveWithAnIdIsMoved() {
        val repository = CarRepositoryImpl()
        val kodiaq = runBlocking { repository.getModels("SKODA") }.first { it.model == "Kodiaq" }
        runBlocking { repository.createTestDrive("Kodiaq", "SKODA", kodiaq.vin, "2030-05-14", "11:00:00") }
        val id = runBlocking { repository.fetchManager() }.single { it.model == "Kodiaq" }.numb
        val viewModel = TestDriveDateViewModel(SavedStateHandle(mapOf("brand" to "SKODA", "model" to "Kodiaq", "vin" to kodiaq.vin, "id" to id)))
        waitUntil { !viewModel.uiState.value.loading }
        val day = viewModel.uiState.value.calendarModel.pages.last().weeks.flatten().first { it.enabled && !it.hidden }
        viewModel.onDateItemClick(day, false, 2)
        viewModel.onTimeItemClick(0, 0)
        viewModel.onNextClick()
        waitUntil { viewModel.uiState.value.dialog != null }
        assertEquals(TestDriveDateUIState.Dialog.Success, viewModel.uiState.value.dialog)
        val moved = runBlocking { repository.fetchManager() }.single { it.model == "Kodiaq" }
        assertEquals(id to "10:00", moved.numb to moved.time)
    }
}
