/*
 * Runs CarRepositoryImpl's test-drive calls in sequence against the StandInServer rule's server:
 * list brands, book an Octavia, move the booking by its numb and delete it. Each step relies on
 * the one before, so the order can't change. The last step wraps the fetch in execute, which turns
 * the failed request into a RequestResult.ErrorResult that can be inspected instead of thrown.
 */
package app.testdrive

import app.common.RequestResult
import app.common.execute
import app.repository.CarRepositoryImpl
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.server.StandInServer

/** Booking a test drive through the old API: brands, models, booking, moving and cancelling the visit. */
@RunWith(RobolectricTestRunner::class)
class TestDriveRepositoryTest {
    companion object {
        @get:ClassRule
        @JvmStatic
        val standIn = StandInServer.Rule()
    }

    private val repository = CarRepositoryImpl()

    @Before
    fun signIn() = garage.signIn(standIn)

    @Test
    fun aBookedTestDriveCanBeMovedAndCancelled() = runBlocking {
        assertEquals(listOf("KIA", "SKODA"), repository.fetchFeed().map { it.marka })
        val octavia = repository.getModels("SKODA").first { it.model == "Octavia" }
        repository.createTestDrive("Octavia", "SKODA", octavia.vin, "2030-05-14", "11:00:00")
        val booked = repository.fetchManager().single { it.model == "Octavia" }
        // The booking is sent as an ISO date and a time with seconds, but read back as dd.MM.yyyy
        // and HH:mm: 2030-05-14 and 11:00:00 become 14.05.2030 and 11:00.
        assertEquals("14.05.2030" to "11:00", booked.date to booked.time)

        repository.updateTestDrive(booked.numb, octavia.vin, "2030-05-15", "12:30:00")
        // fetchDocument reports date and time with seconds in one field, unlike fetchManager's
        // separate date and time.
        assertEquals("15.05.2030 12:30:00", repository.fetchDocument(booked.numb).time)

        repository.deleteDocument(booked.numb)
        val gone = execute { repository.fetchDocument(booked.numb) } as RequestResult.ErrorResult
        assertEquals("Запись не найдена", gone.text)
    }
}
