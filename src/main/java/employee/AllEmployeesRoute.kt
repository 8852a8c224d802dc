/*
 * Shows the holding's employee list, driven by AllEmployeesViewModel: it collects the view model's
 * state, turns one-shot events into navigation or intents, and sends search, favourites, paging
 * and card actions back to the view model. The search text lives in local field state, seeded from
 * the view model's last search and submitted only when the keyboard's search key is pressed. A
 * pull-to-refresh indicator sits over the list, and at most one dialog is drawn from the state's
 * dialog field.
 */
package employee

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import app.common.IntentUtils
import app.dialog.showErrorDialogWithDefaults
import app.dialog.showErrorMessage
import app.effects.LaunchedActionEffect
import app.ui3.IconLabelButton
import app.ui3.TextFieldWithPlaceholder
import app.ui3.TitledSection

/**
 * «Все сотрудники холдинга» (route EmployeeList): a search by name, the favourites switch in the
 * title bar, and the colleagues' cards; a card opens the colleague, its swipe actions write,
 * message or call.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
internal fun AllEmployeesRoute(
    navigateBack: () -> Unit,
    navigateToEmployee: (Int) -> Unit,
    viewModel: AllEmployeesViewModel = viewModel(),
) {
    val state by viewModel.state.collectAsState()
    val context = LocalContext.current
    val focusManager = LocalFocusManager.current
    LaunchedActionEffect(viewModel, state.event) { event ->
        when (event) {
            AllEmployeesUIState.Event.GoBack -> navigateBack()
            is AllEmployeesUIState.Event.ShowEmployee -> {
                // Focus is dropped before leaving, so the keyboard opened by the search field does
                // not stay up over the employee screen.
                focusManager.clearFocus()
                navigateToEmployee(event.id)
            }
            is AllEmployeesUIState.Event.SendEmail -> IntentUtils.sendEmail(context, event.email)
            is AllEmployeesUIState.Event.CallWhatsApp -> IntentUtils.openWhatsApp(context, event.phone, null)
            is AllEmployeesUIState.Event.CallWorkPhone -> IntentUtils.dialNumber(context, event.phoneExtension, null)
        }
    }
    // remember keeps the field across recompositions; the view model's searchText only seeds it on
    // first composition, so later changes to searchText do not overwrite what the user is typing.
    val search = remember { mutableStateOf(TextFieldValue(viewModel.searchText.orEmpty())) }
    // The spinner shows only for a full load, not while a further page loads: loading true with
    // showLoadMore true shows no pull spinner. A pull calls reload.
    val refreshState = rememberPullRefreshState(state.loadingState.loading && !state.loadingState.showLoadMore, viewModel::reload)
    TitledSection(
        title = "Все сотрудники холдинга",
        onClick = navigateBack,
        trailing = {
            IconLabelButton(if (state.favorite) "Все" else "Избранные", viewModel::onFavoriteClick, Modifier.padding(end = 20.dp))
        },
    ) {
        Box(Modifier.fillMaxSize()) {
            Column(Modifier.fillMaxSize()) {
                TextFieldWithPlaceholder(
                    search.value,
                    { search.value = it },
                    Modifier.fillMaxWidth().padding(20.dp),
                    label = "Поиск",
                    placeholder = "ФИО, почта, телефон",
                    keyboardOptions = KeyboardOptions(imeAction = ImeAction.Search),
                    keyboardActions = KeyboardActions(onSearch = {
                        focusManager.clearFocus()
                        viewModel.onSearch(search.value.text)
                    }),
                )
                // While a search is applied, its text shows as a button; tapping it empties the
                // local field and asks the view model to clear the search, so both stay in step.
                state.searchText?.let { text ->
                    IconLabelButton(text, {
                        search.value = TextFieldValue()
                        viewModel.onClearSearch()
                    }, Modifier.padding(start = 20.dp, bottom = 10.dp))
                }
                // The same refresh state is handed to the list, and the indicator below reads it
                // too, so the pull gesture and the spinner share one state.
                EmployeeListContent(
                    state = state,
                    listState = refreshState,
                    onRefresh = viewModel::onLoadMore,
                    lazyListState = rememberLazyListState(),
                    onItemClick = viewModel::onItemClick,
                    onFavoriteClick = viewModel::onWhatsAppClick,
                    onCallClick = viewModel::onPhoneClick,
                    onMessageClick = viewModel::onEmailClick,
                    padding = PaddingValues(),
                )
            }
            // Drawn after the Column inside the Box, so it sits on top of the list at the top
            // centre.
            PullRefreshIndicator(state.loadingState.loading && !state.loadingState.showLoadMore, refreshState, Modifier.align(Alignment.TopCenter))
        }
    }
    // Error offers a retry through reload, a call to the default phone, and a cancel that clears
    // the dialog through onErrorDismissed; its dismiss request is a no-op.
    when (val dialog = state.dialog) {
        is AllEmployeesUIState.Dialog.Error -> showErrorDialogWithDefaults(
            onDismissRequest = {},
            onRepeatRequest = viewModel::reload,
            onCallPhoneRequest = { IntentUtils.callDefaultPhone(context) },
            onCancel = viewModel::onErrorDismissed,
            text = dialog.message,
        )
        // SearchError shows a fixed message titled «Ничего не нашлось»; its only action clears it
        // through onErrorDismissed.
        AllEmployeesUIState.Dialog.SearchError -> showErrorMessage(
            "Поиск коллег возможен только по ФИО в данный момент. Мы работаем над улучшением функционала.",
            "Ничего не нашлось",
            viewModel::onErrorDismissed,
        )
        null -> Unit
    }
}
