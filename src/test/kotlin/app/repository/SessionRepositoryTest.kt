package app.repository

import app.common.AppPreferences
import app.domain.AuthStatus
import app.domain.Bonuses
import app.domain.Region
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.server.SignedInApp
import stubs.server.StandInServer

/** The signed-in client's status, card and bonuses (the main screen's data) from the old API through SessionRepository. */
@RunWith(RobolectricTestRunner::class)
class SessionRepositoryTest {
    companion object {
        @get:ClassRule
        @JvmStatic
        val standIn = StandInServer.Rule()
    }

    private lateinit var repository: SessionRepository

    @Before
    fun signIn() {
        repository = SessionRepository(SignedInApp.start(standIn.server), AppPreferences.instance)
    }

    @Test
    fun theClientsStatusCardAndBonusesCome() = runBlocking {
        assertEquals(AuthStatus.REGISTERED, repository.refreshAuthState(true))
        assertEquals("Петров Иван Сергеевич", repository.fetchAuthToken(true).name)
        assertEquals("Иван", AppPreferences.instance.userName)
        // In kopecks, rounded down to whole roubles: 1500.75 shows as 1500.
        assertEquals(Bonuses(150000, 30000), repository.fetchPrices())
    }

    @Test
    fun theRegionChosenIsKeptByTheServer() = runBlocking {
        val store = RegionSelectionStore()
        assertEquals(Region.SPB, store.loadState(true))
        store.saveState(Region.LO)
        assertEquals(Region.LO, RegionSelectionStore().loadState(true))
        // A region set on the store and then saved is what its cache gives afterwards.
        store.state = Region.SPB
        store.saveState(Region.SPB)
        assertEquals(Region.SPB, store.loadState(false))
    }
}
