/*
 * Builds a full-screen list: a header that collapses by state, then a nested-scroll area where top
 * content (query field and two actions) sits above the paged items, with a firework overlay and
 * page footer drawn over everything. The lazy list state feeds an "at top" predicate into a drag
 * scroll connection, which both receives nested scroll events and supplies the offset that
 * ScrollBox uses to place its content. When the item list turns empty or non-empty, an effect
 * hands the same connection to ManagerListEffect.
 */
package app.employees

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import app.colors.ContactColors
import app.paging.PageFooter
import app.ui3.FireworkAnimationComponent
import app.ui3.ScrollBox
import app.ui3.rememberCanScroll as rememberDragScrollConnection

@Composable
internal fun ManagerListContent(
    state: ManagerListUiState,
    onFireworkFinished: () -> Unit,
    pagerState: EmployeeListPagerState,
    onHeaderSelected: (Int) -> Unit,
    onQueryChange: (String) -> Unit,
    colors: ContactColors,
    onPrimaryAction: () -> Unit,
    onSecondaryAction: () -> Unit,
    onListAction: () -> Unit,
    onItemSelected: (Int) -> Unit,
) {
    val listState = rememberLazyListState()
    // True only while the list cannot scroll backward, i.e. it rests at its first item; keyed on
    // listState so the same lambda survives recomposition.
    val canScroll = remember(listState) { { !listState.canScrollBackward } }
    val listScrollConnection = rememberDragScrollConnection(canScroll)
    Box(modifier = Modifier.fillMaxSize()) {
        Column {
            AnimatedVisibility(visible = !state.isHeaderHidden) {
                ManagerListHeader(state, onHeaderSelected)
            }
            Box(modifier = B.s_2.z(l0.t_2.a(Modifier)).nestedScroll(listScrollConnection)) {
                ScrollBox(
                    listScrollConnection.offset,
                    {
                        ManagerListTopContent(
                            listScrollConnection,
                            state,
                            onQueryChange,
                            colors,
                            onPrimaryAction,
                            onSecondaryAction,
                        )
                    },
                    false,
                    Modifier.fillMaxSize(),
                    {
                        ManagerListItems(state, pagerState, onListAction, listState, onItemSelected)
                    },
                )
            }
        }
        // Placed after the Column inside the Box, so the animation draws above the list.
        if (state.showFireworkAnimation) {
            FireworkAnimationComponent(Modifier.fillMaxSize(), onFireworkFinished)
        }
        val pageState = state.pageState
        // Comes last in the Box, so it draws above the firework too.
        PageFooter(pageState, pagerState)
    }
    val empty = state.pageState.items.isEmpty()
    // Keyed on the boolean, so going from 3 to 5 items does not relaunch it; only a change between
    // empty and non-empty does.
    LaunchedEffect(empty) {
        ManagerListEffect(state, listScrollConnection)
    }
}
