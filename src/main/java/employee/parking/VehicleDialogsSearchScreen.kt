/*
 * Draws the parking management list from EmployeeParkingViewModel. showSearchScreen collects its
 * state, reloads when navigation says so, maps events to navigation, a toast or a back pop, and
 * shows the current dialog. showListContent lays out the title bar with search, a pull-to-refresh
 * box and the lazy list of cards. Data flows down as EmployeeParkingListUIState, and every user
 * action flows up to the view model as a method reference.
 */
package employee.parking

import android.widget.Toast
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Search
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import ru.zennetix.R
import app.client.Client
import app.client.showClientCard
import app.common.bottomContentPadding
import app.common.callDefaultPhone
import app.common.horizontalContentPadding
import app.common.rememberRefreshState
import app.compose.LaunchedActionEffect
import app.compose.rememberRippleIndication
import app.dialog.DismissableDialog
import app.dialog.showErrorDialogWithDefaults
import app.navhost.AuthStateObserver
import app.nav.destination.PopBackStackReference
import app.style.AppColors
import app.ui3.ClickableCard
import app.ui3.Corners
import app.ui3.DirectionalLabel
import app.ui3.LoadingDialog
import app.ui3.SheetPosition
import app.ui3.SlotColumn
import app.ui3.TitledSection
import kotlin.math.roundToInt
import kotlinx.coroutines.flow.first

/**
 * Screen entry for the route: navigation passes the back stack, item and new-contract navigation,
 * and a reload flag; the view model defaults to the one scoped by viewModel().
 */
@Composable
fun showSearchScreen(
    backStack: PopBackStackReference,
    navigateToItem: (carId: Int) -> Unit,
    navigateToNew: () -> Unit,
    needReload: () -> Boolean,
    viewModel: EmployeeParkingViewModel = viewModel(),
) {
    // The context serves the toast and the error dialog's phone call.
    val context = LocalContext.current
    val state by viewModel.uiState.collectAsState()
    // Read on every composition, but the effect below only reacts when the value changes.
    val reload = needReload()

    // The load runs when the value turns true. Staying true across recompositions does not reload
    // again.
    LaunchedEffect(reload) {
        // Reloads through the no-argument load; a false value does nothing.
        if (reload) viewModel.load()
    }

    AuthStateObserver(viewModel = viewModel)

    // Each event type leads to one action; OpenItem passes the car id on to navigation.
    LaunchedActionEffect(viewModel, state.event) { event ->
        when (event) {
            is EmployeeParkingListUIState.Event.OpenItem -> navigateToItem(event.carId)
            // OpenNew carries no data; navigateToNew chooses the destination.
            EmployeeParkingListUIState.Event.OpenNew -> navigateToNew()
            // Close pops this screen off the back stack passed in, not through the view model.
            EmployeeParkingListUIState.Event.Close -> backStack.pop()
            is EmployeeParkingListUIState.Event.ShowMessage ->
                Toast.makeText(context, event.text, Toast.LENGTH_SHORT).show()
        }
    }

    // Every callback is a view model method reference, so the content keeps no screen state of its
    // own beyond pull refresh.
    showListContent(
        state = state,
        backStack = backStack,
        onSearchClick = viewModel::onSearchClick,
        onFilterItemChanged = viewModel::onFilterItemChanged,
        onClearSearchClick = viewModel::onClearSearchClick,
        onLoadMore = viewModel::onLoadMore,
        onRefresh = viewModel::onRefresh,
        onItemClick = viewModel::onItemClick,
        onItemClientClick = viewModel::onItemClientClick,
        onAnimationEnd = viewModel::onAnimationEnd,
        onCreateClick = viewModel::onCreateClick,
    )

    // Only one dialog is shown at a time, taken from the current UI state.
    when (val dialog = state.dialog) {
        is EmployeeParkingListUIState.Dialog.Error -> showErrorDialogWithDefaults(
            viewModel::dismissDialog,
            viewModel::load,
            context::callDefaultPhone,
            viewModel::dismissDialog,
            dialog.message,
        )
        is EmployeeParkingListUIState.Dialog.Loading -> LoadingDialog(dialog.message)
        is EmployeeParkingListUIState.Dialog.Options -> showOptionsDialog(
            client = dialog.client,
            onDismissRequest = viewModel::dismissDialog,
            onSaveClick = viewModel::onSaveClick,
            onCopyClick = viewModel::onCopyClick,
            onSendToWhatsappClick = viewModel::onSendToWhatsappClick,
            onPhoneClick = viewModel::onPhoneClick,
        )
        // No dialog for a null state.
        null -> Unit
    }
}

/**
 * Stateless layout of the list: it reads the state and reports taps by their position in
 * state.items.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun showListContent(
    state: EmployeeParkingListUIState,
    backStack: PopBackStackReference,
    onSearchClick: () -> Unit,
    onFilterItemChanged: (Int) -> Unit,
    onClearSearchClick: () -> Unit,
    onLoadMore: () -> Unit,
    onRefresh: () -> Unit,
    onItemClick: (Int) -> Unit,
    onItemClientClick: (Int) -> Unit,
    onAnimationEnd: () -> Unit,
    onCreateClick: () -> Unit,
) {
    val pullRefreshState = rememberRefreshState(state.isRefreshing, onRefresh)
    // The title bar receives the back stack, and its actions slot holds the search button.
    SlotColumn(
        title = "Управление парковкой",
        backStack = backStack,
        actions = {
            IconButton(onClick = onSearchClick) {
                Icon(imageVector = Icons.Default.Search, contentDescription = null)
            }
        },
    ) {
        // pullRefresh on the Box lets drags anywhere over the list drive pullRefreshState.
        Box(modifier = Modifier.fillMaxSize().pullRefresh(pullRefreshState)) {
            LazyColumn(modifier = Modifier.fillMaxSize()) {
                // itemsIndexed gives each card its position in state.items, which is what the
                // click callbacks send.
                itemsIndexed(state.items) { index, item ->
                    // Request the next page once the last loaded item is shown
                    if (index == state.items.lastIndex) {
                        // Keyed on the index, so each item requests more only once while it is the
                        // last one. When a page is appended, the new last item fires again. If a
                        // load adds nothing, no further request is made until that item leaves and
                        // re-enters composition.
                        LaunchedEffect(index) { onLoadMore() }
                    }
                    // Card and client taps pass the same index, so both callbacks resolve the row
                    // against the same list.
                    showItemCard(
                        item = item,
                        onClick = { onItemClick(index) },
                        onClientClick = { onItemClientClick(index) },
                        modifier = Modifier.fillMaxWidth(),
                    )
                }
            }
            // Placed after the LazyColumn in the Box, so it draws over the list's top; it spins
            // while state.isRefreshing is true.
            PullRefreshIndicator(
                refreshing = state.isRefreshing,
                state = pullRefreshState,
                modifier = Modifier.align(Alignment.TopCenter),
            )
        }
    }
}
