/*
 * Hosts SparesScreen in a Robolectric FragmentActivity with a new SparesViewModel and checks its
 * two actions, with no server rule. «Перейти в магазин» must start an ACTION_VIEW intent for the
 * shop's URL, read from the application's shadow. «Отправить запрос» must call navigateToRequest
 * exactly once.
 */
package app.spares

import android.app.Application
import android.content.Intent
import androidx.activity.compose.setContent
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ApplicationProvider
import app.common.AppPreferences
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The spare-parts entry opens the shop's site and, from its second card, the request form. */
@RunWith(RobolectricTestRunner::class)
class SparesScreenTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun theShopLinkAndTheRequest() {
        // AppPreferences.instance is set before SparesViewModel is made.
        AppPreferences.instance = AppPreferences(ApplicationProvider.getApplicationContext<Application>())
        var requests = 0
        Robolectric.buildActivity(FragmentActivity::class.java).setup().get().setContent {
            SparesScreen(navigateBack = {}, navigateToRequest = { requests++ }, viewModel = SparesViewModel())
        }
        compose.onNodeWithText("Перейти в магазин").performClick()
        compose.waitForIdle()
        // nextStartedActivity takes the last intent recorded on the application's shadow.
        val opened = shadowOf(ApplicationProvider.getApplicationContext<Application>()).nextStartedActivity
        // Comparing pairs checks action and URL in one assertion and shows both on failure.
        assertEquals(Intent.ACTION_VIEW to "https://spares-shop.example", opened.action to opened.dataString)

        compose.onNodeWithText("Отправить запрос").performClick()
        compose.waitForIdle()
        // The request callback must have run exactly once.
        assertEquals(1, requests)
    }
}
