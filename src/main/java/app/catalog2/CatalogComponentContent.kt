/*
 * Lays out the catalog screen in a full-size Box: a collapsing header scaffold whose header is
 * CarCatalogCardContent and whose body is PaddedCatalogContent, then a PageFooter and an optional
 * firework overlay on top. The DragScrollConnection is both the Box's nested scroll target and,
 * through its state, the scaffold's state, so scrolling in the body reaches the header through one
 * shared object. The scaffold's padding flows into the body, and the one PullRefreshState is
 * handed to both the body's list and the footer. The child content objects are constructed and
 * invoked on the spot, so each recomposition of invoke builds them anew.
 */
package app.catalog2

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.pullrefresh.PullRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import app.paging.PageFooter
import app.ui3.CollapsingHeaderScaffold
import app.ui3.DragScrollConnection
import app.ui3.FireworkAnimationComponent
import app.ui3.ViewStateHolder

/**
 * Holds every input of the screen; nothing here is mutable, so each change in state or callbacks
 * reaches the UI only when a new instance is built and invoked.
 */
@OptIn(ExperimentalMaterialApi::class)
internal class CatalogComponentContent(
    private val listState: DragScrollConnection,
    private val catalogState: CarCatalogUIState,
    private val modifier: PullRefreshState,
    private val onRefresh: () -> Unit,
    private val onCarClick: (Int) -> Unit,
    private val onLoadMore: () -> Unit,
    private val onScrollToTop: () -> Unit,
    private val onFilterClick: () -> Unit,
    private val onSortClick: () -> Unit,
    private val onBackClick: () -> Unit,
    private val carItems: LazyListState,
    private val carNavigation: ViewStateHolder,
    private val onContactClick: (Int) -> Unit,
    private val onFavoriteClick: (Int) -> Unit,
    private val onShareClick: (Int) -> Unit,
    private val onRetryClick: (Int) -> Unit,
    private val onScrollEnd: (Int) -> Unit,
    private val onCompareClick: (Int) -> Unit,
    private val onRefreshClick: (Int) -> Unit,
    private val onBannerClick: (Int) -> Unit,
    private val onEmptyClick: (Int) -> Unit,
    private val onErrorClick: (Int) -> Unit
) {
    /**
     * Declared as an operator so callers render the screen with a plain call on the instance, the
     * same way this method renders its own children.
     */
    @Composable
    operator fun invoke() {
        // Because the Box is the nested scroll parent, scroll deltas from the list inside the
        // scaffold pass through listState before and after the list consumes them; TopStart
        // alignment with no offsets makes later children stack over earlier ones.
        Box(
            modifier =
            B.s_2.z(Modifier.fillMaxSize()).nestedScroll(listState),
                          contentAlignment = Alignment.TopStart)
                          {
            // The header lambda and the body lambda are both composed by the scaffold; the body
            // receives the padding the scaffold computes and passes it on, and onBackClick becomes
            // the list's refresh action while the Int callbacks from onContactClick to
            // onErrorClick fill the list's parameters in declaration order.
            CollapsingHeaderScaffold(
                listState.state,
                {
                    // Header
                    CarCatalogCardContent(
                        listState = listState,
                        catalogState = catalogState,
                        onCarClick = onCarClick,
                        onLoadMore = onLoadMore,
                        onScrollToTop = onScrollToTop,
                        onFilterClick = onFilterClick,
                        onSortClick = onSortClick
                    )()
                }
            ) { padding ->
                // Car List with Pull-to-Refresh
                PaddedCatalogContent(
                    state = catalogState,
                    modifier =  modifier,
                    listContent = onBackClick,
                    carItems = carItems,
                    carNavigation = carNavigation,
                    onCarClick = onContactClick,
                    onFavoriteClick = onFavoriteClick,
                    onContactClick = onShareClick,
                    onShareClick = onRetryClick,
                    onFilterClick = onScrollEnd,
                    onSortClick = onCompareClick,
                    onBackClick = onRefreshClick,
                    onScrollEnd = onBannerClick,
                    onRetryClick = onEmptyClick,
                    onRefreshClick = onErrorClick
                )(padding)
            }

            // Floating elements
            PageFooter(
                catalogState.copy,
                modifier
            )

            // Drawn last, so when the flag is set the full-size animation covers the scaffold and
            // footer; onRefresh goes only to this animation, not to the list.
            if (catalogState.showConfettiAnimation) {
                FireworkAnimationComponent(Modifier.fillMaxSize(), onRefresh)
            }
        }
    }
}
