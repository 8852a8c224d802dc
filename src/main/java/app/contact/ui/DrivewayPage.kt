/*
 * Shows driveway models in a horizontal pager, one ModelCardSurfaceContent per item. The pager
 * state drives both the page callback and which card is marked compact.
 */
package app.contact.ui

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
fun DrivewayPage(
    items: List<DrivewayModel>,
    onPageChanged: (Int) -> Unit,
    cardHeight: Float,
) {
    // The page-count lambda reads items.size, so the pager follows the length of the list.
    val pagerState = rememberPagerState(pageCount = { items.size })
    // Report the current page every time it changes
    LaunchedEffect(pagerState.currentPage) {
        // The key also fires on first composition, reporting the initial page 0.
        onPageChanged(pagerState.currentPage)
    }

    // The cardHeight top padding pushes every card down, and the 60dp end padding lets the next
    // page show. Only the current page gets isCompact true, and gap receives the raw page index.
    HorizontalPager(
        state = pagerState,
        modifier = Modifier.animateContentSize(),
        verticalAlignment = Alignment.Top,
        contentPadding = PaddingValues(
            top = cardHeight.dp,
            end = 60.dp,
        ),
    ) { page ->
        ModelCardSurfaceContent(
            model = items[page],
            isCompact = page == pagerState.currentPage,
            gap = page
        )
    }
}
