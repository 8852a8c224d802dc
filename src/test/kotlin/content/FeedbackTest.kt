/*
 * Drives the report screen and its FeedbackViewModel inside a plain activity, with the Compose
 * rule reaching the content that showScreen or setContent put there. Each test first waits on the
 * view model's state until data shows and loading has ended, then acts on nodes found by text,
 * content description or text-input action. The results are read from the notes held by the
 * server's content area, the view model's comment, a back counter, or the intents the activity
 * started. The repository's refusal of a blank description is checked by calling it directly,
 * outside the screen.
 */
package content

import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextInputSelection
import androidx.compose.ui.text.TextRange
import android.content.Intent
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import app.repository.FeedbackRepositoryImpl
import feedback.FeedbackViewModel
import feedback.ReportScreen
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** The report screen sends a report with the chosen category; an empty one is refused. */
class FeedbackTest : ContentTest() {
    /**
     * createEmptyComposeRule starts no content of its own; it finds the compose hierarchy that the
     * Robolectric activity hosts.
     */
    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun aReportGoesWithItsCategoryAndAnEmptyOneIsRefused() {
        val viewModel = FeedbackViewModel()
        showScreen { ReportScreen(onBack = {}, viewModel = viewModel) }
        // Until showData is true and loading is false, the category and text field nodes may not
        // exist yet, so clicking earlier could fail to find them.
        waitUntil { viewModel.state.value.showData && !viewModel.state.value.loading }
        compose.onNodeWithText("Сервис").performClick()
        compose.onNode(hasSetTextAction()).performTextInput("Долго ждал выдачи автомобиля")
        compose.onNodeWithText("Отправить").performScrollTo().performClick()
        // The send finishes asynchronously, so the test polls the content area's notes with the
        // main looper advancing.
        waitUntil { content.notes.isNotEmpty() }
        // single() also proves that exactly one note was stored for the one send.
        assertEquals("Тема обращения -> Сервис", content.notes.single().get("theme").asString)

        // runCatching turns a thrown refusal into a value; if saveSettings returned normally,
        // exceptionOrNull would be null and the message check would fail. A lone space is expected
        // to be refused like an empty description.
        val refused = runCatching { runBlocking { FeedbackRepositoryImpl.getInstance().saveSettings(null, " ", emptyList()) } }.exceptionOrNull()
        assertEquals("Опишите проблему", refused?.message)
    }

    /** The report screen's «Назад» with no dialog open leaves the screen at once. */
    @Test
    fun backLeavesTheScreen() {
        val viewModel = FeedbackViewModel()
        var backs = 0
        showScreen { ReportScreen(onBack = { backs++ }, viewModel = viewModel) }
        waitUntil { viewModel.state.value.showData && !viewModel.state.value.loading }
        compose.onNodeWithContentDescription("Назад").performClick()
        // compose.waitUntil advances the compose clock, which the file's own waitUntil does not;
        // exactly one back call is expected for one click.
        compose.waitUntil(60_000) { backs == 1 }
    }

    /** The report's description takes text typed where the cursor was put, not at its end. */
    @Test
    fun textGoesInWhereTheCursorIs() {
        val viewModel = FeedbackViewModel()
        showScreen { ReportScreen(onBack = {}, viewModel = viewModel) }
        waitUntil { viewModel.state.value.showData && !viewModel.state.value.loading }
        compose.onNode(hasSetTextAction()).performTextInput("ждал выдачи")
        // TextRange(0) is a collapsed selection at offset 0, which puts the cursor before the text
        // typed so far.
        compose.onNode(hasSetTextAction()).performTextInputSelection(TextRange(0))
        compose.onNode(hasSetTextAction()).performTextInput("Долго ")
        // "ждал выдачи" has 11 characters and "Долго " has 6, so a length of 17 means both inputs
        // arrived; the next assertion checks their order.
        compose.waitUntil(60_000) { viewModel.state.value.comment.length == 17 }
        assertEquals("Долго ждал выдачи", viewModel.state.value.comment)
    }

    /** The pick-image action opens the system's image picker and stays on the report screen. */
    @Test
    fun pickingAnImageOpensThePickerAndStays() {
        val viewModel = FeedbackViewModel()
        var backs = 0
        // The activity is kept here, unlike in showScreen, so that its shadow can report the
        // intent the picker click started.
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent { ReportScreen(onBack = { backs++ }, viewModel = viewModel) }
        waitUntil { viewModel.state.value.showData && !viewModel.state.value.loading }
        viewModel.onPickImageClick()
        // The picker is started for a result, so it appears on the shadow's queue of activities
        // started for a result; peeking leaves it there for the next line to read.
        compose.waitUntil(60_000) { shadowOf(activity).peekNextStartedActivityForResult() != null }
        assertEquals(Intent.ACTION_GET_CONTENT, shadowOf(activity).nextStartedActivityForResult.intent.action)
        // No back call shows that opening the picker did not close the screen.
        assertEquals(0, backs)
    }
}
