/*
 * Renders a model-picking list screen backed by CatalogModelListViewModel. The outer composable
 * reads the view model's state, forwards navigation events to the caller and shows dialogs.
 * CatalogModelListContent only draws what it is given: it receives state and callbacks, so it can
 * be previewed without a view model. User actions go back to the view model through method
 * references, and new state comes down through recomposition.
 */
package app.catalog.list

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.compose.viewModel
import app.common.LaunchedActionEffect
import app.common.collectAsState
import app.common.elevatedShadow
import app.dialog.showErrorMessage
import app.dialog.showPhoneErrorDialog
import app.lambdas.CardActions
import app.navhost.AuthStateObserver
import app.style.AppColors
import app.ui3.ClickableCard
import app.ui3.TitledSection

@Composable
internal fun CatalogModelListScreen(
    navigateBack: () -> Unit,
    onNavigate: (CatalogModelListUiState.Event) -> Unit,
    factory: ViewModelProvider.Factory? = null,
    model: CatalogModelListViewModel = viewModel(factory = factory)
) {
    // The `by` delegate makes this composable recompose whenever the state collected from
    // model.scope changes, so every read below sees the latest snapshot.
    val state by collectAsState(model.scope)
    AuthStateObserver(model)

    // The effect is keyed on both the model and the current event, so it runs again each time a
    // new Event value appears and passes it to onNavigate.
    LaunchedActionEffect(model, state.event) {
        onNavigate(it)
    }

    CatalogModelListContent(
        state = state,
        onBackClick = navigateBack,
        onItemClick = model::onItemClick,
        onNextClick = model::onNextClick,
        onRefresh = model::onRefresh
    )

    // This `when` is exhaustive over the sealed `Dialog`, so any new variant must be handled
    // here. A null dialog shows nothing.
    when (val dialog = state.dialog) {
        is CatalogModelListUiState.Dialog.Message -> {
            showErrorMessage(dialog.text, onError = model::dismissDialog)
        }
        // Besides dismissing, this dialog offers model::load as its second action, so the user can
        // reload the list.
        CatalogModelListUiState.Dialog.Error -> {
            showPhoneErrorDialog(
                dialog.toString(),
                model::dismissDialog,
                model::load
            )
        }
        null -> {}
    }
}

@Composable
fun CatalogModelListContent(
    state: CatalogModelListUiState,
    onBackClick: () -> Unit,
    onItemClick: (Int, Int) -> Unit,
    onNextClick: () -> Unit,
    onRefresh: () -> Unit
) {
    // The spinner is driven by state.loading rather than local state, so it stops only when the
    // view model reports loading as finished.
    val pullState = rememberPullRefreshState(refreshing = state.loading, onRefresh = onRefresh)
    val context = LocalContext.current

    TitledSection(
        title = "\u0412\u044b\u0431\u0435\u0440\u0438\u0442\u0435 \u043c\u043e\u0434\u0435\u043b\u044c",
        onBackClick = onBackClick
    ) {
        Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.TopStart) {
            // With an empty list neither the list nor the Next card is composed, and only the
            // indicator below can appear.
            if (state.items.isNotEmpty()) {
                Column {
                    // weight(1f) gives the list all the height left in the Column, which keeps the
                    // Next card pinned at the bottom. pullRefresh sits only on this list, so
                    // pulling works only while items exist.
                    LazyColumn(
                        modifier = Modifier
                            .weight(1f)
                            .pullRefresh(pullState),
                        content = CardActions(
                            state = state,
                            onItemClick = onItemClick,
                            context = context
                        )
                    )

                    // Both conditions must hold: loading=true with nextEnabled=true still gives a
                    // disabled card, which blocks Next during a refresh.
                    val enabled = !state.loading && state.nextEnabled
                    ClickableCard(
                        modifier = Modifier.elevatedShadow()
                            .background(Color.White, RectangleShape)
                            .padding(horizontal = 20.dp, vertical = 10.dp),
                        enabled = enabled,
                        onClick = onNextClick
                    ) {
                        NextButton()
                    }
                }
            }
            // Placed after the Column in the Box, so it draws on top of the list at the top
            // centre.
            PullRefreshIndicator(
                refreshing = state.loading,
                state = pullState,
                modifier = Modifier.align(Alignment.TopCenter),
                contentColor = AppColors.background
            )
        }
    }
}
