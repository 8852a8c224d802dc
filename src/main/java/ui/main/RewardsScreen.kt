/*
 * Renders the bonus screen in Compose, with BonusRoute wiring a BonusViewModel to the stateless
 * BonusContent. BonusRoute collects the view model's uiState and forwards every user action back
 * as a view model call. It also opens destinations from navigation events, calls onStart/onStop as
 * the lifecycle changes, and picks which dialog to draw from state.dialog. BonusContent builds the
 * pull-to-refresh, list and header state that the header and feed share. ItemCard and ItemList lay
 * out single entries: two side-by-side cards, or a titled horizontal pager.
 */
package ui.main

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PageSize
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.text.BasicText
import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.text.Placeholder
import androidx.compose.ui.text.PlaceholderVerticalAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import app.ui3.AccountBlockedDialog
import app.ui3.BonusCardDialog
import app.ui3.BorderedBox
import ui.components.SlotColumn
import ui.components.rememberHeaderState
import ui.error.ButtonDialog
import ui.events.BonusEventsEffect
import ui.main.BonusState.DialogState
import ui.main.BonusState.Entry.ButtonEntry
import ui.main.BonusState.Entry.ExpandableEntry
import app.navhost.AuthStateObserver
import ui.profile.FillProfileDialog
import ui.sheets.InfoSheet
import app.style.TextStyles
import ui.utils.OnLifecycleEventChanged
import ui.utils.callDefaultPhone
import ui.utils.screenPadding

/**
 * Inline content keyed by "COIN": text that places an inline id of "COIN" gets
 * BonusDefaults.coinIcon in a 13sp by 13sp slot, centered on the text line.
 */
val coinTypes: Map<String, InlineTextContent> = mapOf("COIN" to InlineTextContent(Placeholder(13.sp, 13.sp, PlaceholderVerticalAlign.Center), BonusDefaults.coinIcon))

/**
 * Splits the row into two equal halves (weight 1f, fill true), the balance card on the left and
 * the cache card on the right; the end and start paddings of 10dp each leave a 20dp gap between
 * them.
 */
@Composable
fun ItemCard(model: ButtonEntry, onClick: () -> Unit, onInfoClick: () -> Unit, modifier: Modifier) {
    Row(modifier = modifier) {
        BorderedBox(modifier = Modifier.padding(end = 10.dp).weight(1f, true), content = { BalanceCardContent(onClick, model) })
        BorderedBox(modifier = Modifier.padding(start = 10.dp).weight(1f, true), content = { CacheCardContent(onInfoClick, model) })
    }
}

@Composable
fun BonusRoute(navigateTo: (String) -> Unit, viewModel: BonusViewModel = viewModel()) {
    val context = LocalContext.current
    // Delegated state, so each new uiState value recomposes the route and everything it passes
    // state to.
    val state by viewModel.uiState.collectAsState()
    AuthStateObserver(viewModel)
    // Navigation events are handed to openDestination together with the Android context, so a
    // destination can be handled either by the context or by navigateTo.
    BonusEventsEffect(viewModel, state.navigationEvent) { destination ->
        openDestination(context, destination, navigateTo)
    }
    // Ties the view model's onStart/onStop to the current lifecycle owner's events.
    OnLifecycleEventChanged(LocalLifecycleOwner.current.lifecycle, null, { viewModel.onStart() }, { viewModel.onStop() })
    Box(modifier = Modifier.fillMaxSize()) {
        // Every callback only forwards to the view model; the item callbacks pass both Int
        // arguments through unchanged.
        BonusContent(state = state, onBellClick = { viewModel.onBellClick() }, onQrCodeClick = {
            viewModel.onQrCodeClick()
        }, onRefreshRequest = {
            viewModel.onRefreshRequest()
        }, onRepeatRequest = {
            viewModel.onRepeatRequest()
        }, onItemClick = { x0: Int, x1: Int ->
            viewModel.onItemClick(x0, x1)
        }, onItemViewed = { x0: Int, x1: Int ->
            viewModel.onItemViewed(x0, x1)
        }, onBonusClick = {
            viewModel.onBonusClick()
        }, onBonusInfoClick = {
            viewModel.onBonusInfoClick()
        }, onBarrierClick = {
            viewModel.onBarrierClick()
        }, onAnimationEnd = {
            viewModel.onAnimationEnd()
        }, onNotificationSettingsRequest = {
            viewModel.onNotificationSettingsRequest()
        })
        // Copied into a local val because the delegated state property can't be smart cast, while
        // the local can be checked with is and then read as LoadedDialog.
        val overlayDialog = state.dialog
        // LoadedDialog is drawn inside the Box on top of the content, not in the when below, which
        // is why that when has an empty branch for it.
        if (overlayDialog is DialogState.LoadedDialog) {
            // Dimmed overlay that swallows clicks on the content beneath it
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .clickable(interactionSource = remember { MutableInteractionSource() }, indication = null, onClick = {})
                    .background(Color.Black.copy(alpha = 0.1f)),
                contentAlignment = Alignment.Center
            ) {
                // Dismissing calls load() rather than dismissDialog(), so the overlay stays until
                // the view model publishes a state whose dialog is no longer LoadedDialog.
                ButtonDialog(text = overlayDialog.text, onCall = { context.callDefaultPhone() }, onDismiss = {
                    viewModel.load()
                })
            }
        }
    }
    // Picks the standalone dialog for each remaining dialog state; null and LoadedDialog draw
    // nothing here.
    when (val dialog = state.dialog) {
        is DialogState.LoadedDialog -> {}

        null -> {}

        DialogState.FillProfile -> {
            // Positional lambdas: the first dismisses the dialog, the second starts the
            // fill-profile action.
            FillProfileDialog({
                viewModel.dismissDialog()
            }, {
                viewModel.onFillProfileClick()
            })
        }

        is DialogState.BonusDialog -> {
            // Confirm and dismiss both just clear the dialog through dismissDialog().
            BonusCardDialog(headers = dialog.headers, items = dialog.items, onDismiss = {
                viewModel.dismissDialog()
            }, onConfirm = {
                viewModel.dismissDialog()
            })
        }

        DialogState.Empty -> {
            AccountBlockedDialog(onDismiss = {
                viewModel.dismissDialog()
            })
        }
    }
}

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun BonusContent(state: BonusState, onBellClick: () -> Unit, onQrCodeClick: () -> Unit, onRefreshRequest: () -> Unit, onRepeatRequest: () -> Unit, onItemClick: (Int, Int) -> Unit, onItemViewed: (Int, Int) -> Unit, onBonusClick: () -> Unit, onBonusInfoClick: () -> Unit, onBarrierClick: () -> Unit, onAnimationEnd: () -> Unit, onNotificationSettingsRequest: () -> Unit) {
    // The refresh indicator shows only for reloads: with isLoading and isInitialLoading both true
    // it gets false, so the first load shows no pull indicator.
    val pullRefreshState = rememberPullRefreshState(state.isLoading && !state.isInitialLoading, onRefreshRequest)
    val listState: LazyListState = rememberLazyListState()
    // The lambda reads the list's scroll offset each time the header state asks, so the header
    // follows scrolling without rebuilding its state.
    val headerState = rememberHeaderState { listState.firstVisibleItemScrollOffset }
    // Held only in this composition, not in BonusState; the view model never sees whether the
    // sheet is open.
    var showInfoSheet by remember { mutableStateOf(false) }
    Column(modifier = Modifier.fillMaxSize()) {
        SlotColumn(BonusDefaults.background, header = {
            BonusCardHeader(state, onBellClick, onQrCodeClick) { showInfoSheet = true }
        }, body = { data ->
            BonusFeed(data, pullRefreshState, headerState, state, onAnimationEnd, onBarrierClick, onRepeatRequest, onItemClick, onItemViewed, onBonusClick, onBonusInfoClick, onNotificationSettingsRequest)
        })
    }
    // The sheet's close callback resets the flag, which removes the sheet on the next
    // recomposition.
    if (showInfoSheet) {
        InfoSheet({ showInfoSheet = false })
    }
}

@Composable
fun ItemList(model: ExpandableEntry, onItemClick: (Int) -> Unit, onItemViewed: (Int) -> Unit, modifier: Modifier) {
    Column(modifier = modifier) {
        BasicText(model.title, Modifier.screenPadding(0), TextStyles.body)
        // The page count is a lambda, so the pager reads the current items.size and follows
        // changes to the list.
        val pagerState = rememberPagerState(pageCount = { model.items.size })
        val pagerSize = model.pagerSize
        // Fixed page width plus 20dp side padding and 10dp spacing lets neighbouring pages show at
        // the edges; each page gets the entry and its index.
        HorizontalPager(
            state = pagerState,
            modifier = Modifier.height(pagerSize.height),
            contentPadding = PaddingValues(horizontal = 20.dp),
            pageSize = PageSize.Fixed(pagerSize.pageWidth),
            pageSpacing = 10.dp
        ) { page ->
            ItemPage(model, page, onItemClick, onItemViewed)
        }
    }
}
