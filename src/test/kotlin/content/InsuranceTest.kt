/*
 * Shows TypeListScreen with its view model, waits for loading to end, checks the group titles in
 * order, then clicks a type by its text and checks which Insurance was passed to navigateTo.
 */
package content

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import app.insurance.InsuranceTypeListViewModel
import app.insurance.TypeListScreen
import app.model.Insurance
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test

/** The insurance types come grouped in blocks (cars, health, other), and a chosen type goes on to its request. */
class InsuranceTest : ContentTest() {
    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun theTypesAreGroupedAndAChosenTypeOpens() {
        val viewModel = InsuranceTypeListViewModel()
        var chosen: Insurance? = null
        // navigateTo stores its argument in chosen, so the click's effect can be read without any
        // real navigation.
        showScreen { TypeListScreen(navigateBack = {}, navigateTo = { chosen = it }, viewModel = viewModel) }
        waitUntil { !viewModel.typesFlow.value.loading }
        assertEquals(listOf("Автомобили и мототехника", "Здоровье", "Другое"), viewModel.typesFlow.value.items.map { it.title })
        compose.onNodeWithText("Медицинская страховка").performClick()
        // waitForIdle lets the click and its callback finish before chosen is read; chosen stays
        // null if nothing was passed to navigateTo.
        compose.waitForIdle()
        assertEquals("000000006", chosen?.id)
    }
}
