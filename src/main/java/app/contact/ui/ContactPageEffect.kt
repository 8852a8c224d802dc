package app.contact.ui

import androidx.compose.foundation.pager.PagerState

// Reports the pager's current page
internal suspend fun ContactPageEffect(
    pagerState: PagerState,
    onPageChanged: (Int) -> Unit
) {
    // Reads currentPage once per call; later page changes are reported only if this is called
    // again.
    onPageChanged(pagerState.currentPage)
}
