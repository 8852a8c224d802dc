/*
 * Compose side-effect helpers that run callbacks from keyed LaunchedEffect or DisposableEffect
 * blocks. PageChanger shares its scrollCounter state and a remembered timer job between two
 * effects: one waits and bumps the counter while the pager is not dragged, and the other scrolls
 * to the new value. OnShake registers an accelerometer listener when it enters composition and
 * hands cleanup to a disposable result.
 */
package app.common

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorManager
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.tween
import androidx.compose.foundation.interaction.collectIsDraggedAsState
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.lifecycle.Lifecycle
import app.logging.Logger
import app.style.AppColors
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref

/**
 * Runs again on each change of value and skips the action for null, so null to "a" runs it once
 * with "a".
 */
@Composable
fun <T> NonNullValueLaunchEffect(value: T?, action: T.() -> Unit) {
    LaunchedEffect(value) {
        if (value != null) {
            value.action()
        }
    }
}

@Composable
fun TrueValueLaunchEffect(value: Boolean, action: () -> Unit) {
    LaunchedEffect(value) {
        if (value) {
            action()
        }
    }
}

@Composable
fun textColor(isFocused: Boolean, text: String): Color {
    // Filled text wins over focus, so a focused field with text still gets filledText.
    val textColor = if (text.isNotEmpty()) {
        AppColors.filledText
    } else {
        if (isFocused) {
            AppColors.focusedText
        } else {
            AppColors.unfocusedText
        }
    }
    return textColor
}


@Composable
fun OnLifecycleEventChanged(
    lifecycle: Lifecycle = LocalLifecycleOwner.current.lifecycle,
    onStart: (() -> Unit)? = null,
    onResume: (() -> Unit)? = null,
    onStop: (() -> Unit)? = null
) {
    val lifeCycleEvent = lifecycle.rememberLifecycleEvent().value
    LaunchedEffect(lifeCycleEvent) {
        // Only start, resume and stop events map to callbacks, but every event is logged.
        when (lifeCycleEvent) {
            Lifecycle.Event.ON_START -> if (onStart != null) onStart()
            Lifecycle.Event.ON_RESUME -> if (onResume != null) onResume()
            Lifecycle.Event.ON_STOP -> if (onStop != null) onStop()
            else -> {}
        }
        Logger.log("OnLifecycleEventChanged: $lifeCycleEvent")
    }
}

@Composable
fun OnResume(action: () -> Unit) {
    OnLifecycleEventChanged(onResume = action)
}


@Composable
fun PageChanger(
    pagerState: PagerState,
    pagesEnabled: Boolean,
    delayBetweenScrollMs: Long = 5000,
    animationSpec: AnimationSpec<Float> = tween(500),
    scope: CoroutineScope = rememberCoroutineScope()
) {

    // A zero or negative delay throws IllegalStateException.
    check(delayBetweenScrollMs > 0)

    // -1 means no timed scroll yet, so the first timer raises it to 0 and scrolls to page 0.
    var scrollCounter by remember {
        mutableIntStateOf(-1)
    }

    // Remembered so each rerun of the effect sees the job started by an earlier run.
    val currentJob = remember {
        ValueHolder<Job?>(null)
    }

    val isDragged by pagerState.interactionSource.collectIsDraggedAsState()
    // Reruns when paging is toggled, a timer fires, or the pager's position or drag state changes.
    LaunchedEffect(
        keys = arrayOf(
            pagesEnabled,
            pagerState.canScrollForward,
            pagerState.canScrollBackward,
            pagerState.currentPage,
            isDragged,
            scrollCounter
        )
    ) {

        if (pagesEnabled) {

            val job = currentJob.value

            // Dragging cancels the pending timer; when the drag ends, isDragged changes, the
            // effect reruns and a full new delay starts.
            if (isDragged) {
                job?.cancel()
                currentJob.value = null
            } else {
                // A rerun caused by a page or scroll change keeps an active timer instead of
                // restarting its delay.
                if (job?.isActive != true) {
                    val newJob = scope.launch {
                        delay(delayBetweenScrollMs)
                        // Changing this key triggers the scroll effect and also reruns the timer
                        // effect, which schedules the next step.
                        scrollCounter = (scrollCounter + 1)
                    }
                    currentJob.value = newJob
                }
            }
        }
    }

    // The counter is used directly as the page index, so with a 5000 ms delay the pages go 0, 1, 2
    // at about 5, 10 and 15 seconds.
    LaunchedEffect(key1 = scrollCounter) {
        if (scrollCounter > -1) {
            // The animation runs in the outer scope, so a later key change does not cancel it.
            scope.launch {
                pagerState.animateScrollToPage(scrollCounter, animationSpec = animationSpec)
            }
        }
    }
}


@Composable
fun OnShake(onShake: () -> Unit) {
    val context = LocalContext.current
    // The Unit key registers once when OnShake enters composition and unregisters when it leaves.
    DisposableEffect(Unit) {
        // If no SensorManager is returned, registration is skipped and dispose does nothing.
        val sensorManager = context.getSystemService(Context.SENSOR_SERVICE) as? SensorManager
        // Fresh refs start each registration with throttle time 0 and count 0.
        val listener = ShakeListener(Ref.LongRef(), Ref.IntRef(), onShake)
        sensorManager?.registerListener(
            listener,
            sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER),
            SensorManager.SENSOR_DELAY_NORMAL
        )
        ShakeListenerDisposable(sensorManager, listener)
    }
}
