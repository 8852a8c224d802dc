/*
 * Robolectric and Compose tests of the company service request, signed in as client c-1001 against
 * the rule's server. The main test searches for an organization, picks one, and edits the contact.
 * It then enters a car count, chooses two brands through the brand list's search, sends, and reads
 * the single request the company area recorded. A second test checks that moving the cursor keeps
 * the chosen organization's details. The last drives LLCBrandListViewModel directly to check how a
 * refresh treats preselected brands.
 */
package app.contact

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.assertIsEnabled
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performImeAction
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextInputSelection
import androidx.compose.ui.test.performTextReplacement
import androidx.compose.ui.text.TextRange
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.rememberNavController
import androidx.lifecycle.SavedStateHandle
import app.common.AppPreferences
import app.jallanor.LLCBrandListUIState
import app.jallanor.LLCBrandListViewModel
import app.repository.AttachmentRepository
import app.repository.SessionRepository
import garage.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import stubs.server.CompanyArea
import stubs.server.SignedInApp
import stubs.server.StandInServer
import ui.service.LLCService

/** A company's service request, its organization found by name and its fleet's brands chosen in the brand list. */
@RunWith(RobolectricTestRunner::class)
class LlcServiceRequestTest {
    /**
     * Both rules are per test, so each test gets a fresh server and compose environment.
     */
    @get:Rule val standIn = StandInServer.Rule()
    @get:Rule val compose = createEmptyComposeRule()

    /** What App.onCreate sets up for the form, signed in as the seeded client. */
    @Before
    fun start() = SignedInApp.start(standIn.server, "c-1001").let { app ->
        SessionRepository.instance = SessionRepository(app, AppPreferences.instance)
        // The form's repositories are singletons assigned from the app that SignedInApp.start
        // returns.
        AttachmentRepository.instance = AttachmentRepository(app)
    }

    /**
     * Matches substrings across all nodes, so it also finds text inside longer labels such as the
     * INN line; it is true if any node matches.
     */
    private fun shown(text: String) = compose.onAllNodes(hasText(text, substring = true)).fetchSemanticsNodes().isNotEmpty()

    /**
     * Selects text fields by their order on the current screen, so indexes depend on the screen:
     * field(0) is the organization search on the form and the search box on the brand list.
     */
    private fun field(index: Int) = compose.onAllNodes(hasSetTextAction())[index]

    @Test
    fun aCompanyRequestsServiceForTheBrandsOfItsFleet() {
        Robolectric.buildActivity(ComponentActivity::class.java).setup().get().setContent {
            val navController = rememberNavController()
            // The graph starts at LLCService, the form; the brand list is reached by navigating
            // from it.
            NavHost(navController, startDestination = LLCService) { llcServiceGraph(navController) }
        }
        // The client's email appears once the form has loaded.
        waitUntil { shown("ivan.petrov@mail.example") }
        field(0).performTextInput("Ромашка")
        // The search returns two organizations, and the test picks the other one on the next line.
        waitUntil { shown("ООО «Ромашка-Авто» 7702345678") }
        // Runs the node's click semantics action directly instead of injecting a touch.
        compose.onNodeWithText("ООО «Ромашка» 7701234567").performSemanticsAction(SemanticsActions.OnClick)
        waitUntil { shown("ИНН 7701234567, КПП 770101001") }
        assertEquals("Петров Иван Сергеевич", field(3).fetchSemanticsNode().config[SemanticsProperties.EditableText].text) // the client's name
        field(3).performTextReplacement("Иван Петров")
        val send = compose.onNode(hasText("Отправить") and hasClickAction())
        send.assertIsNotEnabled() // no car count, no brands yet

        // After an organization is picked, field 1 is the car count and field 3 the contact name.
        field(1).performTextInput("12")
        compose.onNodeWithText("Выберите марки своих автомобилей").performClick()
        waitUntil { shown("Volkswagen") }
        // On the brand list the search box is field 0; the IME action runs the search, and
        // Volkswagen disappearing shows the list was filtered.
        field(0).performTextInput("hyundai")
        field(0).performImeAction()
        waitUntil { !shown("Volkswagen") }
        compose.onNodeWithText("Hyundai").performClick()
        // Taps the clickable, non-editable node that shows the query text, not the field itself;
        // after that the full list with Volkswagen returns.
        compose.onNode(hasText("hyundai") and hasClickAction() and !hasSetTextAction()).performClick()
        waitUntil { shown("Volkswagen") }
        compose.onNodeWithText("Kia").performClick()
        compose.onNodeWithText("Далее").performClick()
        // Back on the form, both chosen brands are listed along with the Автопарк heading.
        waitUntil { shown("Kia") && shown("Hyundai") && shown("Автопарк") }

        send.assertIsEnabled().performClick()
        waitUntil { shown("Заявка отправлена") }
        // The company area must hold exactly one request; single() fails on none or on several.
        val request = standIn.server.areas.filterIsInstance<CompanyArea>().single().requests.single()
        assertEquals("7701234567", request.get("inn").asString)
        assertEquals(12, request.getAsJsonObject("auto").get("count").asInt)
        // Brands are expected in the order Kia, Hyundai, not in the order they were checked.
        assertEquals(listOf("Kia", "Hyundai"), request.getAsJsonObject("auto").getAsJsonArray("models").map { it.asString })
        // The contact sent is the edited name, not the prefilled one.
        assertEquals("Иван Петров", request.getAsJsonObject("contact").get("fio").asString)
    }

    @Test
    fun theChosenOrganizationKeepsItsDetailsWhenTheCursorMoves() {
        Robolectric.buildActivity(ComponentActivity::class.java).setup().get().setContent {
            val navController = rememberNavController()
            NavHost(navController, startDestination = LLCService) { llcServiceGraph(navController) }
        }
        waitUntil { shown("ivan.petrov@mail.example") }
        field(0).performTextInput("Ромашка")
        waitUntil { shown("ООО «Ромашка» 7701234567") }
        compose.onNodeWithText("ООО «Ромашка» 7701234567").performSemanticsAction(SemanticsActions.OnClick)
        waitUntil { shown("ИНН 7701234567, КПП 770101001") }
        // Moves the cursor to offset 3 without changing the text.
        field(0).performTextInputSelection(TextRange(3))
        compose.waitForIdle()
        assertTrue(shown("ИНН 7701234567, КПП 770101001")) // the same text keeps the organization and its details
    }

    /** Brands chosen before stay chosen once after a refresh, so a tap unchecks one. */
    @Test
    fun aRefreshKeepsTheChosenBrandsOnceSoATapUnchecksOne() {
        // Starts with brands 1 and 2 already chosen, passed through the saved-state argument.
        val vm = LLCBrandListViewModel(SavedStateHandle(mapOf("brands" to "1,2")))
        waitUntil { vm.uiState.value.items.isNotEmpty() && !vm.uiState.value.loading }
        // A refresh reloads the items while the earlier choice is kept.
        vm.onRefreshRequest()
        waitUntil { !vm.uiState.value.loading }
        // Tapping the first item unchecks it, leaving only 2 of the original 1,2.
        vm.onItemClick(0)
        vm.onNextClick()
        // Next carries the remaining ids as a comma-separated string, here just 2.
        assertEquals(LLCBrandListUIState.UiEvent.NavigateNext("2"), vm.uiState.value.event)
    }
}
