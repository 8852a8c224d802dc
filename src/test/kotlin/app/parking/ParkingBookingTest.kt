/*
 * Runs the parking repository's steps end to end against a StandInServer rule that is restarted
 * for each test, after signIn installs app-wide singletons and a session for client c-1001. The
 * first test finds a client by phone, reads a lot's free places, books one, finds it among unpaid
 * reservations and checks that a repeat booking is refused. The second builds a prolongation from
 * contract ct-001, books it, and checks that a reservation in the lot's last period cannot be
 * prolonged. Suspending calls run inside runBlocking, and execute wraps each call expected to fail
 * so its error can be read as RequestResult.ErrorResult.
 */
package app.parking

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import app.auth.Session
import app.common.AppPreferences
import app.common.execute
import app.common.RequestResult
import app.domain.Address
import app.domain.FlowEvent
import app.domain.ParkingCopyDataUseCase
import app.domain.ParkingPeriodRepository
import app.domain.SearchType
import app.navhost.NetworkClients
import app.repository.ApiRequests
import app.repository.BiometricTokenStore
import app.repository.ClientRepositoryImpl
import app.repository.ParkingRepositoryImpl
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.server.StandInServer

/** The employee parking's data steps (client search, lots and places, booking, prolongation) against the stand-in. */
@RunWith(RobolectricTestRunner::class)
class ParkingBookingTest {
    /** A fresh stand-in for each test (what one test books must not be in the next one's answers). */
    @get:Rule
    val standIn = StandInServer.Rule()

    private val repository = ParkingRepositoryImpl.getInstance()

    @Before
    fun signIn() {
        // Each singleton gets a new instance in every test, so none keeps an earlier test's state.
        val app = ApplicationProvider.getApplicationContext<Application>()
        AppPreferences.instance = AppPreferences(app)
        BiometricTokenStore.instance = BiometricTokenStore(app)
        NetworkClients.instance = NetworkClients(app)
        // The token registry issues tokens for a seeded client; the !! fails the set-up if uid
        // c-1001 is not seeded.
        val tokens = standIn.server.tokens.issue(standIn.server.clients.byUid("c-1001")!!)
        ApiRequests.setSession(Session(Session.Tokens(tokens.get("bearer").asString, tokens.get("refresh").asString)))
        ClientRepositoryImpl.instance = ClientRepositoryImpl()
    }

    @Test
    fun aNewContractTakesItsPlaceOnce() = runBlocking {
        // The assertion below also fails if a second client matches, because the whole list of
        // names is compared.
        val found = ClientRepositoryImpl.instance!!.request(SearchType.PHONE, "+79161112233", 0, 15)
        assertEquals(listOf("Соколов Андрей Викторович"), found.map { it.name })
        // first with a predicate throws if no lot has that name. Only the first period's first
        // rate is checked below.
        val lot = ParkingPeriodRepository().loadPeriod("pc-001", "pv-001").parkingPlaces.first { it.name == "Паркинг на Лесной" }
        // A1 is taken in January by the seeded contract П-0001.
        assertEquals(listOf("A2", "A3"), lot.periods[0].rates[0].placeFeatures.map { it.name })

        // The zeros pick first entries, so the place booked is A2, the first of the free places
        // [A2, A3] checked above.
        val booking = FlowEvent().createParking("pc-001", "pv-001", lot.guid, 0, 0, 0)
        repository.submitBooking(booking)

        val created = repository.searchReservations(10, 0, "Соколов", Address.ReservationType.NOT_PAID)
        assertEquals("A2", created.single().places)
        assertTrue(created.single().unpaid)
        // The same booking object is sent again. execute turns the refusal into a result instead
        // of letting it throw.
        val again = execute { repository.submitBooking(booking) }
        assertEquals("Место уже занято", (again as RequestResult.ErrorResult).text)
    }

    @Test
    fun aProlongationBooksTheNextPeriodOfTheSamePlace() = runBlocking {
        val next = ParkingCopyDataUseCase().loadParking("ct-001", prolong = true)
        assertEquals("Февраль 2027", next.schedule.title)
        // The prolongation keeps the contract's place, tariff and parking and moves only to the
        // next period.
        assertEquals(listOf("pl-001", "rt-001", "pk-001"), listOf(next.place.guid, next.tariff.guid, next.parking.guid))
        repository.submitBooking(next)
        assertEquals("A1", repository.searchReservations(10, 0, "П-000", Address.ReservationType.NOT_PAID).first().places)
        // The lot's last period has no next one.
        val last = execute { ParkingCopyDataUseCase().loadParking(repository.searchReservations(10, 0, "", null).first().id, true) }
        // The first reservation returned with an empty query and no type filter is expected to lie
        // in the lot's last period, so prolonging it fails.
        assertEquals("Нет следующего периода для продления", (last as RequestResult.ErrorResult).text)
    }
}
