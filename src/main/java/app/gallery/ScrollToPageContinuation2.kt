package app.gallery

import androidx.compose.foundation.pager.PagerState
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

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
