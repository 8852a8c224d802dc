/*
 * The managers list (route ManagerList: the Manager tab and the staff menu) as plain composables.
 * The first-commit EmployeeScreen.kt, ManagerListContent.kt and ManagerListEffect.kt draw it through
 * missing pieces (Content, ManagerListHeader, ScrollBox ...) and stay out of the build (README).
 */
package app.employees

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import app.common.IntentUtils
import app.dialog.showPhoneErrorDialog
import app.effects.LaunchedActionEffect
import app.paging.PageLazyColumn
import app.ui3.ContactCard
import app.ui3.IconLabelButton
import app.ui3.ItemChips
import app.ui3.MessagePlaceholder
import app.ui3.TextFieldWithPlaceholder
import app.ui3.TitledSection

/**
 * The client's managers: all or those who worked with the client, the favourites, a search; a card
 * opens the manager. [needUpdate] tells that the screen came back from a manager's card.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun ManagerListRoute(
    onBack: (() -> Unit)?,
    navigateToItem: (String) -> Unit,
    needUpdate: () -> Boolean = { false },
    viewModel: ManagerListViewModel = viewModel(),
) {
    // The screen recomposes on each new state value from uiStateFlow.
    val state by viewModel.uiStateFlow.collectAsState()
    val context = LocalContext.current
    val focusManager = LocalFocusManager.current
    // needUpdate is read during composition. The effect is keyed on its value, so onReturn runs
    // once when it becomes true and again only after it has been false in between.
    val updatePage = needUpdate()
    LaunchedEffect(updatePage) { if (updatePage) viewModel.onReturn() }
    // Each event type is mapped to a navigation callback or to a phone or e-mail intent.
    LaunchedActionEffect(viewModel, state.event) { event ->
        when (event) {
            is ManagerListUIState.Event.NavigateToItem -> navigateToItem(event.id)
            // With no onBack given, NavigateBack does nothing.
            ManagerListUIState.Event.NavigateBack -> onBack?.invoke()
            is ManagerListUIState.Event.CallPhone -> IntentUtils.callWorkPhone(context, event.extension)
            is ManagerListUIState.Event.SendEmail -> IntentUtils.sendEmail(context, event.email)
        }
    }
    val pageState = state.loading
    // Refreshing is reported only for a full load, not while a further page is appended at the
    // end. The indicator below uses the same expression, so the pull state and the spinner agree.
    val refreshState = rememberPullRefreshState(pageState.loading && !pageState.showLoadMore, viewModel::onRefresh)
    TitledSection(
        title = "Сотрудники",
        onClick = viewModel::onBackClick,
        onBack = if (state.showBackButton) viewModel::onBackClick else null,
        trailing = { IconLabelButton(if (state.favorite) "Все" else "Избранные", viewModel::onFavoriteClick, Modifier.padding(end = 20.dp)) },
    ) {
        // pullRefresh is on the outer box, so a pull over the chips, the search field or the list
        // can start a refresh.
        Box(Modifier.fillMaxSize().pullRefresh(refreshState)) {
            Column(Modifier.fillMaxSize()) {
                if (!state.favorite) {
                    // The chips show only in the "all" mode, not among the favourites, and get
                    // !pageState.loading, so their state follows whether a load is running.
                    ItemChips(Modifier.padding(top = 10.dp), state.filter, !pageState.loading, state.selectedFilter, viewModel::onFilterItemSelected)
                }
                // The field keeps the cursor and selection while typing. remember has no key, so
                // state.searchText is read here only on the first composition.
                var field by remember { mutableStateOf(TextFieldValue(state.searchText, TextRange(state.searchText.length))) }
                // The local value is used only while its text equals the state's text. Otherwise a
                // new value is built with the cursor at the end; for example, after onSearchClear
                // empties the state while the field still holds "Ив", the field shows "" with the
                // cursor at 0.
                TextFieldWithPlaceholder(
                    if (field.text == state.searchText) field else TextFieldValue(state.searchText, TextRange(state.searchText.length)),
                    { field = it; viewModel.onSearchTextChanged(it.text) },
                    Modifier.fillMaxWidth().padding(20.dp),
                    label = "Поиск",
                    placeholder = "Имя, должность",
                    keyboardOptions = KeyboardOptions(imeAction = ImeAction.Search),
                    keyboardActions = KeyboardActions(onSearch = {
                        focusManager.clearFocus()
                        viewModel.onSearchRequest()
                    }),
                )
                // While a search query is applied, it shows as a button that clears it.
                state.query?.let { IconLabelButton(it, viewModel::onSearchClear, Modifier.padding(start = 20.dp, bottom = 10.dp)) }
                // The state's own title wins, and the fallback text depends on whether the
                // favourites are shown.
                if (state.emptyData.visible) {
                    MessagePlaceholder(
                        state.emptyData.title ?: if (state.favorite) "Нет избранных сотрудников" else "Никого не нашлось",
                        Modifier.padding(20.dp),
                        state.emptyData.text,
                    )
                }
                // The list asks onLoadMore for the next page. A click passes the row index, so the
                // view model resolves the manager by position in its current items.
                PageLazyColumn(pageState, viewModel::onLoadMore, Modifier.fillMaxSize()) {
                    items(pageState.items.size) { index ->
                        val item = pageState.items[index]
                        // The e-mail action fires only when the manager has an address.
                        ContactCard(
                            item,
                            { viewModel.onItemClick(index) },
                            { item.email?.let { IntentUtils.sendEmail(context, it) } },
                            {},
                            {},
                            Modifier.fillMaxWidth(),
                        )
                    }
                }
            }
            PullRefreshIndicator(pageState.loading && !pageState.showLoadMore, refreshState, Modifier.align(Alignment.TopCenter))
        }
    }
    // The dialog is drawn outside the section. An error offers dismissal and a repeat that
    // reloads, and any other dialog state draws nothing.
    when (val dialog = state.dialog) {
        is ManagerListUIState.Dialog.Error -> showPhoneErrorDialog(dialog.text, viewModel::dismissDialog, viewModel::load)
        else -> Unit
    }
}
