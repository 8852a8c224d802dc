@file:JvmName("UsersPage")
package inventory.sheet

import android.app.DownloadManager
import android.content.Context
import android.net.Uri
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.text.BasicText
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import app.common.IntentUtils
import app.dialog.showErrorDialogWithDefaults
import app.dialog.showErrorMessage
import app.effects.LaunchedActionEffect
import app.inventory3.ItemDetailsDialog
import app.inventory3.UserAvatar
import app.navhost.AuthStateObserver
import app.paging.LoadMode
import app.style.TextStyles
import app.ui3.SearchDialog
import app.ui3.TitledSection

@Composable
fun UsersScreen(
    viewModel: InventorySheetViewModel = viewModel(),
    navigateBack: () -> Unit,
    navigateToCode: (String, String) -> Unit
) {
    val state by viewModel.uiState.collectAsState()
    val context = LocalContext.current

    LaunchedActionEffect(viewModel, state.event) { event ->
        when (event) {
            is InventorySheetUIState.Event.Scan -> navigateToCode(event.id, event.qrCode)
            InventorySheetUIState.Event.NavigateBack -> navigateBack()
            is InventorySheetUIState.Event.DownloadFile -> downloadFile(context, event.url, event.fileName)
        }
    }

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
        onReloadRequest = viewModel::reload
    )

    when (val dialog = state.dialog) {
        is InventorySheetUIState.Dialog2.Error -> {
            // Dismiss does nothing, so tapping outside leaves this dialog open. Cancel closes it
            // and leaves the sheet, repeat loads again, call dials the default phone.
            showErrorDialogWithDefaults(
                onDismissRequest = {},
                onRepeatRequest = { viewModel.load(LoadMode.FROM_SCRATCH) },
                onCallPhoneRequest = { IntentUtils.callDefaultPhone(context) },
                onCancel = viewModel::dismissResult,
                text = dialog.text
            )
        }

        is InventorySheetUIState.Dialog2.Message -> {
            showErrorMessage(dialog.text, onDismissRequest = viewModel::dismissDialog)
        }

        is InventorySheetUIState.Dialog2.ItemDetails -> {
            ItemDetailsDialog(dialog.model, viewModel::dismissDialog)
        }

        is InventorySheetUIState.Dialog2.Search -> {
            SearchDialog(dialog.model)
        }

        is InventorySheetUIState.Dialog2.User -> {
            // Unlike the general error dialog, this retries only loadUsers. Dismissing and
            // cancelling both just clear the dialog.
            showErrorDialogWithDefaults(
                onDismissRequest = viewModel::dismissDialog,
                onRepeatRequest = viewModel::loadUsers,
                onCallPhoneRequest = {},
                onCancel = viewModel::dismissDialog,
                text = dialog.text,
                needToCall = false,
            )
        }

        // A null dialog means no dialog is shown.
        null -> Unit
    }
}

/** Downloads the sheet's CSV with the system's download manager, which notifies while it runs. */
fun downloadFile(context: Context, url: String, fileName: String) {
    val request = DownloadManager.Request(Uri.parse(url))
    request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE)
    // Writes to the app-specific external files directory, which is removed when the app is
    // uninstalled.
    request.setDestinationInExternalFilesDir(context, "external_path", fileName)
    request.setTitle(fileName)
    (context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager).enqueue(request)
}

@OptIn(ExperimentalMaterialApi::class)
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

    val itemsCountState = rememberUpdatedState(state.loadingState.items.size)
    val pagerState = rememberPullRefreshState(state.loadingState.loading && !state.loadingState.showLoadMore, onReloadRequest)
    val itemsCount = itemsCountState.value
    // The effect reruns on every change of the item count but only acts when it drops to 0. An
    // emptied list then starts again from the top instead of keeping the old scroll offset.
    LaunchedEffect(itemsCount) {
        SheetStartCoroutine(itemsCount, lazyListState).invoke(this)
    }

    TitledSection(
        title = "№ ${state.id}",
        onClick = onBackClick,
        trailing = {
            SheetContentLambda(
                state = state,
                onDownloadClick = onDownloadClick,
                onSearchClick = onSearchClick
            )
        },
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
        UserAvatar(stringUrl.orEmpty(), Modifier)
        // With weight(1f, fill = true), the text takes all width left after the image and the
        // trailing slot. It stays on one ellipsized line, so a long label never pushes the
        // trailing content out of the row.
        BasicText(
            text = text,
            modifier = Modifier
                .padding(horizontal = 10.dp)
                .weight(1f, true),
            style = TextStyles.labelStyle,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )
        trailing?.invoke()
    }
}
