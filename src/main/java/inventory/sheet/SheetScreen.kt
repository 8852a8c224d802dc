/*
 * Renders the inventory sheet from one InventorySheetState that the view model publishes.
 * UsersScreen collects that state, turns its one-off events into navigation or a download, and
 * shows whichever dialog the state holds. UsersContent and ArticleContent only lay out the same
 * state: the title bar, the progress card with the employee menu, the filter chips, the search
 * chip and the paged list. Every tap goes back up as a view model method reference; the view model
 * answers with new state, which is drawn again.
 */
@file:JvmName("UsersPage")
/*
 * The inventory sheet screen (route InventorySheet) as plain composables. The menu's field and its spinner are the first-commit classes SheetTabContent and LoadingIndicatorLambda; the other first-commit files of these composables (UsersPage.kt, ArticleContent.kt, the other Sheet and Tab lambda classes) hold explicit-Composer code and stay out of the build (README).
 */
package inventory.sheet

import android.app.DownloadManager
import android.content.Context
import android.net.Uri
import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.text.BasicText
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.pullrefresh.PullRefreshState
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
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
import app.inventory3.DetailRow
import app.inventory3.DropdownMenu
import app.inventory3.ItemDetailsDialog
import app.inventory3.UserAvatar
import app.navhost.AuthStateObserver
import app.paging.LoadMode
import app.paging.PageFooter
import app.paging.PageLazyColumn
import app.style.AppColors
import app.style.TextStyles
import app.ui3.BorderedBox
import app.ui3.IconLabelButton
import app.ui3.ItemChips
import app.ui3.RatioBar
import app.ui3.SearchButton
import app.ui3.SearchDialog
import app.ui3.TitledSection
import ru.zennetix.R



/**
 * The view model comes from viewModel() unless one is passed in. navigateToCode gets the scanned
 * item's id first and its QR code second.
 */
@Composable
fun UsersScreen(
    viewModel: InventorySheetViewModel = viewModel(),
    navigateBack: () -> Unit,
    navigateToCode: (String, String) -> Unit
) {
    // Each new state the view model emits recomposes the whole screen.
    val state by viewModel.uiState.collectAsState()
    // The context is read here because the event handler and the dialogs run outside composition
    // and still need it to download and to dial.
    val context = LocalContext.current

    // The effect is keyed on state.event. Scan passes id then qrCode on, NavigateBack leaves, and
    // DownloadFile hands the URL and file name to downloadFile.
    LaunchedActionEffect(viewModel, state.event) { event ->
        when (event) {
            is InventorySheetUIState.Event.Scan -> navigateToCode(event.id, event.qrCode)
            InventorySheetUIState.Event.NavigateBack -> navigateBack()
            is InventorySheetUIState.Event.DownloadFile -> downloadFile(context, event.url, event.fileName)
        }
    }

    AuthStateObserver(viewModel)

    // Only method references go down, so the content composables never touch the view model.
    // reload serves the pull-to-refresh gesture.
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

    // state.dialog holds a single value, so at most one dialog shows at a time; null shows none.
    when (val dialog = state.dialog) {
        is InventorySheetUIState.Dialog.Error -> {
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

        is InventorySheetUIState.Dialog.Message -> {
            // This dialog closes through dismissDialog, while the error dialog's cancel goes
            // through dismissResult.
            showErrorMessage(dialog.text, onDismissRequest = viewModel::dismissDialog)
        }

        is InventorySheetUIState.Dialog.ItemDetails -> {
            // The details dialog gets the tapped item's model and closes through dismissDialog.
            ItemDetailsDialog(dialog.model, viewModel::dismissDialog)
        }

        is InventorySheetUIState.Dialog.Search -> {
            // No callbacks are passed here, so the search dialog can only act through its model.
            SearchDialog(dialog.model)
        }

        is InventorySheetUIState.Dialog.User -> {
            // A failed employee load: repeat calls loadUsers, the call button is hidden by
            // needToCall = false, and both dismiss and cancel just close the dialog.
            showErrorDialogWithDefaults(
                onDismissRequest = viewModel::dismissDialog,
                onRepeatRequest = viewModel::loadUsers,
                onCallPhoneRequest = {},
                onCancel = viewModel::dismissDialog,
                text = dialog.text,
                needToCall = false,
            )
        }

        // No dialog pending.
        null -> Unit
    }
}

/** Downloads the sheet's CSV with the system's download manager, which notifies while it runs. */
fun downloadFile(context: Context, url: String, fileName: String) {
    val request = DownloadManager.Request(Uri.parse(url))
    // VISIBILITY_VISIBLE keeps the notification only while the download runs, not after it ends.
    request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE)
    // The file goes to the subfolder "external_path" of the app's external files directory, under
    // the name the event gave.
    request.setDestinationInExternalFilesDir(context, "external_path", fileName)
    // The notification's title is the file name as well.
    request.setTitle(fileName)
    (context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager).enqueue(request)
}

/**
 * Stateless: everything it draws comes from state and every action leaves through a callback.
 */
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
    // The list state lives here, not inside PageLazyColumn, so the effect below and the list share
    // one scroll position.
    val lazyListState = rememberLazyListState()

    val itemsCountState = rememberUpdatedState(state.loadingState.items.size)
    // The refresh indicator spins only for a full load. With loading true and showLoadMore true, a
    // next page is loading and the indicator stays hidden.
    val pagerState = rememberPullRefreshState(state.loadingState.loading && !state.loadingState.showLoadMore, onReloadRequest)
    // Reading the updated state gives the current item count, for example 20 after the first page.
    val itemsCount = itemsCountState.value
    // The effect restarts whenever the count changes, cancelling the previous run.
    LaunchedEffect(itemsCount) {
        SheetStartCoroutine(itemsCount, lazyListState).invoke(this)
    }

    // The title is "№ " followed by the sheet id, and tapping it goes back.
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

/**
 * The avatar, then the text, then the optional trailing content, all centred vertically.
 */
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
        // A null URL becomes an empty string.
        UserAvatar(stringUrl.orEmpty(), Modifier)
        // weight(1f, true) gives the text all the width left over, so the trailing content stays
        // at the row's end. Long text is cut to one line with an ellipsis.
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

/**
 * Body of the inventory sheet: the progress with the users menu, the tabs of the counters, the
 * search text (a click clears it) and the paged items; the page footer lies over them.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun ArticleContent(
    pagerState: PullRefreshState,
    state: InventorySheetState,
    onFilterClick: (Int) -> Unit,
    onSearchClear: () -> Unit,
    onDropDownAction: () -> Unit,
    onClearUserSelection: () -> Unit,
    onUserSelected: (Int) -> Unit,
    onAllUsersClick: () -> Unit,
    onLoadMoreRequest: () -> Unit,
    lazyListState: LazyListState,
    onItemClick: (Int) -> Unit,
) {
    // pullRefresh sits on the outer Box, so the gesture works over the whole body.
    Box(Modifier.fillMaxSize().pullRefresh(pagerState)) {
        Column(Modifier.fillMaxSize()) {
            // 20dp on the sides and top, none below; the chips below add their own top gap.
            BorderedBox(Modifier.padding(start = 20.dp, top = 20.dp, end = 20.dp).fillMaxWidth()) {
                SheetCardLambda(state, onDropDownAction, onClearUserSelection, onUserSelected, onAllUsersClick)
            }
            // Each chip reads summary value, a space, then count: "Found" with "12" gives "Found
            // 12", and a null count leaves a trailing space. The chips are disabled while loading.
            if (state.filters.isNotEmpty()) {
                ItemChips(
                    Modifier.padding(top = 20.dp),
                    state.filters.map { "${it.summary.value} ${it.count.orEmpty()}" },
                    !state.loadingState.loading,
                    state.selected,
                    onFilterClick,
                )
            }
            // The query chip appears only while a query is set.
            state.query?.let { query ->
                IconLabelButton(query, onSearchClear, Modifier.padding(start = 20.dp, top = 10.dp))
            }
            // The list's size comes from loadingState.items, and onLoadMoreRequest is handed to
            // PageLazyColumn to ask for the next page.
            PageLazyColumn(state.loadingState, onLoadMoreRequest, Modifier.fillMaxSize(), lazyListState) {
                items(state.loadingState.items.size) { index -> SheetItemsLambda(state, index, onItemClick) }
            }
        }
        // The footer is drawn after the Column, so it sits on top of the list.
        PageFooter(state.loadingState, pagerState)
    }
}

/**
 * The sheet's progress and the menu of who counted: "all employees" or one of them. Opening the
 * menu loads the users first; the view model then sets forceDropDown and the menu opens.
 */
@Composable
fun SheetCardLambda(
    state: InventorySheetState,
    onOpenMenu: () -> Unit,
    onDismiss: () -> Unit,
    onChangeTab: (Int) -> Unit,
    onDismissMenu: () -> Unit,
) {
    // No bar until progressModel is set; it shows cur out of total.
    state.progressModel?.let { RatioBar(it.cur, it.total, Modifier.padding(15.dp)) }
    // The open flag is local to the card and starts closed.
    val isOpenState = remember { mutableStateOf(false) }
    // This restarts each time forceDropDown changes, with access to the open flag and the load
    // request.
    LaunchedEffect(state.forceDropDown) { DismissSheetEffect(state, isOpenState, onOpenMenu).invoke(this) }
    // A dropDownSelected of -1 means no single employee is chosen. In that case the clear action
    // passed is null and the selected flag is false. Choosing a row closes the menu before
    // reporting the index. The menu is disabled while userLoading is true.
    DropdownMenu(
        state.dropDownItems.size,
        state.dropDownSelected != -1,
        // The field opens the menu; with no users yet it asks for them first.
        { AnimatedContent(state.dropDownSelected) { index -> SheetTabContent(state, { if (state.dropDownItems.isEmpty()) onOpenMenu() else isOpenState.value = true }, isOpenState)(this, index) } },
        { index -> TabItemLambda(state, index) },
        { isOpenState.value = false },
        isOpenState,
        { index -> isOpenState.value = false; onChangeTab(index) },
        Modifier.padding(start = 15.dp, end = 15.dp, bottom = 15.dp).fillMaxWidth(),
        if (state.dropDownSelected == -1) null else onDismiss,
        !state.userLoading,
    )
}

/** The title bar's buttons: the CSV download (when the sheet offers it) and the search. */
@Composable
fun SheetContentLambda(state: InventorySheetState, onDownloadClick: () -> Unit, onSearchClick: () -> Unit) {
    // The download button comes first, with a 10dp gap; the search button ends the row 20dp from
    // the edge.
    Row {
        if (state.showDownloadButton) {
            // Download is disabled while the sheet is loading.
            SearchButton(Modifier.padding(end = 10.dp), onDownloadClick, !state.loadingState.loading, R.drawable.ic_sheet_content)
        }
        // Search follows state.enabled, not the loading flag.
        SearchButton(Modifier.padding(end = 20.dp), onSearchClick, state.enabled)
    }
}

/** The sheet row at [index]; only the first row gets 10dp above it. A click reports the index. */
@Composable
fun SheetItemsLambda(state: InventorySheetState, index: Int, onEvent: (Int) -> Unit) {
    // Index 0 gets 10dp top padding and every later row gets 0dp. The index must lie within
    // loadingState.items.
    DetailRow(state.loadingState.items[index], { onEvent(index) }, Modifier.padding(top = if (index == 0) 10.dp else 0.dp))
}

/** A menu row: the employee and how many items they counted. */
@Composable
fun TabItemLambda(state: InventorySheetState, index: Int) {
    // The index must lie within dropDownItems.
    val employee = state.dropDownItems[index]
    // The employee's count is the trailing content.
    IconLabel(employee.name, stringUrl = employee.avatar) { TabLabelLambda(employee) }
}

/** The count of an employee's row. */
@Composable
fun TabLabelLambda(tab: InventorySheetUIState.Employee) {
    // The count is shown as text in the secondary colour.
    BasicText(tab.count, style = TextStyles.body.copy(color = AppColors.secondary))
}
