/*
 * Shows one page at a time with cross-fades, advancing on its own and pausing when the user
 * swipes, long-presses or holds it down. The page index lives in a remembered int state seeded
 * from the ViewStateHolder, and the auto-scroll, enable and swipe helper objects share that state
 * and the autoScrollEnabled flag. A single MutableInteractionSource is given to both draggable and
 * combinedClickable, so press and drag states read from it reflect both gestures. Each change of
 * the flag or of the pressed state restarts the matching LaunchedEffect, which cancels the
 * previous run before starting a new one.
 */
package app.ui3

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.draggable
import androidx.compose.foundation.gestures.rememberDraggableState
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsDraggedAsState
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.Box
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import kotlinx.coroutines.Job

/**
 * Each call site keeps its own saved holder, because rememberSaveable keys saved values by
 * position in the composition.
 */
@Composable
fun rememberPagerState(): ViewStateHolder {
    // Saved through ViewStateHolder.Default, so the page survives recreation. Only a first-ever
    // composition starts at page 0.
    return rememberSaveable(saver = ViewStateHolder.Default) { ViewStateHolder(0) }
}

/**
 * onClick receives the page index current at the time of the tap, and the caller's modifier sizes
 * the gesture Box that hosts the pages.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun PagerContent(
    pagerState: ViewStateHolder,
    pageCount: Int,
    onClick: (Int) -> Unit,
    modifier: Modifier,
    content: @Composable (Int) -> Unit
) {
    // A saved index past the end is clamped; for example, 5 with pageCount 3 starts at page 2.
    // Because remember has no key, a later change of pageCount does not clamp it again.
    val currentPage = remember { mutableIntStateOf(pagerState.pageIndex.coerceAtMost(pageCount - 1)) }
    val autoScrollEnabled = remember { mutableStateOf(true) }
    // The scope belongs to this composable, not to an effect, so coroutines launched in it survive
    // effect restarts and end only when PagerContent leaves composition.
    val scope = rememberCoroutineScope()
    val autoScrollJob = remember { mutableStateOf<Job?>(null) }

    // Автоскролл
    LaunchedEffect(autoScrollEnabled.value) {
        // Keyed on the flag, so each time it turns true or false this helper runs again with a
        // fresh coroutine.
        AlphaPagerAutoScrollJob(autoScrollJob, autoScrollEnabled, scope, currentPage, pageCount, pagerState).run()
    }

    // The delta callback is empty, so drag movement does nothing while it happens. Only the start
    // and stop callbacks act, and the stop callback passes its scope and velocity to the swipe
    // handler.
    val draggableState = rememberDraggableState { }
    val interactionSource = remember { MutableInteractionSource() }
    // Collected outside AnimatedVisibility, so the LaunchedEffect below can be keyed on it.
    val isPressed = interactionSource.collectIsPressedAsState().value

    // Нажатие влияет на автоскролл
    LaunchedEffect(isPressed) {
        AlphaPagerEnableJob(isPressed, autoScrollEnabled).run()
    }

    // Основной блок отображения
    AnimatedVisibility(visible = true) {
        // visible is always true, so the enter animation plays only on first composition. The
        // click is disabled while a drag is under way, so a swipe is not also taken as a tap.
        val isDragged = interactionSource.collectIsDraggedAsState().value
        Box(
            modifier = modifier
                // Обработка свайпа
                .draggable(
                    state = draggableState,
                    orientation = Orientation.Horizontal,
                    interactionSource = interactionSource,
                    onDragStarted = { autoScrollEnabled.value = false },
                    onDragStopped = {
                        AlphaPagerSwipeHandler(currentPage, pageCount, pagerState, autoScrollEnabled)(this, it)
                    }
                )
                .combinedClickable(
                    interactionSource = interactionSource,
                    indication = ripple(),
                    enabled = !isDragged,
                    onLongClick = { autoScrollEnabled.value = false },
                    onClick = { onClick(currentPage.intValue) }
                )
        ) {
            // The lambda draws renderedPage rather than currentPage, so during the simultaneous
            // fade the outgoing content keeps its own index while the incoming page fades in.
            AnimatedContent(
                targetState = currentPage.intValue,
                transitionSpec = { fadeIn() togetherWith fadeOut() },
                label = "animation",
                modifier = Modifier.matchParentSize()
            ) { renderedPage ->
                content(renderedPage)
            }
        }
    }
}
