/*
 * Shows QrCodeDialog directly through showScreen and walks its failure and retry path. The
 * signed-in user is saved and then cleared with ApiRequests.reset, so the first load finds no card
 * and shows the error. Restoring the user before tapping «Повторить» lets the second load show the
 * card number. «Закрыть» must call the dialog's lambda, which is seen through the dismissed flag.
 */
package content2

import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import app.repository.ApiRequests
import content.ContentTest
import content.showScreen
import org.junit.Rule
import org.junit.Test
import ui.qr.QrCodeDialog

/** The home graph's "qrcode" route (ComposableContent mode 0) through app.qrcode's view model. */
class QrCodeTest : ContentTest() {
    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun withoutACardItOffersARetryThatShowsTheCardAndCloseDismisses() {
        val client = ApiRequests.currentUser!!
        ApiRequests.reset()
        var dismissed = false
        showScreen { QrCodeDialog { dismissed = true } }
        compose.waitUntil(60_000) { compose.onAllNodes(hasText("Номер карты не найден")).fetchSemanticsNodes().isNotEmpty() }
        // The user must be restored before the retry tap, or the retry fails the same way.
        ApiRequests.setUser(client)
        compose.onNodeWithText("Повторить").performClick()
        compose.waitUntil(60_000) { compose.onAllNodes(hasText(client.card)).fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("Закрыть").performClick()
        compose.waitUntil(60_000) { dismissed }
    }
}
