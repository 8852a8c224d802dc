package app.contacts

import app.domain.Region
import app.repository.RegionSelectionStore
import app.util.displayName
import garage.waitUntil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.test.resetMain
import kotlinx.coroutines.test.setMain
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.server.StandInServer

/** K1: the dealers, contact data and routes of the client's region; choosing the other region shows its own. */
@OptIn(ExperimentalCoroutinesApi::class)
@RunWith(RobolectricTestRunner::class)
class ContactsViewModelTest {
    companion object {
        @get:ClassRule
        @JvmStatic
        val standIn = StandInServer.Rule()
    }

    @After
    fun tearDown() = Dispatchers.resetMain()

    @Test
    fun theRegionsDealersAndRoutesAreShown() {
        Dispatchers.setMain(Dispatchers.Unconfined)
        garage.signIn(standIn)
        RegionSelectionStore.instance = RegionSelectionStore()
        val viewModel = ContactsViewModel()
        waitUntil { !viewModel.uiState.value.loading }
        val spb = viewModel.uiState.value
        assertEquals(Region.SPB.displayName(), spb.region)
        assertEquals(listOf("Контакты", "Как проехать"), spb.pages.map { it.title })
        assertEquals(5, (spb.pages[0] as ContactsState.Section.Contact).items.size)

        runBlocking { RegionSelectionStore.instance!!.saveState(Region.LO) }
        waitUntil { (viewModel.uiState.value.pages[0] as ContactsState.Section.Contact).items.size == 1 && !viewModel.uiState.value.loading }
        val lo = viewModel.uiState.value
        assertEquals(listOf(DealerDirectory.mozhaysk), (lo.pages[0] as ContactsState.Section.Contact).items)
        assertEquals(Region.LO.displayName(), lo.region)
        assertEquals(2, (lo.pages[1] as ContactsState.Section.Driveway).items.size)
    }
}
