package app.employees.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.PullRefreshState
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

/**
 * Pull-to-refresh box with the repeat button, the list of blocks and the refresh indicator.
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
        // pullRefresh sits on the outer box, so a pull over any part of the screen can start a
        // refresh.
        Box(modifier = Modifier.fillMaxSize().pullRefresh(pullRefreshState)) {
            Column(Modifier.fillMaxSize()) {
                ContentSection(state, onRepeatRequest)()
                PaddedContent(listState, state, onItemClick)(PaddingValues())
            }
            // The indicator stays hidden while the repeat button is shown
            PullRefreshIndicator(state.loading && !state.showRepeatButton, pullRefreshState, Modifier.align(Alignment.TopCenter))
        }
    }
}
