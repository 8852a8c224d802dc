/*
 * Draws the pull-to-refresh spinner centred at the top of a Box, using the PageState and
 * PullRefreshState that the caller supplies.
 */
@file:JvmName("PageFooterKt")

package app.paging

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.PullRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.style.AppColors

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun BoxScope.PageFooter(pageState: PageState<*>, state: PullRefreshState) {
    // Spins while loading unless the load-more button is shown, since paged loads show their
    // progress in the list footer.
    PullRefreshIndicator(
        pageState.loading && !pageState.showLoadMore,
        state,
        modifier = Modifier.align(Alignment.TopCenter),
        contentColor = AppColors.indicatorColor
    )
}
