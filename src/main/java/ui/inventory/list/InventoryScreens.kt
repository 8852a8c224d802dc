/*
 * Builds the inventory list screen in Compose: a route composable collects a view model's UI
 * state, passes it to a stateless content composable, and shows whichever dialog that state names.
 * Navigation events in the state go to the navigation lambdas. User actions go back to the view
 * model through references remembered per view model instance. Scanning first goes through a
 * camera permission step held in local state. That step either requests the permission through an
 * activity-result launcher or shows a rationale dialog that leads to app settings. A separate
 * code-entry dialog keeps its own text and reports it on search.
 */
@file:JvmName("InventoryScreens")

package ui.inventory.list

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.activity.result.contract.ActivityResultContracts
import app.common.IntentUtils
import androidx.core.app.ActivityCompat
import app.inventory.ManualCodeInput
import app.ui3.SearchDialog
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import app.ui3.TitledSection
import app.ui3.InputDialog
import app.dialog.ConfirmDialog
import app.dialog.DismissableDialog
import app.dialog.showErrorDialogWithDefaults
import app.dialog.showErrorMessage
import app.effects.LaunchedActionEffect
import app.navhost.AuthStateObserver
import app.ui.screens.NavigatorCallbackFunction
import app.inventory3.sampleItem

private val sampleItems = listOf<ItemModel>(sampleItem)

private val statusTitles = listOf("в работе", "просрочено")

@Composable
fun EnterCodeDialog(onResult: (String) -> Unit, onDismissRequest: () -> Unit) {

    // The typed code lives only inside this dialog and is reset whenever the dialog leaves
    // composition, since it is held by remember.
    val phone = remember { mutableStateOf("") }

    val focusManager = LocalFocusManager.current

    DismissableDialog(
        onDismissRequest = onDismissRequest,
        dismissOnBackPress = true,
        dismissOnClickOutside = true,
        content = {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start

            ) {

                // A bound setter of the remembered state, created once, so the change callback
                // keeps the same instance across recompositions.
                val onChange = remember {
                    phone::value.setter
                }

                // Reads phone.value when invoked rather than when built, so the result is the
                // latest text even though the lambda is only rebuilt when the focus manager or
                // onResult changes. Focus is cleared first so the keyboard closes before the
                // caller reacts.
                val onDone = remember(focusManager, onResult) {
                    {
                        focusManager.clearFocus()
                        onResult(phone.value)
                    }
                }

                // enabled is true only at exactly 11 characters: a 10-character code gives false,
                // and so does a 12-character one.
                ManualCodeInput(
                    code = phone.value,
                    onCodeChanged = onChange,
                    enabled = phone.value.length == 11,
                    onSearchClick = onDone
                )
            }
        }
    )
}


/**
 * Connects the view model to the screen. The view model defaults to the one scoped to the current
 * owner, and every callback passed down is remembered against that instance.
 */
@Composable
fun InventoryRoute(
    navigator: NavigatorCallbackFunction,
    viewModel: InventoryListViewModel = viewModel(),
    navigateToInventory: (InventoryId) -> Unit,
    navigateToNomenclature: (NomenclatureId) -> Unit,
) {
    val context = LocalContext.current
    val uiState by viewModel.uiStateFlow.collectAsState()
    val event = uiState.event
    // Events from the UI state are handed to the navigation callbacks.
    LaunchedActionEffect(viewModel, event) { e ->
        when (e) {
            is InventoryListUiState.InventoryListEvent.NavigateToInventory -> navigateToInventory(e.id)
            is InventoryListUiState.InventoryListEvent.NavigateToNomenclature -> navigateToNomenclature(e.qrcode)
            InventoryListUiState.InventoryListEvent.NavigateBack -> navigator()
        }
    }


    // Permission result handler: a grant starts the scan through the view model, while a denial
    // does nothing here.
    val scanLauncher = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.RequestPermission(),
        onResult = remember(viewModel) {
            { granted: Boolean -> if (granted) viewModel.onScanClick() }
        }
    )
    // Local UI state, not held in the view model, that controls whether the camera rationale
    // dialog is shown.
    val showRequestPermissionRationale = remember {
        mutableStateOf(false)
    }

    AuthStateObserver(viewModel)
    // Each view-model reference is wrapped in remember(viewModel) so the content receives the same
    // lambda instances on every recomposition.
    InventoryContent(
        onBackClick = remember(viewModel) { viewModel::onBackClick },
        state = uiState,
        onFilterChanged = remember(viewModel) { viewModel::filter },
        onItemClick = remember(viewModel) { viewModel::onItemClick },
        onSearchClick = remember(viewModel) { viewModel::onSearchClick },
        onSearchClear = remember(viewModel) { viewModel::onSearchClear },
        onAnimationEnd = remember(viewModel) { viewModel::onAnimationEnd },
        onLoadMoreRequest = remember(viewModel) { viewModel::onLoadMore },
        onReloadRequest = remember(viewModel) { viewModel::load },
        onScanClick = remember(context, scanLauncher, viewModel) {
            // Rebuilt only when the context, launcher or view model changes. The rationale flag is
            // a remembered state object, so it does not need to be a key.
            // After an earlier denial the rationale dialog, which leads to the settings, shows instead of a new request.
            {
                // When no activity is found, the rationale check is skipped and the request path
                // is taken.
                val activity = IntentUtils.findActivity(context)
                if (activity != null && ActivityCompat.shouldShowRequestPermissionRationale(activity, android.Manifest.permission.CAMERA)) showRequestPermissionRationale.value = true
                else IntentUtils.requestPermission(context, android.Manifest.permission.CAMERA, scanLauncher) { viewModel.onScanClick() }
            }
        },
        onEnterClick = remember(viewModel) { viewModel::onEnterClick }
    )


    val dialogParams = uiState.dialog

    // Exhaustive over the dialog types plus null, so adding a dialog type to the state will not
    // compile until it is handled here. Every dismiss path ends in viewModel.dismissDialog.
    when (dialogParams) {
        InventoryListUiState.Dialog.Scan -> {
            InputDialog(
                onResult = remember(viewModel) { viewModel::onScanResult },
                onDismissRequest = remember(viewModel) { viewModel::dismissDialog }
            )
        }

        is InventoryListUiState.Dialog.ScanError -> {
            // The repeat action goes straight to viewModel.onScanClick, not through the permission
            // lambda above. Phone calling is turned off by needToCall = false and an empty
            // handler.
            showErrorDialogWithDefaults(
                text = dialogParams.text,
                onRepeatRequest = remember(viewModel) { viewModel::onScanClick },
                onCallPhoneRequest = {},
                needToCall = false,
                labelOnRepeat = "Повторить сканирование",
                onDismissRequest = remember(viewModel) { viewModel::dismissDialog },
                onCancel = remember(viewModel) { viewModel::dismissDialog }
            )
        }

        InventoryListUiState.Dialog.EnterCode -> {
            EnterCodeDialog(
                onResult = remember(viewModel) { viewModel::onEnterCode },
                onDismissRequest = remember(viewModel) { viewModel::dismissDialog }
            )
        }

        is InventoryListUiState.Dialog.Search -> {
            // Only the model is passed here, so any dismissal has to come from that model.
            SearchDialog(
                model = dialogParams.model
            )
        }

        is InventoryListUiState.Dialog.Error ->
            showErrorMessage(
                text = dialogParams.message,
                onDismissRequest = remember(viewModel) { viewModel::dismissDialog }
            )

        null -> {}
    }

    // Every button and dismiss path clears the flag, so the dialog closes whatever the choice.
    if (showRequestPermissionRationale.value) {
        ConfirmDialog(
            title = "Внимание",
            text = "Доступ к камере нужен для считывания QR-кода",
            onDismissRequest = remember {
                { showRequestPermissionRationale.value = false }
            },
            onPositiveButtonClick = remember(context) {
                {
                    // The flag is cleared before leaving for settings, so the dialog is gone when
                    // the user comes back.
                    showRequestPermissionRationale.value = false
                    IntentUtils.openAppSettings(context)
                }
            },
            onNegativeButtonClick = remember {
                { showRequestPermissionRationale.value = false }
            },
            dismissOnBackPress = true,
            positiveText = "Настройки",
            negativeText = "Отмена"
        )
    }

}

/**
 * Stateless layout: it owns only the list scroll state and the pull-refresh state, and forwards
 * every action to the lambdas it receives.
 */
@OptIn(androidx.compose.material.ExperimentalMaterialApi::class)
@Composable
fun InventoryContent(
    onBackClick: () -> Unit,
    state: InventoryListUiState,
    onFilterChanged: (Int) -> Unit,
    onItemClick: (Int) -> Unit,
    onSearchClick: () -> Unit,
    onSearchClear: () -> Unit,
    onAnimationEnd: () -> Unit,
    onLoadMoreRequest: () -> Unit,
    onReloadRequest: () -> Unit,
    onScanClick: () -> Unit,
    onEnterClick: () -> Unit
) {

    val lazyState = rememberLazyListState()


    val currentList = state.loadingState

    // This is simply the current item count. It is used as the effect key below.
    val inventoryCount = rememberUpdatedState(currentList.items.size).value

    // Refreshing is shown only for a full load. For example, loading = true with showLoadMore =
    // true gives false, so a page-append load does not show the pull spinner.
    val successContent = rememberPullRefreshState(
        currentList.loading && !currentList.showLoadMore, onReloadRequest
    )


    // Restarts whenever the number of loaded items changes
    LaunchedEffect(inventoryCount) {
        // When the list becomes empty, such as after a filter change, the scroll position is reset
        // so the next items start at the top. The effect also runs on first composition, when it
        // does nothing unless the list starts empty.
        if (inventoryCount == 0) lazyState.scrollToItem(0)
    }


    // InventoryListBarContent returns a composable that is invoked right away. In the content,
    // load-more goes to onRetry, the animation end to onBack and the enter action to
    // onSearchAction, and the pull-refresh state is passed as scrollState.
    TitledSection(
        title = "Инвентаризация",
        onClick = onBackClick,
        trailing = {
            InventoryListBarContent(
                onSearchClick
            )()
        },
        content = {
            InventoryListContent(
                onFilterSelected = onFilterChanged,
                onItemClick = onItemClick,
                onRetry = onLoadMoreRequest,
                onBack = onAnimationEnd,
                onClearQuery = onSearchClear,
                onScanAction = onScanClick,
                onSearchAction = onEnterClick,
                state = state,
                lazyListState = lazyState,
                scrollState = successContent
            )
        }
    )
}
