package app.ui3

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** A kit dialog renders with the app's theme (fonts, colours, drawables) and its buttons answer. */
@RunWith(RobolectricTestRunner::class)
class ConfirmationDialogTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun showsTitleTextAndButtons() {
        var confirmed = 0
        var dismissed = 0
        Robolectric.buildActivity(ComponentActivity::class.java).setup().get().setContent {
            ConfirmationDialog(onDismissRequest = { dismissed++ }, text = "Ждём вас в 10:00", onConfirm = { confirmed++ })
        }
        compose.onNodeWithText("Запись подтверждена").assertIsDisplayed()
        compose.onNodeWithText("Ждём вас в 10:00").assertIsDisplayed()
        compose.onNodeWithText("Потом").performClick()
        compose.onNodeWithText("Отлично").performClick()
        assertEquals(1, confirmed)
        assertEquals(1, dismissed)
    }
}
