package app.gallery

import androidx.compose.animation.core.tween
import androidx.compose.foundation.pager.PagerState

/**
 * Плавно прокручивает пейджер к странице [page] с анимацией длительностью 300 мс.
 **/
suspend fun scrollToPageContinuation(pagerState: PagerState, page: Int) {
    // Suspends until the 300 ms animation ends, so call it from a coroutine.
    pagerState.animateScrollToPage(page, animationSpec = tween(300))
}
