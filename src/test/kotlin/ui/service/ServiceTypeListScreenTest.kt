/*
 * Renders ServiceTypeListScreen directly in an activity, with a view model built from a
 * saved-state handle that holds a vin. The test records what the screen passes to its second
 * callback when a type is tapped. That callback captures its four arguments in a list, which is
 * compared with the expected type, vin, null manager and analytics value.
 */
package ui.service

import android.app.Application
import androidx.activity.compose.setContent
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.SavedStateHandle
import androidx.test.core.app.ApplicationProvider
import app.common.AppPreferences
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import ru.zennetix.domain.ServiceType

/** Service booking, first step: the chosen type of service goes on with the car the booking started with. */
@RunWith(RobolectricTestRunner::class)
class ServiceTypeListScreenTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun aTypeGoesOnWithTheCar() {
        // The preferences singleton is installed before the view model and screen are built.
        AppPreferences.instance = AppPreferences(ApplicationProvider.getApplicationContext<Application>())
        var next: List<Any?>? = null
        val viewModel = ServiceTypesViewModel(SavedStateHandle(mapOf("vin" to "XWEPH81ABK0001234")))
        Robolectric.buildActivity(FragmentActivity::class.java).setup().get().setContent {
            ServiceTypeListScreen({}, { type, vin, manager, analytics -> next = listOf(type, vin, manager, analytics) }, viewModel)
        }
        compose.onNodeWithText("Мотосервис").assertExists()
        compose.onNodeWithText("Детейлинг").performClick()
        // Waiting for idle lets the click's callback finish before next is read; without this
        // wait, next could still be null.
        compose.waitForIdle()
        assertEquals(listOf(ServiceType.DETAILING, "XWEPH81ABK0001234", null, "STO"), next)
    }
}
