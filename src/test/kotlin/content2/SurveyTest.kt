/*
 * Hosts SurveyFragment for the survey "nps-7" and answers it through Compose, then reads what the
 * server received from standIn.server's Content2Area. A fresh DraftStore is installed as the
 * singleton before each test, so neither test sees the other's drafts. The second test skips the
 * UI: it marks "nps-8" through setFlag, checks the returned survey, and expects
 * NotificationChecker to throw IllegalStateException while nothing is sent for that push.
 */
package content2

import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.fragment.app.FragmentActivity
import app.domain.NotificationChecker
import app.domain.ProfileSurvey
import app.repository.DraftStore
import app.survey.SurveyFragment
import content.ContentTest
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.robolectric.Robolectric
import stubs.server.Content2Area

/** A push's NPS survey as the app hosts it (SurveyFragment), its answers sent and its reward shown. */
class SurveyTest : ContentTest() {
    @get:Rule
    val compose = createEmptyComposeRule()

    /**
     * A getter, so each read looks at the current server; single() fails if there is no
     * Content2Area or more than one.
     */
    private val area get() = standIn.server.areas.filterIsInstance<Content2Area>().single()

    /**
     * substring = true lets a question be matched by the beginning of its text.
     */
    private fun waitFor(text: String) =
        compose.waitUntil(60_000) { compose.onAllNodes(hasText(text, substring = true)).fetchSemanticsNodes().isNotEmpty() }

    @Test
    fun theSurveyIsAnsweredAndItsRewardShown() {
        DraftStore.instance = DraftStore()
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction()
            .add(android.R.id.content, SurveyFragment().apply { arguments = android.os.Bundle().apply { putString("survey_id", "nps-7") } })
            .commitNow()
        waitFor("Пройдите короткий опрос")
        compose.onNodeWithText("Конечно").performClick()
        waitFor("Насколько вероятно")
        // No score is tapped here, yet the check at the end expects "answer":8 among the sent
        // answers.
        compose.onNodeWithText("Следующий").performScrollTo().performClick()
        waitFor("Что понравилось больше всего?")
        // A required choice: «Следующий» waits for an answer.
        compose.onNodeWithText("Следующий").assertIsNotEnabled()
        compose.onNodeWithText("Вежливость мастеров").performScrollTo().performClick()
        compose.onNodeWithText("Следующий").performScrollTo().performClick()
        waitFor("Что нам стоит улучшить?")
        compose.onNodeWithText("Следующий").performScrollTo().performClick()
        waitFor("Ваш сюрприз уже тут!")
        compose.onNodeWithText("+ 100").assertExists()
        compose.onNodeWithText("Забрать бонусы").assertExists()
        // The answers for push nps-7 are found by push_id, and single fails if they were sent
        // twice or not at all; the JSON doubles as the assertion message, so a failure prints what
        // was sent.
        val sent = area.surveyAnswers.single { it.get("push_id").asString == "nps-7" }.getAsJsonObject("answers").toString()
        assertTrue(sent, sent.contains("Вежливость мастеров") && sent.contains("\"answer\":8"))
    }

    @Test
    fun aRequiredQuestionLeftUnansweredIsNotSent() {
        val store = DraftStore().also { DraftStore.instance = it }
        // setFlag returns the survey, and !! fails the test if it returns none.
        val survey = runBlocking { store.setFlag("nps-8", true) }!!
        assertEquals(false, survey.passed)
        assertEquals(listOf("Мойка", "Шиномонтаж", "Парковка"), (survey.items.single() as ProfileSurvey.SurveyQuestion.SelectQuestion).items.map { it.text })
        // The single question is a required choice that was never answered, so the check must
        // throw and send nothing.
        assertThrows(IllegalStateException::class.java) { runBlocking { NotificationChecker().checkNotifications("nps-8") } }
        assertTrue(area.surveyAnswers.none { it.get("push_id").asString == "nps-8" })
    }
}
