/*
 * Shows a full-screen pager of promotion pages, each with a cropped image, a title, optional
 * brands and duration, a skip button, a more button and an optional call button.
 * StartPromotionScreen collects the view model's UI state with the lifecycle, runs
 * StartPromotionEffect whenever the state's event changes, and passes the state and the view
 * model's handlers to StartPromotionListComponent. The list component draws one StartPromotionItem
 * per entry in state.items, with a sliding indicator when there is more than one item and a
 * spinner while loading. Once the pager settles on a page, it reports that page index through
 * onItemView.
 */
package app.ui.actions

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.BasicText
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import ru.zennetix.R
import app.style.AppColors.accent as Accent
import app.style.AppColors.buttonBackground as ButtonBackground
import app.style.AppColors.buttonContent as ButtonContent
import app.style.AppColors.callButton as CallButtonColor
import app.style.TextStyles.Companion.title as TitleTextStyle
import app.ui3.ClickableCard
import app.navhost.AuthStateObserver
import app.ui3.PageIndicatorState
import app.ui3.drawSlidingIndicator as SlidingPageIndicator
import app.ui3.buttonContentPadding
import app.common.horizontalPadding
import app.common.lifecycleEvent as observeAsState
import app.common.PageChanger
import app.ui3.appButtonColors as solidButtonColors
import app.ui.actions.StartPromotionListUIState as PromotionListState
import app.ui.actions.StartPromotionListUIState.Item as PromotionItem
import coil.compose.AsyncImage

/**
 * Draws one page as two layers in a Box: the image with its gradient underneath, and a full-size
 * column of title, details and buttons on top.
 */
@Composable
fun StartPromotionItem(
    model: PromotionItem,
    modifier: Modifier,
    onSkipClick: () -> Unit,
    onMoreClick: () -> Unit,
    onCallClick: () -> Unit,
) {
    // Zero inset shared by the title, the duration, the skip button and the call button's content
    // padding, so those elements sit at the outer edge.
    val edgePadding = 0.dp
    Box(
        modifier = modifier
    ) {
        // IntrinsicSize.Min sizes this box to the square image, so the gradient's 0.64 height
        // fraction covers the lower 64% of the image rather than of the whole page.
        Box(
            modifier = Modifier
                .height(IntrinsicSize.Min)
        ) {
            AsyncImage(
                model = model.image,
                contentDescription = null,
                modifier = Modifier
                    .fillMaxWidth()
                    .aspectRatio(1f),
                contentScale = ContentScale.Crop
            )
            // Darkens the lower part of the image so the title stays readable
            Box(
                modifier = Modifier
                    .fillMaxHeight(0.64f)
                    .align(Alignment.BottomCenter)
                    .fillMaxWidth()
                    .background(Brush.verticalGradient(listOf(Color.Transparent, Color.Black)))
            )
        }
        // Because it fills the outer Box, this column is drawn over the image instead of below it.
        Column(
            modifier = Modifier.fillMaxSize()
        ) {
            // The weight gives the title box all height left over by the bottom controls, and
            // statusBarsPadding keeps the title clear of the status bar.
            Box(
                modifier = Modifier
                    .weight(1f)
                    .fillMaxWidth()
                    .statusBarsPadding()
            ) {
                // The title is anchored to the bottom of its area, and the vertical scroll lets a
                // title that is too tall scroll instead of being cut off.
                BasicText(
                    text = model.title,
                    modifier = Modifier
                        .horizontalPadding(edgePadding)
                        .align(Alignment.BottomCenter)
                        .verticalScroll(rememberScrollState()),
                    style = TitleTextStyle.copy(color = Color.White)
                )
            }
            // navigationBarsPadding lifts the buttons above the system navigation bar.
            Column(
                modifier = Modifier.navigationBarsPadding()
            ) {
                // The brands row is left out entirely when there are no brands.
                if (model.brands.isNotEmpty()) {
                    BrandsList(
                        brands = model.brands,
                        modifier = Modifier.padding(
                            start = 20.dp,
                            top = 10.dp,
                            end = 20.dp
                        ),
                        Color.White,
                        Accent
                    )
                }
                // The duration line appears only when duration is not null.
                model.duration?.let {
                    DurationText(
                        text = it,
                        modifier = Modifier.horizontalPadding(edgePadding),
                        Color.White,
                        19
                    )
                }
                // Buttons Section
                ClickableCard(
                    modifier = Modifier.horizontalPadding(edgePadding).fillMaxWidth(),
                    enabled = true,
                    onClick = onSkipClick,
                    colors = ButtonDefaults.buttonColors(
                        containerColor = ButtonBackground,
                        contentColor = ButtonContent
                    ),
                    contentPadding = buttonContentPadding()
                ) {
                    // The skip button calls onSkipClick directly, because skipping does not depend
                    // on which page is showing.
                    Text(text = stringResource(R.string.promotion_skip))
                }
                // IntrinsicSize.Min makes the row as tall as the minimum intrinsic height of its
                // children, so the more and call buttons share one row height.
                Row(
                    modifier = Modifier
                        .padding(
                            start = 20.dp,
                            top = 10.dp,
                            end = 20.dp,
                            bottom = 40.dp
                        )
                        .height(IntrinsicSize.Min),
                ) {
                    // Weight 1 lets the more button take all row width the call button leaves
                    // free.
                    ClickableCard(
                        modifier = Modifier.weight(1f),
                        enabled = true,
                        onClick = onMoreClick,
                        contentPadding = PaddingValues(
                            start = 20.dp,
                            top = 15.dp,
                            end = 20.dp,
                            bottom = 14.dp
                        )
                    ) {
                        Text(text = stringResource(R.string.promotion_more))
                    }
                    // The call button is shown only when the item enables it; otherwise the more
                    // button fills the row.
                    if (model.showCallButton) {
                        ClickableCard(
                            modifier = Modifier
                                .padding(start = 10.dp)
                                .size(50.dp, 45.dp)
                                .fillMaxHeight(),
                            enabled = true,
                            onClick = onCallClick,
                            colors = solidButtonColors(CallButtonColor),
                            contentPadding = PaddingValues(edgePadding)
                        ) {
                            Icon(
                                painter = painterResource(R.drawable.ic_call),
                                contentDescription = null
                            )
                        }
                    }
                }
            }
        }
    }
}

/**
 * Ties the list UI to StartPromotionListViewModel, using its state and its skip, more, call and
 * item-view handlers.
 */
@Composable
fun StartPromotionScreen(
    navigateNext: () -> Unit,
    navigateToPromotion: (promotionId: Long) -> Unit,
    viewModel: StartPromotionListViewModel = viewModel()
) {
    AuthStateObserver(viewModel)
    val context = LocalContext.current
    // collectAsStateWithLifecycle collects uiState only while the lifecycle is at least started,
    // so the effect below sees events only then.
    val state by viewModel.uiState.collectAsStateWithLifecycle()
    // Keyed on state.event, so StartPromotionEffect is built and invoked once for each new event
    // value, and not on every recomposition.
    LaunchedEffect(state.event) {
        StartPromotionEffect(state.event, navigateNext, navigateToPromotion, context, viewModel)()
    }
    StartPromotionListComponent(
        state = state,
        onSkipClick = viewModel::onSkipClick,
        onMoreClick = viewModel::onMoreClick,
        onCallClick = viewModel::onCallClick,
        onItemView = viewModel::onItemView
    )
}

/**
 * The promotionId callbacks receive the pager page index, not a value read from the item.
 */
@Composable
fun StartPromotionListComponent(
    state: PromotionListState,
    onSkipClick: () -> Unit,
    onMoreClick: (promotionId: Int) -> Unit,
    onCallClick: (promotionId: Int) -> Unit,
    onItemView: (promotionId: Int) -> Unit,
) {
    // pageCount is a lambda that reads state.items.size, so the pager tracks the current item
    // count on each read.
    val pagerState = rememberPagerState(
        initialPage = 0,
        pageCount = {
            state.items.size
        }
    )
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.Black)
    ) {
        // Each page reads its item by index. The more and call lambdas capture the page, so a tap
        // on page 3 calls onMoreClick(3).
        HorizontalPager(
            state = pagerState,
            modifier = Modifier.fillMaxSize(),
        ) { page ->
            val item = state.items[page]
            StartPromotionItem(
                model = item,
                modifier = Modifier.fillMaxSize(),
                onSkipClick = onSkipClick,
                onMoreClick = { onMoreClick(page) },
                onCallClick = { onCallClick(page) }
            )

        }
        // The indicator only appears when there is something to page between, meaning two or more
        // items.
        if (state.items.size > 1) {
            // remember has no key, so total is the item count at the first composition of this
            // branch.
            val indicatorState = remember {
                mutableStateOf(
                    PageIndicatorState(
                        current = 0,
                        old = 0,
                        total = state.items.size
                    )
                )
            }
            SlidingPageIndicator(
                modifier = Modifier.padding(
                    start = 20.dp,
                    top = 20.dp,
                    end = 20.dp
                ),
                state = indicatorState,
            )
            // When only currentPage changes during a swipe, the two values differ and the
            // indicator is left alone. Once the pager settles, the indicator moves, with old set
            // to the previous current. Settling on page 2 after page 0 gives current 2, old 0,
            // total unchanged.
            LaunchedEffect(pagerState.currentPage, pagerState.settledPage) {
                if (pagerState.currentPage == pagerState.settledPage) {
                    val value = indicatorState.value
                    indicatorState.value = PageIndicatorState(
                        current = pagerState.currentPage,
                        old = value.current,
                        total = value.total
                    )
                }
            }
        }
        // The spinner is drawn last in the Box, so it sits centered above the pager and the
        // indicator.
        if (state.loading) {
            CircularProgressIndicator(
                modifier = Modifier.align(Alignment.Center),
                color = Accent
            )
        }
    }
    // PageChanger gets the pager state and a flag that is true only while the last lifecycle event
    // observed is ON_RESUME.
    PageChanger(
        pagerState = pagerState,
        pagesEnabled = LocalLifecycleOwner.current.lifecycle.observeAsState().value == Lifecycle.Event.ON_RESUME
    )
    // Reports a view only for a settled page: during a swipe from 0 to 1, currentPage can become 1
    // while settledPage is still 0, and the call waits until both are 1. The pageCount check stops
    // a report when there are no items. A change in pageCount alone reruns the effect and can
    // report the same page again.
    LaunchedEffect(pagerState.currentPage, pagerState.settledPage, pagerState.pageCount) {
        if (pagerState.currentPage == pagerState.settledPage && pagerState.pageCount > 0) {
            onItemView(pagerState.currentPage)
        }
    }
}
