/*
 * Drives the notification list screen under Robolectric against the server that the class rule's
 * StandInServer shares among all tests. The screen is either set straight into a bare
 * FragmentActivity or reached through MainFragment's bell. show signs in with a uid, clears the
 * remote source instance and hosts the screen, then returns its view model so tests can read its
 * state. until pumps the main looper and Compose until a condition holds or 60 seconds pass. Each
 * test signs in before the screen exists and checks both the view model's state and the semantics
 * tree.
 */
package app.screens

import android.app.Application
import androidx.activity.compose.setContent
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.performScrollToIndex
import androidx.fragment.app.FragmentActivity
import app.repository.BroadcastRegistry
import app.repository.NotificationRemoteSourceImpl
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import android.os.Looper
import org.robolectric.Shadows.shadowOf
import org.junit.Before
import org.junit.ClassRule
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import ui.main.MainFragment
import stubs.server.SignedInApp
import stubs.server.StandInServer

/** The notification list from the stand-in (and from the home tab's bell): first page, next page, a notification opened, read all. */
@RunWith(RobolectricTestRunner::class)
class NotificationListTest {
    companion object {
        @get:ClassRule
        @JvmStatic
        val standIn = StandInServer.Rule()
    }

    /**
     * The empty rule owns no activity; it finds the compositions that the tests set into
     * activities they build themselves.
     */
    @get:Rule
    val compose = createEmptyComposeRule()

    /**
     * A null uid starts the app signed out, as signedOutShowsAnErrorToRetry needs; navigateBack
     * defaults to doing nothing.
     */
    private fun show(uid: String?, navigateBack: () -> Unit = {}): NotificationListViewModel {
        val app: Application = SignedInApp.start(standIn.server, uid)
        // Set before the view model is made, as theHomeBellOpensTheList does too.
        BroadcastRegistry.context = app
        // Clears the shared instance that an earlier test in the same JVM may have left, before
        // this test's view model exists.
        NotificationRemoteSourceImpl.instance = null
        // The view model is made here rather than inside setContent so the same object is both
        // shown and returned for state checks.
        val viewModel = NotificationListViewModel()
        Robolectric.buildActivity(FragmentActivity::class.java).setup().get().setContent {
            NotificationListScreen(navigateBack = navigateBack, viewModel = viewModel)
        }
        return viewModel
    }

    /** Runs the main looper until [done] holds (the view model loads on the main dispatcher, the stand-in answers on its threads). */
    private fun until(done: () -> Boolean) {
        // Wall-clock deadline of 60 seconds, so a load that never comes fails the test instead of
        // hanging it.
        val end = System.currentTimeMillis() + 60_000
        // Each turn runs work posted to the main looper (the view model's coroutines), lets
        // Compose settle, and sleeps 20 ms so the server's threads can answer.
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            compose.waitForIdle()
            Thread.sleep(20)
        }
        // Checked again after the loop, so running out of time fails with "timed out" rather than
        // returning quietly.
        assertTrue("timed out", done())
    }

    /**
     * fetchSemanticsNodes on a node list does not throw when nothing matches, so it can be polled;
     * substring = true matches text inside longer rows.
     */
    private fun waitFor(text: String) = until { compose.onAllNodesWithText(text, substring = true).fetchSemanticsNodes().isNotEmpty() }

    /** The first page with its times (the seeded 12:00 one too), the next page, read all while unread ones are listed, one opened, and the back arrow. */
    @Test
    fun pagesReadAllOpenOneAndGoBack() {
        // Counts navigateBack calls; the back arrow must call it exactly once.
        var backs = 0
        val viewModel = show("c-1001") { backs++ }
        // This title shows once the first page has loaded.
        waitFor("Ваш автомобиль готов к выдаче")
        compose.onNodeWithText("Уведомления").assertExists()
        // The first page holds 10 items, one of them with the seeded 12:00 date.
        assertEquals(10, viewModel.state.value.pageState.items.size)
        assertTrue(viewModel.state.value.pageState.items.any { it.date == "2026-12-12 12:00:00" })

        // Scrolling to index 9, the first page's last item, loads the next page; 12 items then
        // means that page brought 2.
        compose.onNode(hasScrollAction()).performScrollToIndex(9)
        until { viewModel.state.value.pageState.items.size == 12 }

        compose.onNodeWithContentDescription("Прочитать все").performClick()
        // Read all must clear isUnread on every item and hasUnread on the state.
        until { viewModel.state.value.pageState.items.none { it.isUnread } }
        assertFalse(viewModel.state.value.hasUnread)

        // Scrolls to index 3 first so the reminder row is composed before it is clicked.
        compose.onNode(hasScrollAction()).performScrollToIndex(3)
        compose.onNodeWithText("Напоминаем о записи", substring = true).performClick()
        // «Закрыть» appears with the opened notification's dialog, titled «Уведомление».
        waitFor("Закрыть")
        compose.onNodeWithText("Уведомление").assertExists()
        compose.onNodeWithText("Закрыть").performClick()
        // The dialog counts as closed only when no «Закрыть» node is left.
        until { compose.onAllNodesWithText("Закрыть").fetchSemanticsNodes().isEmpty() }

        compose.onNodeWithContentDescription("Назад").performClick()
        // The click's callback runs on the main thread, so the counter is polled until it reaches
        // 1.
        until { backs == 1 }
    }

    /** The home tab's bell opens the list (MainFragment's route "notifications"). */
    @Test
    fun theHomeBellOpensTheList() {
        // Same sign-in and reset as show, but the list is reached from MainFragment instead of
        // being set directly.
        BroadcastRegistry.context = SignedInApp.start(standIn.server, "c-1001")
        NotificationRemoteSourceImpl.instance = null
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // commitNow attaches the fragment and its view before the bell is looked for.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, MainFragment()).commitNow()
        // The bell is found by its content description «Уведомления»; the list's title uses the
        // same word as text.
        until { compose.onAllNodesWithContentDescription("Уведомления").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithContentDescription("Уведомления").performClick()
        waitFor("Ваш автомобиль готов к выдаче")
    }

    @Test
    fun signedOutShowsAnErrorToRetry() {
        // Signed out, the list shows «Повторить» to retry.
        show(null)
        waitFor("Повторить")
    }
}
