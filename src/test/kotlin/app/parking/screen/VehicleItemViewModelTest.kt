/*
 * Builds VehicleItemViewModel from a vehicle id passed through SavedStateHandle, waits until its
 * uiState stops loading, and checks the mapped card fields or the error dialog. Both tests share
 * one StandInServer class rule. Before each test, Main is set to Unconfined and garage.signIn
 * runs. After each test, Main is reset.
 */
package app.parking.screen

import androidx.lifecycle.SavedStateHandle
import app.parking.screen.VehicleItemUiState.Dialog.ErrorDialog
import garage.waitUntil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.test.resetMain
import kotlinx.coroutines.test.setMain
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.zennetix.R
import stubs.server.StandInServer

/** The vehicle card's service, warranty and parking blocks from the stand-in, and the server's error for an unknown vehicle. */
@OptIn(ExperimentalCoroutinesApi::class)
@RunWith(RobolectricTestRunner::class)
class VehicleItemViewModelTest {
    companion object {
        @ClassRule @JvmField
        val standIn = StandInServer.Rule()
    }

    @Before
    fun signIn() = Dispatchers.setMain(Dispatchers.Unconfined).also { garage.signIn(standIn) }

    @After
    fun tearDown() = Dispatchers.resetMain()

    /**
     * Nothing is called after construction, so the view model starts loading by itself; its state
     * is read only once loading is false.
     */
    private fun card(id: String) = VehicleItemViewModel(SavedStateHandle(mapOf("id" to id))).also { vm ->
        waitUntil { !vm.uiState.value.loading }
    }

    @Test
    fun theCardShowsServiceWarrantyAndParking() {
        val kia = card("v-101").uiState.value
        assertEquals("Kia Rio, 2019, А123ВС178", kia.title)
        val data = kia.data!!
        assertEquals("XWEPH81ABK0001234", data.vin)
        assertEquals("2019 г.", data.year)
        // Warranty is compared whole, so both the text and the fraction must match.
        assertEquals(VehicleItemUiState.Warranty("до 12.05.2026", 0.4f), data.warranty)
        assertEquals("14.03.2024", data.service!!.last!!.date)
        assertEquals("14.03.2025", data.service!!.next!!.date)
        assertEquals("Заменить щётки стеклоочистителя", data.serviceRecommendation)
        // v-101 has no parking place, so its parking block is null; v-102 below has one.
        assertNull(data.parking)
        assertEquals(listOf("История обслуживания", "История страхования"), data.menuItems.single().items.map { it.title })

        val parking = card("v-102").uiState.value.data!!.parking!!
        assertEquals("B-12", parking.number)
        assertEquals("до 01.09.2025", parking.period!!.text)
        assertEquals(R.drawable.ic_status_payed, parking.tariff!!.paymentIcon)
        assertEquals("Оплачен полностью", parking.tooltip)
    }

    @Test
    fun anUnknownVehicleShowsTheServersError() {
        val dialog = card("v-999").uiState.value.dialog
        // The is check smart-casts dialog, so its text can be read in the same condition.
        assertTrue(dialog is ErrorDialog && dialog.text.isNotBlank())
    }
}
