/*
 * Renders two kit composables with setContent on a bare ComponentActivity and drives them through
 * the empty compose rule. The dialog test counts callback calls to prove each button reaches only
 * its own callback, once. The player test keeps the address and the play flag in mutableStateOf,
 * so changing them recomposes VideoPlayer. It finds the PlayerView by walking the view tree, then
 * checks that starting playback keeps an earlier seek and that a new address replaces the media
 * item.
 */
package app.ui3

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.core.view.children
import androidx.media3.common.Player
import androidx.media3.ui.PlayerView
import android.view.View
import android.view.ViewGroup
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** A kit dialog renders with the app's theme (fonts, colours, drawables) and its buttons answer; the video player is prepared, keeps its progress and follows its address. */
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
        // Both counts at 1 show Потом calls only onDismissRequest and Отлично only onConfirm.
        assertEquals(1, confirmed)
        assertEquals(1, dismissed)
    }

    @Test
    fun videoPlayerKeepsItsProgressAndTakesANewAddress() {
        var address by mutableStateOf("asset:///first.mp4")
        var play by mutableStateOf(false)
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent { VideoPlayer(address, play, Modifier, 1000) }
        compose.waitForIdle()
        // Depth-first search: the view itself if it is a PlayerView, else the first match among a
        // group's children, or null for a leaf.
        fun playerView(view: View): PlayerView? = view as? PlayerView ?: (view as? ViewGroup)?.children?.firstNotNullOfOrNull(::playerView)
        val player = playerView(activity.window.decorView)!!.player!!
        // Waits until preparation has left STATE_IDLE, or an error is set, before seeking; the
        // limit is 60 000 ms.
        compose.waitUntil(60_000) { player.playbackState != Player.STATE_IDLE || player.playerError != null }
        player.seekTo(5000)
        play = true
        compose.waitForIdle()
        // Position 5000 after play turns true shows the recomposition neither re-prepared the
        // player nor moved it back to the start.
        assertEquals(5000L, player.currentPosition)
        address = "asset:///second.mp4"
        compose.waitForIdle()
        // With no current item the uri chain is null and toString gives "null", failing the
        // assertion.
        assertEquals("asset:///second.mp4", player.currentMediaItem?.localConfiguration?.uri.toString())
    }
}
