/*
 * Shows the screen for starting a new parking contract, in which the user searches for clients and
 * picks one. The screen function collects ParkingClientState from the view model and turns each
 * effect into a navigation callback. It passes the state, plus view model methods bound by
 * reference, to a stateless component. The component stacks a search overlay over the result list
 * inside a nested-scroll box and shows a full loading indicator. It resets the scroll position
 * when the results become empty.
 */
package app.norvatix.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.lifecycle.viewmodel.compose.viewModel
import app.navhost.AuthStateObserver
import app.ui3.ScrollableBox
import app.ui3.TitledSection
import app.ui3.BorderedBox
import app.ui3.Indicator
import app.ui3.rememberCanScroll
import app.effects.LaunchedActionEffect as CollectActionEffect
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.navigationBarsPadding as contentInsetsPadding

@Composable
fun EmployeeParkingClientScreen(
    navigateBack: () -> Unit,
    navigateNext: (contactid: String) -> Unit,
    viewModel: ParkingClientViewModel = viewModel()
) {
    AuthStateObserver(viewModel)
    // Each emission of searchResults recomposes the screen with a new ParkingClientState, so state
    // and state.effect are always read from the latest snapshot.
    val state by viewModel.searchResults.collectAsState()

    // The current effect goes to CollectActionEffect together with the view model. NavigateBack
    // calls navigateBack, and NavigateNext forwards its contactId to navigateNext.
    CollectActionEffect(
        viewModel = viewModel,
        event = state.effect
    ) { effect ->
        when (effect) {
            is ParkingClientState.Effect.NavigateBack -> navigateBack()
            is ParkingClientState.Effect.NavigateNext -> navigateNext(effect.contactId)
        }
    }

    // The component gets only state and plain callbacks, so it has no reference to the view model
    // itself.
    EmployeeParkingClientComponent(
        state = state,
        onBackClick = viewModel::onBackClick,
        onTypeSelected = viewModel::onTypeSelected,
        onTextChanged = viewModel::onTextChanged,
        onSearchClick = viewModel::onSearchClick,
        onLoadMoreRequest = viewModel::onLoadMoreRequest,
        onSearchItemClick = viewModel::onSearchItemClick
    )
}

@Composable
fun EmployeeParkingClientComponent(
    state: ParkingClientState,
    onBackClick: () -> Unit,
    onTypeSelected: (index: Int) -> Unit,
    onTextChanged: (String) -> Unit,
    onSearchClick: () -> Unit,
    onLoadMoreRequest: () -> Unit,
    onSearchItemClick: (index: Int) -> Unit,
) {
    val focusManager = LocalFocusManager.current
    val listState: LazyListState = rememberLazyListState()
    // A lambda is passed instead of a Boolean, so canScrollForward is read each time the
    // connection asks, not fixed at composition.
    val connection = rememberCanScroll { listState.canScrollForward }
    TitledSection(
        title = "Новый договор парковки",
        onClick = onBackClick,
    ) {
        // The same connection handles nested scroll here and supplies the state that ScrollableBox
        // uses, which ResetScrollEffect later animates back to 0f.
        val nestedModifier = Modifier
            .fillMaxSize()
            .contentInsetsPadding()
            .nestedScroll(connection = connection)
        Box(modifier = nestedModifier, contentAlignment = Alignment.TopStart) {
            ScrollableBox(
                state = connection.state,
                canScroll = true,
                overlay = { SearchBarContent(connection, state, onTypeSelected, focusManager, onSearchClick, onTextChanged)() },
                content = {
                    ParkingListContent(
                        state = state,
                        onRetry = onLoadMoreRequest,
                        listState = listState,
                        itemContent = onSearchItemClick
                    ).invoke(PaddingValues())
                }
            )
            // The indicator appears only for a load that is not a load-more. For example,
            // loading=true with showLoadMore=false shows it, and loading=true with
            // showLoadMore=true hides it.
            Indicator(
                state.page.loading && state.page.showLoadMore.not()
            )
        }
    }
    // The key is the emptiness flag, not the list, so the effect restarts only when the items
    // switch between empty and non-empty. ResetScrollEffect then acts only in the empty case.
    LaunchedEffect(state.page.items.isEmpty()) {
        ResetScrollEffect(state = state, connection = connection, listState = listState)
    }
}

@Composable
fun ParkingItemCard(model: ParkingItem, onClick: () -> Unit, modifier: Modifier) {
    // A click on the card reaches ClientCardsContent through its onRetry parameter.
    BorderedBox(modifier = modifier) {
        ClientCardsContent(
            item = model,
            onRetry = onClick
        )
    }
}
