/*
 * Builds the promotions screen in Compose. PromotionListScreen collects the view model's state,
 * maps its navigation and dialog fields to callbacks and overlays, and passes every user action
 * back to the view model as a method reference. PromotionListComponent places the promotion-type
 * selector in a collapsing header above a paged list with pull-to-refresh and load-more. When the
 * list is empty, the list shows PromotionRequestButton instead. Each list item is drawn either as
 * a promotion card or as a special-offer row with horizontally scrolling offers, and the header
 * and the refresh gesture share one nested-scroll connection.
 */
@file:OptIn(androidx.compose.material.ExperimentalMaterialApi::class)

package app.lambdas

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import ru.zennetix.R
import app.common.callDefaultPhone
import app.common.screenPadding
import app.paging.rememberPagingRefreshState
import app.style.AppColors
import app.style.TextStyles
import app.ui3.rememberCanScroll as rememberDragScrollConnection

/**
 * Placeholder for an empty category. isVisible means a request was already sent, so the request
 * button is replaced by a confirmation line. enabled only greys out the button and has no effect
 * once the confirmation is showing.
 */
@Composable
fun PromotionRequestButton(isVisible: Boolean, onClick: () -> Unit, modifier: Modifier, enabled: Boolean) {
    Column(modifier = modifier, horizontalAlignment = Alignment.CenterHorizontally) {
        BasicText(
            "В данный момент нет акций\nдля данной категории",
            style = TextStyles.heading.copy(color = AppColors.secondaryText, textAlign = TextAlign.Center),
        )
        Image(
            painter = painterResource(R.drawable.icon_folder_title),
            contentDescription = null,
            modifier = Modifier.padding(vertical = 40.dp),
        )
        if (isVisible) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Image(
                    painter = painterResource(R.drawable.icon_complete),
                    contentDescription = null,
                )

                BasicText("Запрос на добавление акций отправлен",
                    modifier = Modifier.padding(start = 10.dp),
                    style = TextStyles.heading,
                )
            }
        } else {
            ScreenButton(enabled = enabled, onClick = onClick) {
                BasicText("Запросить акции")
            }
        }
    }
}

@Composable
fun PromotionListScreen(
    navigateToItem: (Long) -> Unit,
    viewModel: PromotionListViewModel = viewModel(),
    onBack: (() -> Unit),
) {
    ObserveLifecycle(viewModel)
    val context = LocalContext.current
    // Reload the list when promotions are changed elsewhere in the app.
    SystemBroadcastReceiver(context, "ru.zennetix.promotions.change", onReceive = { viewModel.onRefresh() })
    val uiState = viewModel.state.collectAsState()
    // Navigation arrives as a state value rather than a direct call. Each case is turned into a
    // caller callback: ToItem forwards the promotion id, and Back delegates to onBack.
    NavigationHandler(viewModel, uiState.value.navigation) { navigation ->
        when (navigation) {
            is PromotionListUiState.Navigation.ToItem -> navigateToItem(navigation.id)
            PromotionListUiState.Navigation.Back -> onBack()
        }
    }
    // The Box stacks the dialog branch over the list, which lets ErrorView be centred with align
    // on the Box scope.
    Box(modifier = Modifier) {
        PromotionListComponent(
            state = uiState.value,
            onTypeItemClick = viewModel::onTypeItemClick,
            onPromotionRequest = viewModel::onPromotionRequest,
            onItemClick = viewModel::onItemClick,
            onSpecialItemClick = viewModel::onSpecialItemClick,
            onRefreshRequest = viewModel::onRefresh,
            onBackClick = viewModel::onBackClick,
            onLoadMoreRequest = viewModel::loadMore,
            onAnimationEnd = viewModel::onAnimationEnd,
        )

        // The state holds a single nullable dialog, so at most one of these is shown at a time,
        // and null draws nothing. ErrorDialog is drawn as an in-place view over the list rather
        // than a popup.
        when (val dialog = uiState.value.dialog) {
            is PromotionListUiState.Dialog.MessageDialog -> {
                InfoMessageDialog(dialog.text, onDismissRequest = viewModel::dismissDialog)
            }

            PromotionListUiState.Dialog.SuccessDialog -> {
                RequestReviewDialog(viewModel::dismissDialog)
            }

            PromotionListUiState.Dialog.ErrorDialog -> {
                // Retry calls load rather than onRefresh. The second action dials through the
                // context's callDefaultPhone extension.
                ErrorView(viewModel::load, context::callDefaultPhone, Modifier.align(Alignment.Center))
            }

            null -> {}
        }
    }
}


@Composable
fun PromotionListComponent(
    state: PromotionListUiState,
    onTypeItemClick: (Int) -> Unit,
    onPromotionRequest: () -> Unit,
    onItemClick: (Long) -> Unit,
    onSpecialItemClick: (Int, Int) -> Unit,
    onRefreshRequest: () -> Unit,
    onBackClick: () -> Unit,
    onLoadMoreRequest: () -> Unit,
    onAnimationEnd: () -> Unit
) {
    // The refresh state is tied to the paged data and the refresh callback. Its progress is also
    // read by the drag condition below.
    val refreshState = rememberPagingRefreshState(state.promotions, onRefreshRequest)
    val listState = rememberLazyListState()
    // The condition is true only when the list is already at its top and no pull is in progress.
    // For example, a pull at progress 0.3f makes it false, so the header does not collapse or
    // expand while a refresh gesture is underway.
    val dragScrollConnection = rememberDragScrollConnection {
        !listState.canScrollBackward && refreshState.progress == 0f
    }
    // When showBackButton is false, null is passed instead of the callback.
    ScreenScaffold("Акции", onBackClick = if (state.showBackButton) onBackClick else null) {
        Box(modifier = Modifier
            .fillMaxSize()
            .screenPadding()
            .nestedScroll(dragScrollConnection))
        {
            // The first slot is the collapsible header with the type selector. The content slot is
            // the paged list, whose empty state shows the request button and whose items are
            // chosen by their subtype.
            CollapsingHeaderLayout(
                dragScrollConnection.state,
                {
                    // The selected index comes from state, and a tap reports the tapped index back
                    // to the view model through onTypeItemClick.
                    PromotionItemsList(state.types, Modifier, state.selectedTypeIndex, onTypeItemClick)
                },
                content = {
                    PagingList(
                        state.promotions,
                        listState,
                        refreshState,
                        onLoadMoreRequest,
                        emptyContent = {
                            PromotionRequestButton(
                                state.isRequestSent,
                                onPromotionRequest,
                                Modifier.fillMaxWidth(),
                                state.canRequestPromotions,
                            )
                        },
                    ) { item ->
                        when (item) {
                            is PromotionListUiState.PromotionItem.Promo ->
                                PromotionCard(item, { onItemClick(item.id) }, Modifier)

                            is PromotionListUiState.PromotionItem.Special ->
                                SpecialOfferItem(item, { onSpecialItemClick(item.id, it) }, Modifier)
                        }
                    }
                },
            )
            // Declared after the header layout so it is drawn on top of the list inside the Box.
            PagingRefreshIndicator(state.promotions, refreshState)
            // The animation covers the whole area while showAnimation is true and reports
            // completion through onAnimationEnd.
            if (state.showAnimation) {
                SuccessAnimation(Modifier.fillMaxSize(), onAnimationEnd)
            }
        }
    }

    // Expand the collapsed header again once the list becomes empty.
    LaunchedEffect(state.promotions.items.isEmpty()) {
        // The effect is keyed on the emptiness flag, so it reruns only when the list switches
        // between empty and non-empty. This check makes only the switch to empty animate the
        // header back to offset 0f, so the placeholder is not left under a collapsed header.
        if (state.promotions.items.isEmpty()) {
            dragScrollConnection.state.animateTo(0f)
        }
    }
}

@Composable
fun PromotionCard(
    model: PromotionListUiState.PromotionItem.Promo,
    onClick: () -> Unit,
    modifier: Modifier,
) {
    // ArticleCard(onClick, model) yields a function that is invoked right away with the bordered
    // box's content scope as its receiver.
    BorderedBox(
        modifier,
        content = {
            ArticleCard(onClick, model)(this)
        }
    )
}

@Composable
fun PromotionItemsList(
    items: List<PromotionListUiState.Option>,
    modifier: Modifier,
    selectedIndex: Int,
    onItemClick: (Int) -> Unit,
) {
    // selectedIndex goes both to ShowItems and to every OptionListItem, and onItemClick receives
    // the index of the chosen option.
    ShowItems(items, modifier, selectedIndex, itemContent = {
        OptionListItem(selectedIndex = selectedIndex, onSelect = onItemClick)
    })
}

@Composable
fun RequestReviewDialog(onDismissRequest: () -> Unit) {
    // Back press, a tap outside, and the confirm button all end in the same onDismissRequest,
    // which the screen wires to dismissDialog.
    ConfirmDialog(
        onDismissRequest = onDismissRequest,
        dismissOnBackPress = true,
        dismissOnClickOutside = true,
        content = {
            Column(modifier = Modifier.padding(20.dp)) {
                BasicText("Запрос на новые акции", style = TextStyles.body)

                BasicText("Мы рассмотрим вашу заявку на добавление новых акций в кратчайшие сроки!",
                    modifier = Modifier.padding(top = 10.dp, bottom = 6.dp),
                    style = TextStyles.heading,
                )

                Image(
                    painter = painterResource(R.drawable.image_request_review),
                    contentDescription = null,
                    modifier = Modifier.align(Alignment.CenterHorizontally),
                )

                ScreenButton(modifier = Modifier.fillMaxWidth(), enabled = true, onClick = onDismissRequest) {
                    BasicText("Понятно")
                }
            }
        }
    )
}


@Composable
fun SpecialOfferItem(model: PromotionListUiState.PromotionItem.Special, onItemClick: (Int) -> Unit, modifier: Modifier) {
    // The background is set on the column and again on the row, so both the title line and the
    // scrolling offers use AppColors.background.
    Column(modifier.background(AppColors.background)) {
        Row(modifier = Modifier.itemPadding(0), verticalAlignment = Alignment.CenterVertically) {
            Image(
                painter = painterResource(R.drawable.icon_gift),
                contentDescription = null,
            )

            BasicText("Специальное предложение",
                modifier = Modifier.padding(start = 10.dp),
                style = TextStyles.body.copy(color = Color.White),
            )
        }
        LazyRow(Modifier.background(AppColors.background)) {
            // Each offer reports only its own id. The caller pairs it with the special item's id,
            // so onSpecialItemClick receives (item id, offer id).
            items(model.offers) { offer ->
                SpecialOfferCard(offer, onClick = { onItemClick(offer.id) })
            }
        }
    }
}
