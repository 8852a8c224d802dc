/*
 * Drives OrderRepository directly against the StandInServer through one booking's life: the first
 * offered day for the VIN, its 11:00 slot and first master, a booking with a comment, a second
 * booking of the same slot, then createServiceOrder and authenticate on the booking. The slot's
 * isFree is checked after each step, so the calls must run in this order, and each check depends
 * on what the previous call left on the server.
 */
package app.service

import app.common.RequestResult
import app.common.execute
import app.repository.OrderRepository
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.zennetix.domain.ServiceType
import stubs.server.StandInServer

/** Booking a service visit through the old API: free days, times and masters; a taken slot; moving and cancelling. */
@RunWith(RobolectricTestRunner::class)
class ServiceBookingRepositoryTest {
    companion object {
        @get:ClassRule
        @JvmStatic
        val standIn = StandInServer.Rule()
    }

    private val repository = OrderRepository()
    private val vin = "Z94CT41DBLR555777"

    @Before
    fun signIn() = garage.signIn(standIn)

    @Test
    fun aBookedSlotIsTakenUntilTheVisitMovesOrIsCancelled() = runBlocking {
        // The day comes from the first cost entry; !! fails the test if that entry has no date.
        val day = repository.getServiceCost(vin, "", ServiceType.SERVICE).first().date!!
        assertTrue(repository.getServiceTimes(vin, ServiceType.SERVICE, day, "").first { it.time == "11:00" }.isFree)
        val master = repository.getServiceManagers(vin, ServiceType.SERVICE, day, "11:00").first().id

        // The returned booking's id is what the later calls act on.
        val booked = repository.createPayment(vin, ServiceType.SERVICE, day, "11:00", master, "Стук в подвеске")
        assertFalse(repository.getServiceTimes(vin, ServiceType.SERVICE, day, master).first { it.time == "11:00" }.isFree)
        // execute turns the call's outcome into a RequestResult; booking a taken slot must give
        // ErrorResult with «Время уже занято», and the cast fails the test on any success.
        val taken = execute { repository.createPayment(vin, ServiceType.SERVICE, day, "11:00", master, "") } as RequestResult.ErrorResult
        assertEquals("Время уже занято", taken.text)
        assertEquals("Стук в подвеске", repository.fetchDocument(booked.id).note)

        // After this call with 15:00, the test expects 11:00 to be free again.
        repository.createServiceOrder(booked.id, day, "15:00", "", master)
        assertTrue(repository.getServiceTimes(vin, ServiceType.SERVICE, day, master).first { it.time == "11:00" }.isFree)
        // After this call, the test expects 15:00 to be free too.
        repository.authenticate(booked.id, "")
        assertTrue(repository.getServiceTimes(vin, ServiceType.SERVICE, day, master).first { it.time == "15:00" }.isFree)
    }
}
