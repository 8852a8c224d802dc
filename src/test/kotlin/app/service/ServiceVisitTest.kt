/*
 * Tests the car-service booking at two levels against the StandInServer. View models are built
 * from SavedStateHandle maps and driven by their public calls, while UpcomingCarServiceFragment is
 * hosted in a Robolectric FragmentActivity and driven through Compose semantics. setUp makes
 * Dispatchers.Main unconfined, signs in and installs a new OrderRepository.instance, which the
 * tests then read to confirm what the server kept. The fragment tests reset Main first so their UI
 * runs on the looper, and they poll with waitUntil rather than asserting at once.
 */
package app.service

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isDialog
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.SavedStateHandle
import app.common.DateFormats
import app.common.RequestResult
import app.common.parseDate
import app.common.execute
import app.functions.ServiceDateManagerUIState
import app.functions.ServiceDateTimeViewModel
import app.repository.OrderRepository
import app.service.booking.UpcomingCarServiceUIState
import app.service.booking.UpcomingCarServiceViewModel
import app.service.booking.UpcomingCarServiceFragment
import compose.ServiceCommentUIState
import compose.ServiceCommentViewModel
import garage.waitUntil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.test.resetMain
import kotlinx.coroutines.test.setMain
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.ClassRule
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import ru.zennetix.domain.ServiceType
import stubs.server.StandInServer
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * Booking a car service: the comment step, then the date, time and master step, book the visit with the comment (the
 * booking); the seeded visit shows its time, car and master, and cancelling it goes back and removes it.
 */
@OptIn(ExperimentalCoroutinesApi::class)
@RunWith(RobolectricTestRunner::class)
class ServiceVisitTest {
    /**
     * One server for all tests in the class, as a static class rule.
     */
    companion object {
        @get:ClassRule
        @JvmStatic
        val standIn = StandInServer.Rule()
    }

    @get:Rule
    val compose = createEmptyComposeRule()

    /**
     * The car the comment and date view models book for, and whose free times are checked at the
     * end.
     */
    private val vin = "Z94CT41DBLR555777"

    @Before
    fun setUp() {
        // With an unconfined Main, a view model's launches run inline until they first suspend, so
        // the view-model tests need no looper pumping.
        Dispatchers.setMain(Dispatchers.Unconfined)
        garage.signIn(standIn)
        // Each test gets its own repository instance; the tests read it back through instance!!.
        OrderRepository.instance = OrderRepository()
    }

    /**
     * Undoes setMain after every test, including those that already reset it.
     */
    @After
    fun tearDown() = Dispatchers.resetMain()

    @Test
    fun aVisitThatIsGoneShowsItsErrorAndClosingItLeaves() {
        // The view model takes the visit id under "id"; for "SR-000" it is expected to show the
        // dialog Error("Запись не найдена").
        val viewModel = UpcomingCarServiceViewModel(SavedStateHandle(mapOf("id" to "SR-000")))
        waitUntil { viewModel.uiState.value.dialog != null }
        assertEquals(UpcomingCarServiceUIState.Dialog.Error("Запись не найдена"), viewModel.uiState.value.dialog)
        // Dismissing that error must set the GoBack(false) event.
        viewModel.dismissError()
        assertEquals(UpcomingCarServiceUIState.Event.GoBack(false), viewModel.uiState.value.event)
    }

    @Test
    fun theVisitIsShownAndCancelled() {
        // Fragment tests run the UI on the real Main dispatcher, undoing setUp's Unconfined.
        Dispatchers.resetMain()
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // The fragment gets the visit id under "upcoming_service_id", not the "id" key the view
        // model test uses.
        val fragment = UpcomingCarServiceFragment().apply { arguments = bundleOf("upcoming_service_id" to "SR-701") }
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        // The master's name showing means the visit has loaded.
        waitUntil { compose.onAllNodesWithText("Волков Сергей").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("Плановое ТО, замена масла").assertExists()
        compose.onNodeWithText("10:00").assertExists()

        compose.onNodeWithText("Отменить запись").performClick()
        // The question is a dialog window: its button is picked by its dialog, as roots come in no fixed order.
        val confirm = hasText("Отменить запись") and hasAnyAncestor(isDialog())
        waitUntil { compose.onAllNodes(confirm).fetchSemanticsNodes().isNotEmpty() }
        compose.onNode(confirm).performClick()
        // The cancel's answer goes back through a recomposition (its GoBack effect), which runs when the rule idles Compose.
        waitUntil { compose.waitForIdle(); activity.isFinishing }
        // Once cancelled, fetching SR-701 must give ErrorResult.
        assertTrue(runBlocking { execute { OrderRepository.instance!!.fetchDocument("SR-701") } } is RequestResult.ErrorResult)
    }

    /** The visit's «перенести», a new slot and «Отлично» move the visit and end back on it, once. */
    @Test
    fun aRescheduledVisitEndsBackOnTheVisitAtItsNewTime() {
        Dispatchers.resetMain()
        // The visit's date_time before the move, to compare with the value afterwards.
        val booked = runBlocking { OrderRepository.instance!!.fetchDocument("SR-702") }.date_time
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = UpcomingCarServiceFragment().apply { arguments = bundleOf("upcoming_service_id" to "SR-702") }
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        // Unmerged tree so text inside merged clickable rows is matched on its own node, by
        // substring.
        fun shown(text: String) = compose.onAllNodes(hasText(text, substring = true), useUnmergedTree = true).fetchSemanticsNodes().isNotEmpty()
        // Taps the first match; runCatching ignores a node that cannot be scrolled to, and the
        // click is made either way.
        fun tap(text: String) = compose.onAllNodes(hasText(text, substring = true), useUnmergedTree = true)[0].apply { runCatching { performScrollTo() } }.performClick()
        waitUntil { shown("перенести") }
        tap("перенести")
        // Taps the first free day, then the first free time.
        compose.pickFirstFreeSlot()
        waitUntil { shown("Свободные мастера") }
        tap("мастер-консультант")
        tap("Продолжить")
        waitUntil { shown("Отлично") }
        tap("Отлично")
        // Back on the visit means «Отменить запись» shows while the date step's «Выберите дату и
        // время» is gone.
        waitUntil { shown("Отменить запись") && !shown("Выберите дату и время") }
        val moved = runBlocking { OrderRepository.instance!!.fetchDocument("SR-702") }.date_time
        // The server must hold a new date_time for SR-702.
        assertNotEquals(booked, moved)
        val at = moved.parseDate()
        // The new time must show both in DateFormats.dateTimeFormat and as HH:mm.
        waitUntil { shown(DateFormats.dateTimeFormat.format(at)) && shown(SimpleDateFormat("HH:mm", Locale.ROOT).format(at)) }
    }

    @Test
    fun theCommentAndTheChosenSlotMakeTheVisit() {
        // Tip 1 is appended to the typed text on a new line, giving "Стук в подвеске\nДиагностика"
        // in NavigateNext.
        val comment = ServiceCommentViewModel(SavedStateHandle(mapOf("type" to ServiceType.SERVICE, "vin" to vin, "analytics" to "")))
        comment.onTextChanged("Стук в подвеске")
        comment.onTipClicked(1)
        comment.onNextClick()
        val next = comment.state.value.event as ServiceCommentUIState.ServiceCommentEvent.NavigateNext
        assertEquals("Стук в подвеске\nДиагностика", next.comment)

        // The date step gets the type, VIN and comment the comment step passed on.
        val date = ServiceDateTimeViewModel(SavedStateHandle(mapOf("type" to next.type, "vin" to next.vin, "analytics" to "", "comment" to next.comment)))
        waitUntil { date.uiState.value.calendarModel != null }
        // Walks pages, then weeks, for the first enabled day and returns its (page, week, day)
        // indices; for example, if only week 1's third day on page 0 is enabled, that gives (0, 1,
        // 2). firstNotNullOf throws when no day is enabled.
        val (page, week, index) = date.uiState.value.calendarModel!!.pages.withIndex().firstNotNullOf { (p, pg) ->
            pg.weeks.withIndex().firstNotNullOfOrNull { (w, days) -> days.indexOfFirst { it.enabled }.takeIf { it >= 0 }?.let { Triple(p, w, it) } }
        }
        date.onDayItemSelected(page, week, index)
        waitUntil { date.uiState.value.availableTimeModel != null }
        // Row 0, column 0 of the free times.
        date.onTimeItemSelected(0, 0)
        waitUntil { date.uiState.value.managerListModel != null }
        // With no master chosen yet, «next» must raise no dialog.
        date.onNextClick()
        assertEquals(null, date.uiState.value.dialog)
        date.onManagerItemClick(0)
        // With master 0 chosen, «next» books the visit and the dialog turns Success.
        date.onNextClick()
        waitUntil { date.uiState.value.dialog != null }
        assertEquals(ServiceDateManagerUIState.Notice.Success, date.uiState.value.dialog)

        // The chosen day in dd.MM.yyyy, the form getServiceTimes is given here.
        val day = date.currentDate!!.let { java.text.SimpleDateFormat("dd.MM.yyyy", java.util.Locale.ROOT).format(it) }
        val time = date.uiState.value.availableTimeModel!!.time[0][0]
        val master = date.uiState.value.managerListModel!!.managers[0].id
        // The booked time must now be taken for that master.
        assertFalse(runBlocking { OrderRepository.instance!!.getServiceTimes(vin, ServiceType.SERVICE, day, master) }.first { it.time == time }.isFree)
    }
}
