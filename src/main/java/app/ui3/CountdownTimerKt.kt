/*
 * Shows a four-second countdown inside a progress ring and reports completion through onCompleted.
 * A LaunchedEffect keyed on the count waits one second, decrements it and updates the ring's fill,
 * so each change relaunches it for the next tick; a lifecycle observer kept for the composition's
 * lifetime covers completion that happens off-screen.
 */
@file:JvmName("CountdownTimerKt")
package app.ui3

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import kotlinx.coroutines.delay
import app.style.AppColors
import app.style.TextStyles as AppTypography
import androidx.compose.ui.graphics.Color

@Composable
internal fun CountdownTimer(
    modifier: Modifier,
    onCompleted: () -> Unit
) {
    // Starts at 4 and only decreases; 0 is terminal, since the effect then returns without
    // scheduling another tick.
    var timerCount by remember { mutableStateOf(4) }
    var alarmIconRotationDegrees by remember { mutableStateOf(0f) }

    val lifecycleOwner = LocalLifecycleOwner.current

    Box(
        modifier = modifier.size(30.dp),
        contentAlignment = Alignment.Center
    ) {
        // alarmIconRotationDegrees holds the elapsed fraction: after two ticks it is (4 - 2) / 4 =
        // 0.5, and 1 at zero.
        ProgressRing(
            modifier = Modifier.fillMaxSize(),
            progress = alarmIconRotationDegrees,
            color = AppColors.progress,
            trackColor = Color.White,
            reverse = false
        )
        Text(
            text = timerCount.toString(),
            color = Color.White,
            style = AppTypography.body
        )
    }

    // The constant key registers the observer once when the timer enters the composition and
    // removes it on dispose, so it does not outlive the timer.
    DisposableEffect(4) {
        val observer = LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_RESUME && timerCount == 0) {
                // onCompleted runs on ON_RESUME after the count has reached 0. Reaching 0 while
                // resumed also calls it, from the countdown effect below.
                onCompleted()
            }
        }
        val lifecycle = lifecycleOwner.lifecycle
        lifecycle.addObserver(observer)
        onDispose {
            lifecycle.removeObserver(observer)
        }
    }

    LaunchedEffect(key1 = timerCount) {
        if (timerCount == 0) {
            if (lifecycleOwner.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
                onCompleted()
            }
            return@LaunchedEffect
        }
        // If the timer leaves the composition during this delay, the coroutine is cancelled and
        // the count stops without calling onCompleted.
        delay(1000)
        timerCount--
        alarmIconRotationDegrees = (4 - timerCount) / 4f
    }
}
