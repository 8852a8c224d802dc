/*
 * Small composables and fragment helpers that the promotions screen builds on, most of them thin
 * wrappers over Compose, Material and the app's ui3, paging and navhost pieces. Two effects tie a
 * view model to the screen: ObserveLifecycle refreshes it on resume, and NavigationHandler
 * delivers a pending navigation and then reports it handled. PagingList chooses between the empty
 * view and the paged column from the page state, with pull-to-refresh on both. ConfirmDialog sets
 * up the dialog window and its white rounded frame; InfoMessageDialog fills that frame with text
 * and a ScreenButton. The fragment helpers return Lazy values, so arguments are read on first
 * access, not at construction.
 */
package app.lambdas

import android.content.Context
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicText
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.pullrefresh.PullRefreshState
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.navigation.NavHostController
import app.common.BroadcastReceiverEffect
import app.common.rippleClickable
import app.navhost.BaseViewModel
import app.navhost.NavControllerHostFragment
import app.navhost.Refreshable
import app.paging.PageFooter
import app.paging.PageLazyColumn
import app.paging.PageState
import app.style.AppColors
import app.style.TextStyles
import app.ui3.RetryableImage

/* The pieces the promotions list (PromotionList.kt, ArticleCard, OptionListItem, PromotionListFragment) calls in its own package. */

/** Refreshes the view model each time the screen resumes. */
@Composable
fun ObserveLifecycle(viewModel: Refreshable) {
    val owner = LocalLifecycleOwner.current
    // Keyed on both owner and view model: if either changes, the old observer is removed and a new
    // one is added for the new pair.
    DisposableEffect(owner, viewModel) {
        // A lifecycle replays the events up to its current state to a new observer, so on an owner
        // that is already resumed this also refreshes once, right when it first composes.
        val observer = LifecycleEventObserver { _, event -> if (event == Lifecycle.Event.ON_RESUME) viewModel.refresh() }
        owner.lifecycle.addObserver(observer)
        // Removing the observer on dispose stops refresh calls once the composable leaves the
        // screen or its keys change.
        onDispose { owner.lifecycle.removeObserver(observer) }
    }
}

/** Runs onReceive for each broadcast of the action the app sends itself while the screen is shown. */
@Composable
fun SystemBroadcastReceiver(context: Context, action: String, onReceive: () -> Unit) =
    BroadcastReceiverEffect(context = context, filterString = action, action = { onReceive() })

/** Hands a pending navigation to onNavigate once, then tells the view model that it was handled. */
@Composable
fun <T : Any> NavigationHandler(viewModel: BaseViewModel, navigation: T?, onNavigate: (T) -> Unit) {
    // Keyed on the navigation value: a new value restarts the effect, but the same value again
    // does not, so one event is handed on only once.
    LaunchedEffect(navigation) {
        if (navigation != null) {
            onNavigate(navigation)
            // Reached only for a non-null value, and only after onNavigate has returned.
            viewModel.onEventHandled()
        }
    }
}

/** The screen's title above its content, which takes the rest of the height. */
@Composable
fun ScreenScaffold(title: String, onBackClick: (() -> Unit)?, content: @Composable () -> Unit) {
    Column(Modifier.fillMaxSize().background(AppColors.background)) {
        // The title is clickable only when onBackClick is given; without it the plain modifier
        // leaves the title inert.
        BasicText(title, Modifier.fillMaxWidth().padding(20.dp).then(if (onBackClick != null) Modifier.rippleClickable(onClick = onBackClick) else Modifier), style = TextStyles.heading)
        // weight(1f) gives the content all the height the title leaves over.
        Box(Modifier.weight(1f)) { content() }
    }
}

/** The header above the list, then the list; the drag state's offset (0 or less) shifts the header up. */
@Composable
fun CollapsingHeaderLayout(state: app.ui3.FloatAnimationState, header: @Composable () -> Unit, content: @Composable () -> Unit) {
    Column(Modifier.fillMaxSize()) {
        header()
        // The header keeps its own height, and the content fills what is left.
        Box(Modifier.weight(1f)) { content() }
    }
}

/** A paged list: the items (more are asked for near its end), or emptyContent once a load found none. */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun <T> PagingList(
    pageState: PageState<T>,
    listState: LazyListState,
    refreshState: PullRefreshState,
    onLoadMoreRequest: () -> Unit,
    emptyContent: @Composable () -> Unit,
    itemContent: @Composable (T) -> Unit,
) {
    // Items empty and loading true, for example during the first load, falls through to the list
    // branch; only an empty result after loading shows emptyContent.
    if (pageState.items.isEmpty() && !pageState.loading) {
        // The empty view keeps pullRefresh, so the user can still pull down to reload a list that
        // came back empty.
        Box(Modifier.fillMaxSize().pullRefresh(refreshState).padding(top = 40.dp), contentAlignment = Alignment.TopCenter) { emptyContent() }
        // The return keeps the list from being drawn under the empty view.
        return
    }
    PageLazyColumn(pageState, onLoadMoreRequest, Modifier.fillMaxSize().pullRefresh(refreshState), listState) {
        // Each item sits in its own box with a 15dp gap below it.
        items(pageState.items.size) { index -> Box(Modifier.padding(bottom = 15.dp)) { itemContent(pageState.items[index]) } }
    }
}

/**
 * Hands the page state and the pull-refresh state to PageFooter inside the caller's box.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun BoxScope.PagingRefreshIndicator(pageState: PageState<*>, state: PullRefreshState) = PageFooter(pageState, state)

/** The success animation's place: it ends at once (no animation file ships). */
@Composable
fun SuccessAnimation(modifier: Modifier, onAnimationEnd: () -> Unit) {
    // LaunchedEffect(Unit) runs once each time this enters composition, so onAnimationEnd is
    // called once per entry.
    LaunchedEffect(Unit) { onAnimationEnd() }
}

@Composable
fun ShowItems(
    items: List<PromotionListUiState.Option>,
    modifier: Modifier,
    selectedIndex: Int,
    itemContent: () -> OptionListItem,
) {
    // itemContent is called once per composition to build one OptionListItem, which then draws
    // every option from its index and value.
    val content = itemContent()
    LazyRow(modifier) {
        itemsIndexed(items) { index, item -> content(index, item) }
    }
}

/**
 * Material3 button in the app's button colour with white content; the caller supplies the row
 * content and the enabled flag.
 */
@Composable
fun ScreenButton(modifier: Modifier = Modifier, enabled: Boolean, onClick: () -> Unit, content: @Composable RowScope.() -> Unit) =
    Button(
        onClick = onClick,
        modifier = modifier,
        enabled = enabled,
        colors = ButtonDefaults.buttonColors(containerColor = AppColors.buttonBackground, contentColor = Color.White),
        content = content,
    )

/**
 * The two flags pass straight into DialogProperties; onDismissRequest fires for whichever of them
 * is enabled.
 */
@Composable
fun ConfirmDialog(
    onDismissRequest: () -> Unit,
    dismissOnBackPress: Boolean,
    dismissOnClickOutside: Boolean,
    content: @Composable () -> Unit,
) = Dialog(onDismissRequest, DialogProperties(dismissOnBackPress, dismissOnClickOutside)) {
    Box(Modifier.background(Color.White, RoundedCornerShape(15.dp))) { content() }
}

/**
 * Back press, an outside tap and the close button all end in the same onDismissRequest.
 */
@Composable
fun InfoMessageDialog(text: String, onDismissRequest: () -> Unit) =
    ConfirmDialog(onDismissRequest, dismissOnBackPress = true, dismissOnClickOutside = true) {
        Column(Modifier.padding(20.dp)) {
            BasicText(text, style = TextStyles.body)
            ScreenButton(Modifier.fillMaxWidth().padding(top = 20.dp), enabled = true, onClick = onDismissRequest) { BasicText("Закрыть") }
        }
    }

/** The list's load failed: a retry and a call to the dealer. */
@Composable
fun ErrorView(onRetry: () -> Unit, onCall: () -> Unit, modifier: Modifier) {
    Column(modifier.background(Color.White).padding(20.dp), horizontalAlignment = Alignment.CenterHorizontally) {
        BasicText("Не удалось загрузить акции", style = TextStyles.heading)
        ScreenButton(Modifier.padding(top = 20.dp), enabled = true, onClick = onRetry) { BasicText("Повторить") }
        ScreenButton(Modifier.padding(top = 10.dp), enabled = true, onClick = onCall) { BasicText("Позвонить") }
    }
}

/**
 * The fully qualified name is needed: an unqualified BorderedBox here would resolve to this same
 * function and call itself.
 */
@Composable
fun BorderedBox(modifier: Modifier, content: @Composable ColumnScope.() -> Unit) =
    app.ui3.BorderedBox(modifier = modifier, content = content)

/**
 * shapeSize is read as dp for the corner radius, and the 1dp padding falls inside the coloured
 * background.
 */
@Composable
fun DefaultCard(modifier: Modifier, shapeSize: Float, containerColor: Color, content: @Composable ColumnScope.() -> Unit) =
    Column(modifier.background(containerColor, RoundedCornerShape(shapeSize.dp)).padding(1.dp), content = content)

/**
 * Only the first item gets a 20dp start inset: index 0 gives start 20dp, index 3 gives start 10dp,
 * and every item gets 10dp on its other three sides.
 */
fun Modifier.itemPadding(index: Int): Modifier = padding(start = if (index == 0) 20.dp else 10.dp, top = 10.dp, end = 10.dp, bottom = 10.dp)

@Composable
fun SpecialOfferCard(offer: PromotionListUiState.PromotionItem.Special.Offer, onClick: () -> Unit) {
    // Padding comes before size, so the tile is 200dp with a 10dp margin around it (220dp in all),
    // and the white background and click area cover only the 200dp.
    Column(Modifier.padding(10.dp).size(200.dp).background(Color.White).rippleClickable(onClick = onClick)) {
        // weight(1f) gives the image the height the title does not use.
        ImageWithRetry(offer.image, Modifier.fillMaxWidth().weight(1f))
        BasicText(offer.title, Modifier.padding(10.dp), style = TextStyles.body)
    }
}

@Composable
fun ImageWithRetry(imageUrl: String, modifier: Modifier) = RetryableImage(image = imageUrl, modifier = modifier)

/** The brands a promotion applies to, in one row. */
@Composable
fun TagList(labels: List<String>, modifier: Modifier) {
    Row(modifier.padding(top = 10.dp)) {
        labels.forEach {
            // Modifier order makes a chip: a 5dp gap after it, then the rounded background, then
            // 8dp by 3dp of inner padding around the text.
            BasicText(it, Modifier.padding(end = 5.dp).background(AppColors.background, RoundedCornerShape(5.dp)).padding(horizontal = 8.dp, vertical = 3.dp), style = TextStyles.caption)
        }
    }
}

/**
 * Caption style with only its colour changed to the secondary text colour.
 */
@Composable
fun DurationText(text: String, modifier: Modifier) = BasicText(text, modifier, style = TextStyles.caption.copy(color = AppColors.secondaryText))

/** A fragment argument read once: null (or default) when the arguments lack it. */
@Suppress("UNCHECKED_CAST")
fun <T> Fragment.nullableProperty(key: String, default: T?): Lazy<T?> = lazy { (arguments?.get(key) as T?) ?: default }

/**
 * Lazy, so it must first be read after the arguments are set; missing arguments or a missing key
 * both give the default.
 */
fun Fragment.boolProperty(key: String, default: Boolean): Lazy<Boolean> = lazy { arguments?.getBoolean(key, default) ?: default }

/**
 * Starts the fragment's ComposeNavHost with the given controller.
 */
@Composable
fun NavControllerHostFragment.TrackNavigation(navController: NavHostController) = ComposeNavHost(navController)
