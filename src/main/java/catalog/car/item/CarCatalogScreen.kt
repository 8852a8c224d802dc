/*
 * Shows the catalog card for a single car and connects it to its view model. CatalogScreen
 * collects the view model's UI state and sends each one-shot event to a navigation callback. It
 * also renders the content and whichever dialog the state holds. CatalogContent holds no state of
 * its own beyond the list's scroll position and the top bar title. It turns clicks into the
 * callbacks it receives and watches scrolling to decide when the top bar shows the car's title.
 */
package catalog.car.item

import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.FavoriteBorder
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.viewmodel.compose.viewModel
import app.catalog2.CatalogScreen as SpecsCatalogScreen
import app.catalog2.ConfirmationDialog
import app.dialog.ErrorDialog
import app.dialog.ErrorMessageDialog
import app.navhost.AuthStateObserver
import app.style.AppColors as BorderBrush
import app.ui.common.LaunchedActionEffect
import app.common.dpToPx
import app.util.callDefaultPhone
import catalog.CatalogBannerModel
import catalog.CatalogItemDetailsModel
import catalog.CatalogPriceDialog
import catalog.CreateOfferDialog
import catalog.ProductData
import catalog.TagModel
import catalog.car.item.CarCatalogItemUiState.Dialog
import catalog.car.item.CarCatalogItemUiState.Event
import kotlinx.coroutines.launch

/**
 * Fixed tag models, each given a background color, a content color and a label from the
 * BorderBrush palette.
 */
val params = listOf(
    TagModel(BorderBrush.primaryBackground, BorderBrush.primaryContent, "360°"),
    TagModel(BorderBrush.secondaryBackground, BorderBrush.secondaryContent, "под контрактом")
)

val catalogImages = listOf(
    "https://media.cdn.example/auto/offers/2/43/09d535df227359286833f07c4431d432.jpg",
    "https://media.cdn.example/auto/offers/4/27/ebc9decf69cc8be927b688f1d70b4274.jpg",
    "https://media.cdn.example/auto/offers/d/af/6d19ef4661e03ae10355f61ce8a96afd.jpg",
    "https://media.cdn.example/auto/offers/4/67/ed9e567147a44356a2d07c1b2bba6674.jpg",
    "https://media.cdn.example/auto/offers/b/09/892823a7544bb2650de858e3391c309b.jpg",
)

val catalogBanners = listOf(
    CatalogBannerModel(
        null,
        "https://dealer.example/images/articles/2023-10/unikalnye-predlozeniia-no-pokupku-voyah-v-oktiabre-1200x450.webp",
    ),
    CatalogBannerModel(
        null,
        "https://dealer.example/images/articles/2023-09/novaia-model-geely-okavango-1200x452.webp",
    ),
    CatalogBannerModel(
        null,
        "https://dealer.example/images/articles/2023-08/vygoda-do-550-000-rub-na-jetour-1200x450.webp",
    ),
    CatalogBannerModel(
        null,
        "https://dealer.example/images/articles/2023-11/krossover-jac-js6-c-vygodoi-do-1-000-000-rub-1200x452.webp"
    ),
)

/**
 * Section models built from ProductData, each pairing a heading with its list of entries; the
 * first wraps the single description hint in a one-item list.
 */
val specs = listOf(
    CatalogItemDetailsModel("Описание", listOf(ProductData.descriptionHint)),
    CatalogItemDetailsModel("Комплектация GLX", ProductData.featureGroups),
    CatalogItemDetailsModel("Технические характеристики", ProductData.specifications),
)

/**
 * The nullable callbacks let a host leave some navigation unsupported; an event aimed at a null
 * callback does nothing.
 */
@Composable
fun CatalogScreen(
    navigateBack: () -> Unit,
    header: ((List<String>, Int) -> Unit)?,
    navigateToOffer: ((id: Int) -> Unit)?,
    navigateToCredit: (id: Int) -> Unit,
    viewModel: CarCatalogItemViewModel = viewModel(),
    onScroll: (() -> Unit)?
) {
    AuthStateObserver(viewModel)
    // collectAsState recomposes this screen on every new UI state, so both the event and the
    // dialog are read from the latest value.
    val uiState by viewModel.uiState.collectAsState()
    val context = LocalContext.current
    // Each Event case maps to exactly one callback; OpenImages passes the image list together with
    // the tapped index.
    LaunchedActionEffect(viewModel, uiState.event) { event ->
        when (event) {
            Event.Back -> navigateBack()
            Event.Call -> context.callDefaultPhone()
            is Event.OpenImages -> header?.invoke(event.images, event.index)
            is Event.OpenOffer -> navigateToOffer?.invoke(event.id)
            is Event.OpenCredit -> navigateToCredit(event.id)
            Event.Scroll -> onScroll?.invoke()
        }
    }
    // The arguments are positional and follow CatalogContent's parameter order; swapping two
    // references of the same type would silently rewire buttons.
    CatalogContent(
        uiState,
        viewModel::onBackClick,
        viewModel::onFavoriteClick,
        viewModel::onFavoriteItemClick,
        viewModel::onShareClick,
        viewModel::onPriceClick,
        viewModel::onDownButtonClick,
        viewModel::onCreditClick,
        viewModel::onBenefitClick,
        viewModel::onCallClick,
        viewModel::onImageClick,
        viewModel::onBannerClick,
        viewModel::onOfferButtonClick,
    )
    // The state holds at most one dialog, so only one is shown at a time; null renders nothing.
    when (val dialog = uiState.dialog) {
        null -> {}
        Dialog.Error -> {
            // dismissDialog is passed in the first and last positions, with load and the phone
            // call in between.
            ErrorDialog(
                viewModel::dismissDialog,
                viewModel::load,
                context::callDefaultPhone,
                viewModel::dismissDialog
            )
        }

        is Dialog.Price -> {
            // The price dialog can lead straight to the offer flow or to a call, reusing the same
            // view model handlers as the on-screen buttons.
            CatalogPriceDialog(
                dialog.model,
                viewModel::dismissDialog,
                viewModel::onOfferButtonClick,
                viewModel::onCallClick
            )
        }

        Dialog.SuccessOrder -> ConfirmationDialog(
            viewModel::dismissDialog,
            message = "Заявка отправлена"
        )

        is Dialog.Message2 -> {
            ErrorMessageDialog(
                message = dialog.text,
                onDismiss = viewModel::dismissDialog
            )
        }

        is Dialog.CreateOffer -> {
            // Submitting passes the dialog's model to createOffer; dismissing clears the dialog.
            CreateOfferDialog(dialog.model, viewModel::dismissDialog, viewModel::createOffer)
        }
    }
}

@Composable
fun CatalogContent(
    state: CarCatalogItemUiState,
    onBackClick: () -> Unit,
    onFavoriteClick: () -> Unit,
    onFavoriteItemClick: () -> Unit,
    onShareClick: () -> Unit,
    onPriceClick: () -> Unit,
    onDownButtonClick: () -> Unit,
    onCreditClick: () -> Unit,
    onBenefitClick: () -> Unit,
    onCallClick: () -> Unit,
    onImageClick: (Int) -> Unit,
    onBannerClick: (Int) -> Unit,
    onOfferButtonClick: () -> Unit,
) {
    val triggerPx = dpToPx(40)
    // title stays null until data has loaded; for example, title "X" and subtitle "Y" give "X Y".
    val title = state.data?.let { data ->
        "${data.title} ${data.subtitle}"
    }
    // rememberUpdatedState lets the long-running effect below read the newest title without
    // restarting the flow collection.
    val currentTitle by rememberUpdatedState(title)
    var topBarTitle by remember { mutableStateOf("Каталог автомобилей") }
    val listState = rememberLazyListState()
    val scope = rememberCoroutineScope()
    SpecsCatalogScreen(
        title = topBarTitle,
        onBackClick = onBackClick,
        actions = {
            IconButton(onClick = onFavoriteClick) {
                Icon(Icons.Outlined.FavoriteBorder, contentDescription = null)
            }
        },
        onTopBarClick = { scope.launch { listState.animateScrollToItem(0) } },
        content = {
            CatalogItemList(
                state,
                listState,
                onFavoriteItemClick,
                onShareClick,
                onPriceClick,
                onDownButtonClick,
                onCreditClick,
                onBenefitClick,
                onCallClick,
                onImageClick,
                onBannerClick,
                onOfferButtonClick,
            )
        }
    )
    // Once the list is scrolled past the trigger offset the top bar shows the car title.
    LaunchedEffect(listState) {
        // snapshotFlow emits only when the boolean changes. At item 0 it stays false until the
        // offset exceeds triggerPx, and any later first item makes it true.
        snapshotFlow { listState.firstVisibleItemIndex > 0 || listState.firstVisibleItemScrollOffset > triggerPx }
            .collect { scrolled ->
                if (scrolled) {
                    // The title is only ever set, never reset, so scrolling back to the top keeps
                    // the car title. If data has not loaded, the default title stays.
                    currentTitle?.let { topBarTitle = it }
                }
            }
    }
}
