/*
 * Runs the employee menu's bonus transfer inside a NavHost that starts at MainEmployee, signed in
 * as staff c-2001, with a server rule around each test. Each test opens the transfer by scrolling
 * the menu to its entry. It then either picks a colleague by phone and sends bonuses, looks up an
 * unknown number, or meets an exhausted daily limit. A sent transfer is checked on the server's
 * side: the recorded transfer, the recipient's bonus balance and the sender's remaining limit.
 */
package content

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performTextReplacement
import androidx.compose.ui.test.performScrollTo
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.rememberNavController
import app.common.AppPreferences
import app.employees.ui.MainEmployee
import app.employees.ui.staffDestinations
import app.repository.SessionRepository
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import repository.EmployeeRepositoryImpl
import stubs.server.ContentArea
import stubs.server.SignedInApp
import stubs.server.StandInServer

/** The employee menu's «Перевод бонусов» (staffDestinations → SendBonus and its contact list) against the stand-in. */
@RunWith(RobolectricTestRunner::class)
class BonusTransferTest {
    @get:Rule val standIn = StandInServer.Rule()
    @get:Rule val compose = createEmptyComposeRule()

    /** Signed in as the staff seed c-2001 (1 200 bonuses, 1 000 a day). */
    @Before
    fun signIn() {
        // The employee and session repositories are rebuilt around the app that this sign-in
        // returns, so they act for c-2001.
        SignedInApp.start(standIn.server, "c-2001").let { app ->
            EmployeeRepositoryImpl.instance = EmployeeRepositoryImpl(app)
            SessionRepository.instance = SessionRepository(app, AppPreferences.instance)
        }
    }

    /** The transfer opened from the employee menu. */
    private fun openTheTransfer() {
        Robolectric.buildActivity(ComponentActivity::class.java).setup().get().setContent {
            val navController = rememberNavController()
            NavHost(navController, startDestination = MainEmployee) { staffDestinations(navController) }
        }
        waitFor("Инвентаризация")
        // The menu scrolls, so the entry is brought into view in the first scrollable node before
        // it is tapped.
        compose.onAllNodes(hasScrollAction()).onFirst().performScrollToNode(hasText("Перевод бонусов"))
        compose.onNodeWithText("Перевод бонусов").performClick()
        waitFor("Доступно бонусов: ")
    }

    /**
     * Matches text as a substring, so a label such as «Доступно бонусов: » is found whatever
     * number follows it.
     */
    private fun waitFor(text: String) = compose.waitUntil(60_000) { compose.onAllNodes(hasText(text, substring = true)).fetchSemanticsNodes().isNotEmpty() }

    private fun chooseRecipient(phone: String) {
        openTheTransfer()
        // The balance shows grouped as «1 200».
        waitFor("Доступно бонусов: 1 200")
        compose.onNodeWithText("Введите номер или имя").performClick()
        waitFor("Кому перевести бонусы")
        // The recipient search field is the last text field on screen; replacing its text clears
        // anything typed before.
        compose.onAllNodes(hasSetTextAction()).onLast().performTextReplacement(phone)
    }

    @Test
    fun bonusesGoToTheChosenColleagueWithinTheLimit() {
        chooseRecipient("9007654321")
        // The ten typed digits come back formatted as +7 900 765 43 21.
        waitFor("+7 900 765 43 21")
        compose.onNodeWithText("+7 900 765 43 21").performClick()
        // Choosing the row makes the colleague's name and phone the recipient line.
        waitFor("Анна Смирнова, +7 900 765 43 21")
        // More than the daily limit (1 000) is refused before sending.
        compose.onAllNodes(hasSetTextAction()).onLast().performTextReplacement("1100")
        compose.onNodeWithText("Перевести").assertIsNotEnabled()
        // Tapping the 500 preset sets an amount within both the 1 000 limit and the 1 200 balance,
        // as the limit check below confirms.
        compose.onNodeWithText("500").performScrollTo().performClick()
        compose.onNodeWithText("Перевести").performScrollTo().performClick()
        waitFor("Бонусы переведены")
        val server = standIn.server
        assertEquals("c-1002", server.areas.filterIsInstance<ContentArea>().single().transfers.single().get("to").asString)
        // The recipient c-1002 now holds 700 active bonuses.
        assertEquals("700", server.clients.byUid("c-1002")!!.getAsJsonObject("bonus").get("bonus_active").asString)
        // The sender's daily limit drops by the sent amount: 1 000 − 500 = 500.
        assertEquals(500, server.clients.byUid("c-2001")!!.getAsJsonObject("bonusLimit").get("limit").asInt)
    }

    @Test
    fun aNumberNoUserHasIsReported() {
        chooseRecipient("9990000000")
        waitFor("+7 999 000 00 00")
        compose.onNodeWithText("+7 999 000 00 00").performClick()
        // The number belongs to no user, so the screen reports it instead of going on.
        waitFor("По номеру телефона +7 999 000 00 00 пользователь не найден.")
    }

    @Test
    fun anExhaustedDailyLimitOffersToWait() {
        // Setting the sender's limit to 0 on the server before opening makes the screen start in
        // the exhausted state.
        standIn.server.clients.byUid("c-2001")!!.getAsJsonObject("bonusLimit").addProperty("limit", 0)
        openTheTransfer()
        waitFor("На сегодня лимит переводов исчерпан")
        compose.onNodeWithText("Подождать").performClick()
        // Back on the employee menu (scrolled to its «Перевод бонусов»).
        compose.waitUntil(60_000) { compose.onAllNodes(hasText("Подождать")).fetchSemanticsNodes().isEmpty() }
        compose.onNodeWithText("Перевод бонусов").assertExists()
    }
}
