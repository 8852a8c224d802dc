package app.gallery

import androidx.compose.animation.core.tween
import androidx.compose.foundation.pager.PagerState
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Плавно прокручивает пейджер к странице [page] с анимацией длительностью 300 мс.
 **/
suspend fun scrollToPageContinuation(pagerState: PagerState, page: Int) {
    // Suspends until the 300 ms animation ends, so call it from a coroutine.
    pagerState.animateScrollToPage(page, animationSpec = tween(300))
}

/**
 * [scrollToPageContinuation] as the coroutine block that the decompiled Java builds and launches
 * (`new ScrollToPageContinuation(pagerState, page, null)`); the completion slot is unused.
 */
class ScrollToPageContinuation(
    private val pagerState: PagerState,
    private val page: Int,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) = scrollToPageContinuation(pagerState, page)
}
