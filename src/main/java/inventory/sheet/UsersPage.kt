/*
 * Renders an inventory sheet screen driven by InventorySheetViewModel. UsersScreen collects the
 * view model's state, sends one-off events to a SheetEventHandler that performs navigation, and
 * passes the state and view-model method references down to UsersContent. UsersContent keeps only
 * list-scroll and pager state and hands the list body to ArticleContent. The dialog is chosen from
 * state.dialog on every recomposition, so a dialog stays visible until the view model clears it.
 * IconLabel is a single row that pairs a remote image with one truncated line of text.
 */
package inventory.sheet

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import app.common.EmployeeListRepository
import app.common.callDefaultPhone
import app.dialog.showErrorDialogWithDefaults
import app.dialog.showErrorMessage
import app.effects.ActionEffects
import app.inventory3.ItemDetailsDialog
import app.navhost.AuthStateObserver
import app.style.TextStyles
import app.ui3.RemoteImage
import app.ui3.SearchDialog
import app.ui3.TitledSection

@Composable
fun UsersScreen(
    viewModel: InventorySheetViewModel = viewModel(),
    navigateBack: () -> Unit,
    navigateToCode: (String, String) -> Unit
) {
    // Delegating with by means every new state value from the view model recomposes the whole
    // screen.
    val state by viewModel.uiState.collectAsState()
    val context = LocalContext.current

    // The handler is remembered with the two navigation lambdas and the context as keys, so a new
    // SheetEventHandler is built only when one of them changes, not on every state emission.
    ActionEffects.LaunchedActionEffect(
        viewModel = viewModel,
        sideEffect = state.event,
        handler = remember(navigateToCode, navigateBack, context) {
            SheetEventHandler(
                navigateToCode = navigateToCode,
                navigateBack = navigateBack,
                context = context
            )
        }
    )

    AuthStateObserver(viewModel)

    UsersContent(
        state = state,
        onBackClick = viewModel::onBackClick,
        onDownloadClick = viewModel::onDownloadClick,
        onUserSelected = viewModel::onUserSelected,
        onAllUsersClick = viewModel::onAllUsersClick,
        onDropDownAction = viewModel::onDropDownAction,
        onClearUserSelection = viewModel::onClearUserSelection,
        onFilterClick = viewModel::onFilterClick,
        onItemClick = viewModel::onItemClick,
        onLoadMoreRequest = viewModel::onLoadMore,
        onSearchClick = viewModel::onSearchClick,
        onSearchClear = viewModel::onSearchClear,
        onReloadRequest = viewModel::refresh
    )

    // Every Dialog case is handled, and null shows nothing.
    when (val dialog = state.dialog) {
        is InventorySheetState.Dialog.ErrorDialog -> {
            // The dismiss callback is a no-op, so this dialog is cleared only through the close
            // action (dismissDialog). Retry reloads the data through refresh, and the negative
            // action dials the default phone.
            showErrorDialogWithDefaults(
                dismiss = {},
                positiveAction = viewModel::refresh,
                negativeAction = { context.callDefaultPhone() },
                closeAction = viewModel::dismissDialog
            )
        }

        is InventorySheetState.Dialog.MessageDialog -> {
            showErrorMessage(dialog.text, onclick = viewModel::dismissDialog)
        }

        is InventorySheetState.Dialog.ItemDetailsDialog -> {
            dialog.model.ItemDetailsDialog(viewModel::dismissDialog)
        }

        is InventorySheetState.Dialog.SearchDialog -> {
            dialog.model.SearchDialog()
        }

        is InventorySheetState.Dialog.UserDialog -> {
            // Retry runs loadUsers again, and both cancel and dismiss clear the dialog through
            // dismissDialog.
            showErrorDialogWithDefaults(
                dismiss = viewModel::dismissDialog,
                positiveAction = viewModel::loadUsers,
                negativeAction = viewModel::dismissDialog,
                positiveText = "Повторить запрос",
                negativeText = "Отмена",
            )
        }

        null -> Unit
    }
}

@Composable
fun UsersContent(
    state: InventorySheetState,
    onBackClick: () -> Unit,
    onDownloadClick: () -> Unit,
    onUserSelected: (value: Int) -> Unit,
    onAllUsersClick: () -> Unit,
    onDropDownAction: () -> Unit,
    onClearUserSelection: () -> Unit,
    onFilterClick: (Int) -> Unit,
    onItemClick: (Int) -> Unit,
    onLoadMoreRequest: () -> Unit,
    onSearchClick: () -> Unit,
    onSearchClear: () -> Unit,
    onReloadRequest: () -> Unit,
) {
    val lazyListState = rememberLazyListState()

    // The current item count is wrapped so the effect below can be keyed on it.
    val itemsCountState = rememberUpdatedState(state.loadingState.items.size)
    val pagerState = EmployeeListRepository.rememberEmployeeListPagerState(
        loadingState = state.loadingState,
        refresh = onReloadRequest
    )
    val itemsCount = itemsCountState.value
    // The effect restarts each time the count changes but scrolls only when the list becomes
    // empty. A drop from 40 to 0 (for example on reload) resets the list to the top, while a rise
    // from 40 to 60 during paging leaves the scroll position alone.
    LaunchedEffect(itemsCount) {
        if (itemsCount == 0) lazyListState.scrollToItem(0)
    }

    // The title shows the sheet id, so an id of 12 reads "№ 12". The content gets a 40dp start
    // inset only while showDownloadButton is true.
    TitledSection(
        title = "№ ${state.id}",
        onBackClick = onBackClick,
        topRight = {
            SheetContentLambda(
                state = state,
                onDownloadClick = onDownloadClick,
                onSearchClick = onSearchClick
            )
        },
        contentPaddings = PaddingValues(start = if (state.showDownloadButton) 40.dp else 0.dp),
        content = {
            ArticleContent(
                pagerState = pagerState,
                state = state,
                onFilterClick = onFilterClick,
                onSearchClear = onSearchClear,
                onDropDownAction = onDropDownAction,
                onClearUserSelection = onClearUserSelection,
                onUserSelected = onUserSelected,
                onAllUsersClick = onAllUsersClick,
                onLoadMoreRequest = onLoadMoreRequest,
                lazyListState = lazyListState,
                onItemClick = onItemClick
            )
        }
    )
}

@Composable
fun IconLabel(
    text: String,
    modifier: Modifier = Modifier,
    stringUrl: String? = null,
    trailing: @Composable (() -> Unit)? = null,
) {
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The image is fixed at size 27, with inventory_icon passed as the fallback resource for
        // when stringUrl is null or missing.
        RemoteImage(
            url = stringUrl,
            size = 27,
            fallbackResId = R.drawable.inventory_icon
        )
        // weight with fill = true makes the text take all width left over after the image and the
        // trailing slot. The trailing content therefore stays at the end of the row, and long text
        // is cut to one line with an ellipsis.
        BasicText(
            text = text,
            modifier = Modifier
                .padding(horizontal = 10.dp)
                .weight(1f, true),
            style = TextStyles.labelStyle,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )
        // When trailing is null, nothing is drawn after the text.
        trailing?.invoke()
    }
}
