/*
 * Renders the catalog's car list only while the UI state reports data to show, wrapping a
 * PageLazyColumn with pull-to-refresh. The navigation holder and the ten Int callbacks are bundled
 * with the state into one remembered VehicleChangeCallback, and that object is what the list
 * receives as its load-more handler. The padding from the caller goes straight to the list, and
 * the no-argument listContent lambda becomes the list's refresh action.
 */
package app.catalog2

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.pullrefresh.PullRefreshState
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.paging.PageLazyColumn
import app.ui3.ViewStateHolder

@OptIn(ExperimentalMaterialApi::class)
internal class PaddedCatalogContent(
    private val state: CarCatalogUIState,
    private val modifier: PullRefreshState,
    private val listContent: () -> Unit,
    private val carItems: LazyListState,
    private val carNavigation: ViewStateHolder,
    private val onCarClick: (Int) -> Unit,
    private val onFavoriteClick: (Int) -> Unit,
    private val onContactClick: (Int) -> Unit,
    private val onShareClick: (Int) -> Unit,
    private val onFilterClick: (Int) -> Unit,
    private val onSortClick: (Int) -> Unit,
    private val onBackClick: (Int) -> Unit,
    private val onScrollEnd: (Int) -> Unit,
    private val onRetryClick: (Int) -> Unit,
    private val onRefreshClick: (Int) -> Unit
) {
    @Composable
    operator fun invoke(
        padding: PaddingValues
    ) {
        // When showData is false nothing is emitted, so for that composition the padding and the
        // pull-refresh state are unused and the list leaves the composition.
        if (state.showData) {
            Box(modifier = androidx.compose.foundation.layout.d_2.a.b()) {
                // Item callback is kept across recompositions while its inputs stay the same
                val onLoadMore = remember(
                    state,
                    carNavigation,
                    onCarClick,
                    onFavoriteClick,
                    onContactClick,
                    onShareClick,
                    onFilterClick,
                    onSortClick,
                    onBackClick,
                    onScrollEnd,
                    onRetryClick,
                    onRefreshClick
                ) {
                    // remember compares its twelve keys by equality; if any one differs, for
                    // example a state that is not equal to the previous one or a lambda recreated
                    // by the caller, a fresh VehicleChangeCallback is built, otherwise the earlier
                    // instance is returned.
                    VehicleChangeCallback(
                        state = state,
                        carNavigation = carNavigation,
                        onCarClick = onCarClick,
                        onFavoriteClick = onFavoriteClick,
                        onContactClick = onContactClick,
                        onShareClick = onShareClick,
                        onFilterClick = onFilterClick,
                        onSortClick = onSortClick,
                        onBackClick = onBackClick,
                        onScrollEnd = onScrollEnd,
                        onRetryClick = onRetryClick,
                        onRefreshClick = onRefreshClick
                    )
                }

                // The second argument of pullRefresh is always true, so the pull gesture stays
                // enabled whatever the state; the list takes state.copy as its filter criteria,
                // the same value the screen passes to PageFooter.
                PageLazyColumn(
                    filterCriteria = state.copy,
                    onRefresh = listContent,
                    modifier = Modifier.fillMaxSize().pullRefresh(modifier, true),
                    carItems = carItems,
                    paddedContent = padding,
                    onLoadMore = onLoadMore
                )
            }
        }
    }
}
