/*
 * Lays out the catalog screen as a full-size box that sends nested scroll events through a shared
 * DragScrollConnection. The box holds a collapsing scaffold with a header and the paged list, plus
 * a paging footer and an optional firework animation. The constructor only stores state and
 * callbacks. Calling the instance from a composable does the work, building MotoCatalogHeader and
 * MotoListContent and calling each in turn. One scrollState object feeds both the nested scroll
 * modifier and the scaffold's state, so both read the same scroll position.
 */
package catalog.moto.list

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import app.paging.PageFooter
import app.refresh.EmployeeListPagerState
import app.ui3.CollapsingScaffold
import app.ui3.DragScrollConnection
import app.ui3.FireworkAnimationComponent
import common.screenModifier

class MotoCatalogContent2(
    val scrollState: DragScrollConnection,
    val state: MotoCatalogUiState,
    val contentPadding: EmployeeListPagerState,
    val onRefresh: () -> Unit,
    val onItemSelected: (Int) -> Unit,
    val onItemLongPress: (Int) -> Unit,
    val onEmptyClick: () -> Unit,
    val onFilterClick: () -> Unit,
    val onSortClick: () -> Unit,
    val onBackClick: () -> Unit,
    val onRetryClick: () -> Unit,
    val listState: LazyListState,
    val onCompare: (Int) -> Unit,
    val onFavorite: (Int) -> Unit,
    val onCall: (Int) -> Unit,
    val onShare: (Int) -> Unit,
    val onBookmark: (Int) -> Unit,
    val onDetails: (Int) -> Unit,
    val onContact: (Int) -> Unit,
    val onMessage: (Int) -> Unit,
    val onBrandClick: (Int) -> Unit,
    val onModelClick: (Int) -> Unit
) {
    @Composable
    operator fun invoke() {
        // A Box stacks its children in order, so the footer is drawn over the scaffold and the
        // animation over both.
        Box(
            modifier = Modifier.fillMaxSize().screenModifier().nestedScroll(connection = scrollState),
            contentAlignment = Alignment.TopStart
        ) {
            // When showData is false, only the footer and, if enabled, the animation are composed.
            if (state.showData) {
                // Arguments to MotoListContent below bind by position, not by name: onCompare
                // fills its onItemClick slot, onCall its onCompareClick slot, and onModelClick its
                // onBrandClick slot.
                CollapsingScaffold(
                    scrollState.state,
                    {
                        MotoCatalogHeader(
                            scrollState,
                            state,
                            onItemSelected,
                            onItemLongPress,
                            onEmptyClick,
                            onFilterClick,
                            onSortClick,
                            onBackClick
                        )()
                    }
                ) { padding ->
                    MotoListContent(
                        state,
                        contentPadding,
                        onRetryClick,
                        listState,
                        onCompare,
                        onFavorite,
                        onCall,
                        onShare,
                        onBookmark,
                        onDetails,
                        onContact,
                        onMessage,
                        onBrandClick,
                        onModelClick
                    )(padding)
                }
            }
            // The footer is composed whatever showData is, and it gets the same loading state and
            // pager state as the list.
            PageFooter(state.loadingState, contentPadding)
            if (state.showConfettiAnimation) {
                FireworkAnimationComponent(Modifier.fillMaxSize(), onRefresh)
            }
        }
    }
}
