/*
 * Builds the screen body: a full-size box with screen insets and pull-to-refresh handling, holding
 * the header scaffold and the refresh indicator. The list state is created here and shared twice.
 * A scroll reader uses it to drive the header state, and PaddedContent uses it for the list, so
 * the header follows the list's scrolling. The scaffold's padding reaches the list as its animated
 * top padding.
 */
package app.employees.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.pullrefresh.PullRefreshState
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.lambdas.ListScrollReader
import app.modifiers.screenInsets
import app.ui3.HeaderScaffold
import app.ui3.RefreshIndicator
import app.ui3.rememberHeaderState

/**
 * Pull-to-refresh box with the header layout, the list and the refresh indicator.
 */
@OptIn(ExperimentalMaterialApi::class)
internal class ScreenScaffold(
    private val pullRefreshState: PullRefreshState,
    private val state: EmployeeMainUIState,
    private val onRepeatRequest: () -> Unit,
    private val onItemClick: (blockIndex: Int, itemIndex: Int) -> Unit,
) {
    @Composable
    operator fun invoke() {
        val listState = rememberLazyListState()
        // Keyed on listState, so the reader is recreated only if the list state itself changes.
        val scrollReader = remember(listState) { ListScrollReader(listState, 6) }
        val headerState = rememberHeaderState(scrollReader)
        Box(
            modifier = Modifier
                .fillMaxSize()
                .screenInsets()
                .pullRefresh(pullRefreshState),
        ) {
            HeaderScaffold(
                headerState.value,
                { ContentSection(state, onRepeatRequest)() },
            ) { padding ->
                PaddedContent(listState, state, onItemClick)(padding)
            }
            // The indicator stays hidden while the repeat button is shown
            RefreshIndicator(state.loading && !state.showRepeatButton, pullRefreshState)
        }
    }
}
