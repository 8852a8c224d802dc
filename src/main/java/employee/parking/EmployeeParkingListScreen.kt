/*
 * Binds EmployeeParkingListViewModel to the parking contracts screen: state is collected from
 * uiStateFlow, one-shot events become navigation or phone, contact, clipboard and WhatsApp
 * intents, and list, filter, search and client actions go back to the view model. On each return,
 * the created flag from navigation decides whether the whole list reloads with fireworks or only
 * the last opened contract is refreshed. Dialogs come from state.dialog, one at a time.
 */
package employee.parking

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.viewmodel.compose.viewModel
import app.common.IntentUtils
import app.dialog.showErrorDialogWithDefaults
import app.effects.LaunchedActionEffect
import app.navhost.AuthStateObserver
import app.paging.LoadMode
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui3.SearchButton
import app.ui3.SearchDialog
import app.ui3.TitledSection
import employee.parking.EmployeeParkingListUIState.ParkingListDialog
import employee.parking.EmployeeParkingListUIState.ParkingListEvent

/**
 * The staff menu's «Управление парковкой»: the contracts with their status filter and search, a
 * contract opens its card, «Новый договор» starts a new one. [created] tells whether a new contract
 * was just made (the list starts again and celebrates).
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun EmployeeParkingListScreen(
    navigateBack: () -> Unit,
    navigateToItem: (String) -> Unit,
    navigateToNew: () -> Unit,
    created: () -> Boolean,
    viewModel: EmployeeParkingListViewModel = viewModel(),
) {
    val context = LocalContext.current
    val state by viewModel.uiStateFlow.collectAsState()
    AuthStateObserver(viewModel)

    // Back from a contract or a new one: the opened contract may have changed.
    val isCreated = created()
    // Keyed on the flag's value, the effect runs on first composition and then only when the flag
    // flips. With false it refreshes the contract at pendingIndex, which returns early if none was
    // opened.
    LaunchedEffect(isCreated) {
        if (isCreated) viewModel.onContractCreated() else viewModel.onItemShownAgain()
    }

    LaunchedActionEffect(viewModel, state.event) { event ->
        when (event) {
            is ParkingListEvent.NavigateToItem -> navigateToItem(event.id)
            is ParkingListEvent.CallPhone -> IntentUtils.dialNumber(context, event.number, null)
            is ParkingListEvent.Save -> IntentUtils.addContact(context, event.contact)
            is ParkingListEvent.CopyToClipboard -> {
                // A short vibration confirms the copy before the text goes to the clipboard.
                IntentUtils.vibrateShort(context)
                IntentUtils.copyToClipboard(context, event.text)
            }
            is ParkingListEvent.OpenWhatsApp -> IntentUtils.openWhatsApp(context, event.phone, null)
            // Reset and dismiss events need no UI action here.
            ParkingListEvent.ResetEvent, ParkingListEvent.DismissEvent -> Unit
        }
    }

    val page = state.loading
    // The spinner shows for a first load or a refresh, not while a next page loads; pulling asks
    // for REFRESH.
    val pullRefresh = rememberPullRefreshState(page.loading && !page.showLoadMore, { viewModel.load(LoadMode.REFRESH) })
    TitledSection("Управление парковкой", onClick = navigateBack, trailing = { SearchButton(Modifier.padding(end = 20.dp), viewModel::onSearchClick) }) {
        // The arguments are positional, so their order must match ParkingItemContent's parameters:
        // fireworks, pull state, filter, search, new contract, next page, item tap and client tap.
        ParkingItemContent(
            state,
            viewModel::onFireworkClick,
            pullRefresh,
            viewModel::onFilterSelected,
            viewModel::onSearchClick,
            navigateToNew,
            { viewModel.load(LoadMode.MORE) },
            viewModel::onItemClick,
            viewModel::onClientClick,
        )
    }

    // The error dialog's retry is the no-argument load, which starts from scratch; both dismiss
    // and cancel just clear the dialog.
    when (val dialog = state.dialog) {
        is ParkingListDialog.ClientDialog -> showOptionsDialog(
            dialog.data,
            viewModel::dismissDialog,
            viewModel::onSaveClick,
            viewModel::onCopyClick,
            viewModel::onSendToWhatsappClick,
            viewModel::onPhoneClick,
        )
        is ParkingListDialog.Search -> SearchDialog(dialog.model)
        is ParkingListDialog.Error -> showErrorDialogWithDefaults(
            viewModel::dismissDialog,
            viewModel::load,
            { IntentUtils.callDefaultPhone(context) },
            viewModel::dismissDialog,
            dialog.text,
        )
        null -> Unit
    }
}
