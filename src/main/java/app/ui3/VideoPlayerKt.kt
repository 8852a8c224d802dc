@file:JvmName("VideoPlayerKt")
package app.ui3

import android.animation.ObjectAnimator
import android.content.Context
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.viewinterop.AndroidView
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.AspectRatioFrameLayout
import androidx.media3.ui.PlayerView

@Composable
fun VideoPlayer(videoUri: String, play: Boolean, modifier: Modifier, defaultPosition: Int) {

    val context = LocalContext.current

    // Built and prepared once per composition; update below gives it a later videoUri's item.
    val exoPlayer = remember {
        val it = ExoPlayer.Builder(context).build()
        it.repeatMode = Player.REPEAT_MODE_ONE
        val videos = listOf(MediaItem.fromUri(videoUri))
        it.setMediaItems(videos)
        it.prepare()
        it
    }

    // The view starts hidden and fully transparent, so nothing shows before playback is ready.
    val setupPlayerView = { _: Context ->
        val playerView = PlayerView(context)
        playerView.player = exoPlayer

        playerView.useController = false
        playerView.resizeMode = AspectRatioFrameLayout.RESIZE_MODE_ZOOM
        playerView.alpha = 0f
        playerView.visibility = View.GONE

        playerView.setShutterBackgroundColor(0)

        val listener = object: Player.Listener  {
            override fun onPlaybackStateChanged(playbackState: Int) {
                super.onPlaybackStateChanged(playbackState)
                // This runs on every move into READY, such as after a seek or buffering, not just
                // the first. Each run restarts alpha from 0.
                if(playbackState == Player.STATE_READY) {
                    playerView.visibility = View.VISIBLE
                    val alphaAnimation = ObjectAnimator.ofFloat(playerView, View.ALPHA, 0f, 1f)
                    alphaAnimation.duration = 200
                    alphaAnimation.start()
                }
            }
        }

        exoPlayer.addListener(
            listener
        )
        playerView
    }

    AndroidView(
        factory = setupPlayerView,
        modifier = modifier,
        update = {
            // A new address replaces the item; prepare does nothing unless the player is idle.
            val video = MediaItem.fromUri(videoUri)
            if (exoPlayer.currentMediaItem != video) {
                exoPlayer.setMediaItem(video)
                exoPlayer.prepare()
            }
            exoPlayer.playWhenReady = play
            if(defaultPosition > 0 && it.tag != videoUri) {
                // The position is in milliseconds, sought once per address (kept as the view's
                // tag), so a later update keeps the progress. A zero or negative value leaves the
                // position alone.
                it.tag = videoUri
                exoPlayer.seekTo(defaultPosition.toLong())
            }
        }
    )

    // The Unit key means release happens only when the view leaves composition. Releasing also
    // drops the listener added in the factory.
    DisposableEffect(key1 = Unit, effect = {
        onDispose {
            exoPlayer.release()
        }
    })
}
