package app.parking

import android.app.Application
import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import androidx.test.core.app.ApplicationProvider
import app.action.EmployeeParkingSubmitViewModel
import app.action.ParkingSubmitState
import app.actions.EmployeeParkingItemViewModel
import app.actions.ParkingUiState
import app.auth.Session
import app.common.AppPreferences
import app.contract.ui.EmployeeParkingPlaceUIState
import app.contract.ui.EmployeeParkingPlaceViewModel
import app.domain.Address
import app.equipment.CreditViewModel
import app.equipment.EmployeeParkingAddVehicleUIState
import app.navhost.NetworkClients
import app.norvatix.ui.ParkingClientState
import app.norvatix.ui.ParkingClientViewModel
import app.parking.edit.EditVehicleViewModel
import app.parking.edit.EmployeeParkingEditVehicleUIState
import app.repository.ApiRequests
import app.repository.BiometricTokenStore
import app.repository.CacheRepositoryImpl
import app.repository.ClientRepositoryImpl
import app.repository.ParkingRepositoryImpl
import app.repository.PinSettings
import app.ui.parking.EmployeeParkingPeriodUIState
import app.ui.parking.EmployeeParkingPeriodViewModel
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.server.StandInServer

/** The employee parking's screens' view models, from the contracts list to a submitted contract, against the stand-in. */
@RunWith(RobolectricTestRunner::class)
class EmployeeParkingViewModelsTest {
    @get:Rule
    val standIn = StandInServer.Rule()

    @Before
    fun signIn() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        AppPreferences.instance = AppPreferences(app)
        BiometricTokenStore.instance = BiometricTokenStore(app)
        PinSettings.instance = PinSettings()
        NetworkClients.instance = NetworkClients(app)
        CacheRepositoryImpl.instance = CacheRepositoryImpl(app)
        val tokens = standIn.server.tokens.issue(standIn.server.clients.byUid("c-1001")!!)
        ApiRequests.setSession(Session(Session.Tokens(tokens.get("bearer").asString, tokens.get("refresh").asString)))
        ClientRepositoryImpl.instance = ClientRepositoryImpl()
    }

    /** Runs the main looper until [done] holds (the calls answer on OkHttp's threads). */
    private fun <T> awaitUntil(read: () -> T, done: (T) -> Boolean): T {
        val end = System.currentTimeMillis() + 10_000
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            val value = read()
            if (done(value)) return value
            check(System.currentTimeMillis() < end) { "gave up waiting, last: $value" }
            Thread.sleep(20)
        }
    }

    @Test
    fun contractCardShowsTheContractAndOffersItsProlongation() {
        val vm = EmployeeParkingItemViewModel(SavedStateHandle(mapOf("id" to "ct-001")))
        val data = awaitUntil({ vm.uiState.value }) { it.data != null }.data!!
        assertEquals("П-0001 Паркинг на Лесной", vm.uiState.value.title)
        assertEquals(listOf("Kia Rio, 2019"), data.vehicles.map { it.text })
        assertTrue(data.showProlongButton)
        vm.onProlongClick()
        assertEquals(ParkingUiState.Event.Prolong("ct-001"), vm.uiState.value.event)
    }

    @Test
    fun aNewContractGoesFromTheClientToTheSubmittedDocument() {
        val search = ParkingClientViewModel()
        search.onTextChanged("9999999999")
        search.onSearchClick()
        assertTrue(awaitUntil({ search.searchResults.value }) { !it.pageState.loading }.showPlaceholder)
        search.onTextChanged("9161112233")
        search.onSearchClick()
        awaitUntil({ search.searchResults.value }) { !it.pageState.loading && it.pageState.items.isNotEmpty() }
        search.onSearchItemClick(0)
        assertEquals(ParkingClientState.Effect.NavigateNext("pc-001"), search.searchResults.value.effect)

        val vehicles = CreditViewModel(SavedStateHandle(mapOf("clientId" to "pc-001")))
        awaitUntil({ vehicles.uiState.value }) { it.data != null }
        vehicles.onNextClick()
        assertNull(vehicles.uiState.value.event)
        vehicles.onItemClick(0)
        vehicles.onNextClick()
        assertEquals(EmployeeParkingAddVehicleUIState.Event.NavigateNext("pc-001", "pv-001"), vehicles.uiState.value.event)

        val period = EmployeeParkingPeriodViewModel(SavedStateHandle(mapOf("clientId" to "pc-001", "vehicleId" to "pv-001")))
        awaitUntil({ period.state.value }) { it.locationItems.isNotEmpty() }
        period.onParkingItemSelected(0)
        period.onPeriodItemClick(0)
        period.onNextClick()
        val next = period.state.value.event as EmployeeParkingPeriodUIState.Event.NavigateNext
        assertEquals("pk-001", next.locationId)

        val place = EmployeeParkingPlaceViewModel(SavedStateHandle(mapOf("clientId" to "pc-001", "vehicleId" to "pv-001", "locationId" to "pk-001", "period" to 0)))
        val rates = awaitUntil({ place.state.value }) { it.data != null }.data!!.rates
        assertEquals(listOf("A2", "A3"), rates[0].places)
        place.onItemClick(0, 1)
        place.onNextClick()
        assertEquals(EmployeeParkingPlaceUIState.Event.NavigateNext("pc-001", "pv-001", "pk-001", 0, 0, 1), place.state.value.event)

        val submit = EmployeeParkingSubmitViewModel(
            SavedStateHandle(mapOf("clientId" to "pc-001", "vehicleId" to "pv-001", "locationId" to "pk-001", "period" to 0, "rate" to 0, "place" to 1))
        )
        assertEquals("A3", awaitUntil({ submit.state.value }) { it.data != null }.data!!.place.placeNumber)
        submit.onNextClick()
        awaitUntil({ submit.state.value }) { !it.loading }
        assertEquals(ParkingSubmitState.DialogState.SuccessDialog, submit.state.value.dialog)
        val contract = runBlocking { ParkingRepositoryImpl.getInstance().searchReservations(10, 0, "Соколов", Address.ReservationType.NOT_PAID) }.first()
        assertEquals("A3", contract.places)
    }

    @Test
    fun aVehicleIsAddedToAContract() {
        val vm = EditVehicleViewModel(SavedStateHandle(mapOf("id" to "ct-001")))
        val items = awaitUntil({ vm.state.value }) { it.items.isNotEmpty() }.items
        // The contract's own vehicle can't be added again.
        assertEquals(listOf(false, true), items.map { it.enabled })
        vm.onItemClick(1)
        vm.onNextClick()
        awaitUntil({ vm.state.value }) { !it.loading }
        assertEquals(EmployeeParkingEditVehicleUIState.EditVehicleEvent.Complete, vm.state.value.event)
        val contract = runBlocking { ParkingRepositoryImpl.getInstance().getReservation("ct-001", true) }
        assertEquals(listOf("pv-001", "pv-002"), contract.rates.map { it.guid })
    }
}
