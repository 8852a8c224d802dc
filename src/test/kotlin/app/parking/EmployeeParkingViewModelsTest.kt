/*
 * Holds awaitUntil, the polling helper that the parking tests share, and drives the staff's
 * parking view models and screens against a StandInServer applied around each test. The setup
 * replaces every repository singleton listed there with one built on the freshly signed-in app.
 * The view-model tests call handlers directly and poll state flows with awaitUntil. The
 * new-contract test hands each step's chosen ids and indexes to the next view model in a
 * hand-built SavedStateHandle. The screen tests host BlockPostFragment or the parking navigation
 * graph and wait through the Compose rule.
 */
package app.parking

import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import app.action.EmployeeParkingSubmitViewModel
import app.blockpost.BlockPostListState
import app.blockpost.BlockPostListViewModel
import app.blockpost.OpenBarrierDialogUIState
import app.blockpost.OpenBarrierDialogViewModel
import app.action.ParkingSubmitState
import app.actions.EmployeeParkingItemViewModel
import app.actions.ParkingUiState
import app.common.AppPreferences
import app.contract.ui.EmployeeParkingPlaceUIState
import app.contract.ui.EmployeeParkingPlaceViewModel
import app.domain.Address
import app.equipment.CreditViewModel
import app.equipment.EmployeeParkingAddVehicleUIState
import app.history.DrivewayHistoryState.HistoryEntries
import app.history.DrivewayHistoryViewModel
import app.norvatix.ui.ParkingClientState
import app.norvatix.ui.ParkingClientViewModel
import app.parking.edit.EditVehicleViewModel
import app.parking.edit.EmployeeParkingEditVehicleUIState
import app.repository.CacheRepositoryImpl
import app.repository.CachedServiceRepository
import app.repository.ClientRepositoryImpl
import app.repository.DataRepository
import app.repository.ParkingRepositoryImpl
import app.repository.SessionRepository
import app.ui.parking.EmployeeParkingPeriodUIState
import app.ui.parking.EmployeeParkingPeriodViewModel
import employee.parking.EmployeeParkingListUIState
import employee.parking.EmployeeParkingListViewModel
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.rememberNavController
import app.vehicle3.EmployeeParkingList
import app.vehicle3.parkingDestinations
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performImeAction
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextInputSelection
import androidx.compose.ui.test.performTextReplacement
import androidx.compose.ui.text.TextRange
import androidx.fragment.app.FragmentActivity
import app.blockpost.BlockPostFragment
import org.robolectric.Robolectric
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.server.SignedInApp
import stubs.server.StandInServer

/** Runs the main looper until [done] holds (the calls answer on OkHttp's threads). */
internal fun <T> awaitUntil(read: () -> T, done: (T) -> Boolean): T {
    // The deadline is checked only after done has failed, so a value that already passes is
    // returned even after the minute is up.
    val end = System.currentTimeMillis() + 60_000
    while (true) {
        // Idling first runs everything queued on the Robolectric main looper, so read sees the
        // effects that were posted there.
        shadowOf(Looper.getMainLooper()).idle()
        val value = read()
        if (done(value)) return value
        // check throws IllegalStateException with the last value read, which shows how far the
        // state got.
        check(System.currentTimeMillis() < end) { "gave up waiting, last: $value" }
        // The 20 ms pause gives the network threads time before the next round.
        Thread.sleep(20)
    }
}

/**
 * The staff's parking screens' view models against the stand-in: the employee parking from the contracts list to a
 * submitted contract, the checkpoint (barrier list, opening a barrier) and the pass history.
 */
@RunWith(RobolectricTestRunner::class)
class EmployeeParkingViewModelsTest {
    @get:Rule
    val standIn = StandInServer.Rule()

    @get:Rule
    val compose = createEmptyComposeRule()

    @Before
    fun signIn() {
        val app = SignedInApp.start(standIn.server)
        // Each test starts a new app, so the repositories are rebuilt on it; clearing
        // CachedServiceRepository stops an instance from an earlier test being reused.
        CacheRepositoryImpl.instance = CacheRepositoryImpl(app)
        ClientRepositoryImpl.instance = ClientRepositoryImpl()
        DataRepository.instance = DataRepository(app)
        SessionRepository.instance = SessionRepository(app, AppPreferences.instance)
        CachedServiceRepository.instance = null
    }

    @Test
    fun theContractListFiltersByStatusAndText() {
        val list = EmployeeParkingListViewModel()
        // Waits for the list to show these contracts (a reload may not have started when the state is first read).
        fun expect(vararg numbers: String) = awaitUntil({ list.uiState.value.loading }) { !it.loading && it.items.map { item -> item.number } == numbers.toList() }
        expect("П-0003", "П-0002", "П-0001")
        list.onFilterSelected(0)
        expect("П-0001")
        // Choosing the same filter a second time brings back the full list, so the filter toggles.
        list.onFilterSelected(0)
        expect("П-0003", "П-0002", "П-0001")
        // A surname padded with spaces still finds its single contract.
        list.onSearchApplied(" Кузнецова ")
        expect("П-0002")
        list.onItemClick(0)
        // The click index refers to the filtered list, whose only item is ct-002, not the first
        // item of the full list.
        assertEquals(EmployeeParkingListUIState.ParkingListEvent.NavigateToItem("ct-002"), list.uiState.value.event)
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
        // A number with no client leaves an empty result that shows the placeholder.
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
        // With no vehicle chosen, onNextClick sets no event.
        vehicles.onNextClick()
        assertNull(vehicles.uiState.value.event)
        vehicles.onItemClick(0)
        vehicles.onNextClick()
        assertEquals(EmployeeParkingAddVehicleUIState.Event.NavigateNext("pc-001", "pv-001"), vehicles.uiState.value.event)

        val period = EmployeeParkingPeriodViewModel(SavedStateHandle(mapOf("clientId" to "pc-001", "vehicleId" to "pv-001")))
        awaitUntil({ period.state.value }) { it.locationItems.isNotEmpty() }
        // Takes the first parking and the first period; the event then carries the chosen
        // parking's id.
        period.onParkingItemSelected(0)
        period.onPeriodItemClick(0)
        period.onNextClick()
        val next = period.state.value.event as EmployeeParkingPeriodUIState.Event.NavigateNext
        assertEquals("pk-001", next.locationId)

        val place = EmployeeParkingPlaceViewModel(SavedStateHandle(mapOf("clientId" to "pc-001", "vehicleId" to "pv-001", "locationId" to "pk-001", "period" to 0)))
        val rates = awaitUntil({ place.state.value }) { it.data != null }.data!!.rates
        assertEquals(listOf("A2", "A3"), rates[0].places)
        // Rate 0, place 1, which is A3 among that rate's places; the event carries both indexes,
        // and the submit step shows A3.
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
        // Reads the unpaid reservations back from the server by the client's surname; A3 there
        // proves that the submit reached the server.
        val contract = runBlocking { ParkingRepositoryImpl.getInstance().searchReservations(10, 0, "Соколов", Address.ReservationType.NOT_PAID) }.first()
        assertEquals("A3", contract.places)
    }

    @Test
    fun aVehicleIsAddedToAContract() {
        val vm = EditVehicleViewModel(SavedStateHandle(mapOf("id" to "ct-001")))
        val items = awaitUntil({ vm.state.value }) { it.items.isNotEmpty() }.items
        // The contract's own vehicle can't be added again.
        assertEquals(listOf(false, true), items.map { it.enabled })
        // Item 1 is the only enabled vehicle, since the contract's own vehicle is disabled.
        vm.onItemClick(1)
        vm.onNextClick()
        awaitUntil({ vm.state.value }) { !it.loading }
        assertEquals(EmployeeParkingEditVehicleUIState.EditVehicleEvent.Complete, vm.state.value.event)
        val contract = runBlocking { ParkingRepositoryImpl.getInstance().getReservation("ct-001", true) }
        // The contract lists its earlier vehicle first, then the added one.
        assertEquals(listOf("pv-001", "pv-002"), contract.rates.map { it.guid })
    }

    /** The barrier the list offers at [group]/[index], as the list hands it to the open dialog. */
    private fun barrier(list: BlockPostListViewModel, group: Int, index: Int): BlockPostListState.Event.OpenDialogEvent {
        // Indexes a group first and then a barrier within it, as the list's items are nested.
        list.onBarrierClick(group, index)
        // The cast throws ClassCastException if the click set any other event.
        return list.uiState.value.event as BlockPostListState.Event.OpenDialogEvent
    }

    private fun open(barrier: BlockPostListState.Event.OpenDialogEvent): OpenBarrierDialogUIState {
        // The dialog gets the barrier's id and its route, under the keys "id" and "number".
        val dialog = OpenBarrierDialogViewModel(SavedStateHandle(mapOf("id" to barrier.id, "number" to barrier.route)))
        dialog.onOpenClick()
        return awaitUntil({ dialog.state.value }) { !it.loading }
    }

    @Test
    fun anOpenedBarrierSpendsADayPassAndShowsInTheHistory() {
        val list = BlockPostListViewModel()
        val items = awaitUntil({ list.uiState.value }) { !it.loading }.items
        assertEquals(listOf("Парковка", "Кудрово", "Служебные"), items.map { it.title })
        assertEquals(listOf("Въезд на парковку", "Выезд с парковки"), items[0].barrierItems.map { it.title.text })

        // showAnimation true marks an opening that succeeded.
        assertEquals(true, open(barrier(list, 0, 0)).showAnimation)

        val history = DrivewayHistoryViewModel()
        val entries = awaitUntil({ history.uiState.value }) { !it.pageState.loading && it.pageState.items.isNotEmpty() }
        // The day-pass count is compared as the text the state holds.
        assertEquals("1", entries.drivewayInfo!!.dayPass)
        // The history starts with a header, and its first real row follows at index 1.
        assertEquals(HistoryEntries.HistoryHeader("Сегодня"), entries.pageState.items[0])
        val row = entries.pageState.items[1] as HistoryEntries.HistoryRow
        assertEquals("Улица" to "Парковка", row.from to row.to)
    }

    @Test
    fun aPaidBarrierWithNoPassesLeftIsRefused() {
        val list = BlockPostListViewModel()
        awaitUntil({ list.uiState.value }) { !it.loading }
        val entry = barrier(list, 0, 0)
        // The seeded client holds two day passes and no perpetual one.
        repeat(2) { assertEquals(true, open(entry).showAnimation) }
        val refused = open(entry)
        assertEquals(false, refused.showAnimation)
        assertEquals(OpenBarrierDialogUIState.BarrierDialog.Message("Недостаточно проездов"), refused.dialog)
    }

    @Test
    fun theCheckpointScreenOpensATappedBarrier() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, BlockPostFragment()).commitNow()
        // Waits for the barrier list to load before tapping it.
        compose.waitUntil(60_000) { compose.onAllNodesWithText("Въезд на парковку").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("Въезд на парковку").performClick()
        compose.onNodeWithText("Номер шлагбаума").assertExists()
        compose.onNodeWithText("ОТКРЫТЬ").performClick()
        // After the success animation the dialog closes, back on the list.
        compose.waitUntil(60_000) { compose.onAllNodesWithText("Номер шлагбаума").fetchSemanticsNodes().isEmpty() }
        compose.waitUntil(60_000) { compose.onAllNodesWithText("Въезд на парковку").fetchSemanticsNodes().isNotEmpty() }
    }

    /** The contracts list as the parking graph opens it, once the contracts show (the newest first). */
    private fun openParkingGraph() {
        // A bare ComponentActivity hosts the NavHost, starting at EmployeeParkingList, with the
        // screens that parkingDestinations registers.
        Robolectric.buildActivity(ComponentActivity::class.java).setup().get().setContent {
            val navController = rememberNavController()
            NavHost(navController, startDestination = EmployeeParkingList) { parkingDestinations(navController) }
        }
        waitFor("П-0003")
    }

    /**
     * A substring match, so a number that is part of a longer text also counts.
     */
    private fun waitFor(text: String) = compose.waitUntil(60_000) { compose.onAllNodesWithText(text, substring = true).fetchSemanticsNodes().isNotEmpty() }

    @Test
    fun theParkingGraphOpensAContractFromTheList() {
        openParkingGraph()
        // The card's title joins the contract number with the parking's name.
        compose.onNodeWithText("П-0003").performClick()
        compose.waitUntil(60_000) { compose.onAllNodesWithText("П-0003 Паркинг на Лесной").fetchSemanticsNodes().isNotEmpty() }
    }

    @Test
    fun theListsSearchFindsAContract() {
        openParkingGraph()
        compose.onNodeWithContentDescription("Поиск").performClick()
        // hasSetTextAction finds the one editable field; performTextReplacement sets its whole
        // text and performImeAction submits it.
        compose.onNode(hasSetTextAction()).performTextReplacement("Кузнецова")
        compose.onNode(hasSetTextAction()).performImeAction()
        compose.waitUntil(60_000) {
            // Waits until the non-matching contract has gone and the matching one remains.
            compose.onAllNodesWithText("П-0003").fetchSemanticsNodes().isEmpty() && compose.onAllNodesWithText("П-0002").fetchSemanticsNodes().isNotEmpty()
        }
    }

    @Test
    fun theClientSearchShowsTheChosenTypeAndTheTypedTextAndFindsTheClient() {
        openParkingGraph()
        compose.onNodeWithText("Новый договор").performClick()
        waitFor("Поиск контрагента")
        // The type's list opens from the chosen one, «Телефон».
        listOf("Телефон", "ФИО").forEach { compose.onNodeWithText(it).performClick() }
        compose.onNode(hasSetTextAction()).performTextReplacement("Соколов")
        // The field keeps the typed text, and the type label now shows «ФИО».
        compose.onNode(hasSetTextAction() and hasText("Соколов")).assertExists()
        compose.onNodeWithText("ФИО").assertExists()
        compose.onNode(hasSetTextAction()).performImeAction()
        waitFor("Соколов Андрей Викторович")
    }

    @Test
    fun theClientSearchTextIsEditedWhereTheCursorStands() {
        openParkingGraph()
        compose.onNodeWithText("Новый договор").performClick()
        waitFor("Поиск контрагента")
        listOf("Телефон", "ФИО").forEach { compose.onNodeWithText(it).performClick() }
        compose.onNode(hasSetTextAction()).performTextReplacement("Соклов")
        // A collapsed selection at offset 3 puts the cursor inside the misspelt word.
        compose.onNode(hasSetTextAction()).performTextInputSelection(TextRange(3))
        // The inserted letter yields the expected surname only if it goes in at the cursor, not at
        // the end.
        compose.onNode(hasSetTextAction()).performTextInput("о")
        compose.onNode(hasSetTextAction() and hasText("Соколов")).assertExists()
    }
}
