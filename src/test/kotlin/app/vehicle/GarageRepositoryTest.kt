/*
 * Calls RemoteRepository against the StandInServer rule's server and checks the server's state
 * after each call, so the steps of a test depend on those before. As the assertions show,
 * setNotifications(true) returns the garage's cars and moto lists. checkStatus decodes a VIN, and
 * saveDocument followed by sendSms decodes a photo. fetchPage and updateStatus add a decoded
 * vehicle. requestCode moves a vehicle into loadAll's archive list and loadIcon takes it out
 * again. Failures go through execute, which turns them into a RequestResult.ErrorResult whose text
 * is checked by substring.
 */
package app.vehicle

import app.common.RequestResult
import app.common.execute
import app.repository.RemoteRepository
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.server.StandInServer
import java.io.File

/** The garage's data source against the stand-in: the list, adding by VIN and by a document photo, the archive. */
@RunWith(RobolectricTestRunner::class)
class GarageRepositoryTest {
    companion object {
        @get:ClassRule
        @JvmStatic
        val standIn = StandInServer.Rule()
    }

    private val repository = RemoteRepository()

    @Before
    fun signIn() = garage.signIn(standIn)

    @Test
    fun aVinAddsItsVehicleOnceAndTheArchiveMovesIt() = runBlocking {
        // Two seeded cars before anything is added.
        assertEquals(listOf("Rio", "Solaris"), repository.setNotifications(true).cars.map { it.model })
        val decoded = repository.checkStatus("XW8ZZZ61ZJG000999")
        assertEquals("Skoda" to "Rapid", decoded.brand to decoded.model)
        // fetchPage returns the new vehicle's id, used below to move it into and out of the
        // archive.
        val id = repository.fetchPage(decoded.vin, 12000)
        // The added Rapid comes last, after the seeded cars.
        assertEquals(listOf("Rio", "Solaris", "Rapid"), repository.setNotifications(true).cars.map { it.model })
        // The same car again is refused, and so is one another client holds.
        assertTrue((execute { repository.fetchPage(decoded.vin, 12000) } as RequestResult.ErrorResult).text.contains("уже есть"))
        assertTrue((execute { repository.fetchPage("JTNB23HK903000111", 0) } as RequestResult.ErrorResult).text.contains("дубл"))

        repository.requestCode(id)
        // After requestCode the Rapid sits in loadAll's list beside the already archived Octavia.
        assertEquals(listOf("Skoda Octavia", "Skoda Rapid"), repository.loadAll().map { it.model })
        repository.loadIcon(id)
        // loadIcon takes it back out of that list, leaving only the Octavia.
        assertEquals(listOf("Skoda Octavia"), repository.loadAll().map { it.model })
    }

    @Test
    fun aDocumentPhotoDecodesToTheVinWrittenInIt() = runBlocking {
        // The file holds plain text with a VIN, not image data; the decoded Honda shows the VIN is
        // read from the uploaded content.
        val photo = File.createTempFile("sts", ".jpg").apply { writeText("СТС 78 00 VIN JH2RC5006LK200333") }
        val decoded = repository.sendSms(repository.saveDocument(photo.absolutePath))
        assertEquals("Honda CB650R", "${decoded.brand} ${decoded.model}")
        // decoded.id is set after a successful decode; updateStatus adds the bike after the seeded
        // MT-07 in the moto list.
        repository.updateStatus(decoded.id!!, 500)
        assertEquals(listOf("MT-07", "CB650R"), repository.setNotifications(true).moto.map { it.model })

        val blank = File.createTempFile("blank", ".jpg").apply { writeText("no number here") }
        val error = execute { repository.sendSms(repository.saveDocument(blank.absolutePath)) } as RequestResult.ErrorResult
        // Text with no VIN fails with the #decoding# marker in its message, as does an unknown VIN
        // in the next test.
        assertTrue(error.text.contains("#decoding#"))
    }

    @Test
    fun aVinNobodyKnowsIsNotDecoded() = runBlocking {
        assertTrue((execute { repository.checkStatus("AAAAAAAAAAAAAAAAA") } as RequestResult.ErrorResult).text.contains("#decoding#"))
    }
}
