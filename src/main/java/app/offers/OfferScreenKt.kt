/*
 * Shows the details screen for one catalog offer. offerScreen turns the view model's UI state into
 * Compose state and passes it, with view model callbacks, to offerContent. It routes one-off
 * events to handleOfferEvent and draws at most one dialog, chosen from state.dialog. offerContent
 * wraps OfferDetailsContent in a top-bar scaffold, and both share one LazyListState: a title tap
 * scrolls that list to the top, and a snapshot flow over the same state swaps the fixed heading
 * for the item title after scrolling. State flows down, and user actions go up as view model calls
 * that produce new state or events.
 */
package app.offers

import W0.I_2
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.FavoriteBorder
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
import app.offers.MotoCatalogItemUIState.Dialog
import catalog.CatalogBannerModel
import catalog.CatalogItemDetailsModel
import catalog.CatalogParamsModel
import catalog.ConsultationDialog
import catalog.CreateOfferDialog
import catalog.ProductData
import catalog.TagModel
import common.EventEffect
import common.dpToPx
import contact.callDefaultPhone
import designsystem.SuccessDialog
import designsystem.TopBarScaffold
import dialogs.CallErrorDialog
import dialogs.ErrorMessageDialog
import effects.ViewModelLifecycleEffect
import kotlinx.coroutines.launch
import preview.sampleParams

private val images = listOf(
    "https://media.offers.example/auto/offers/2/43/09d535df227359286833f07c4431d432.jpg",
    "https://media.offers.example/auto/offers/4/27/ebc9decf69cc8be927b688f1d70b4274.jpg",
    "https://media.offers.example/auto/offers/d/af/6d19ef4661e03ae10355f61ce8a96afd.jpg",
    "https://media.offers.example/auto/offers/4/67/ed9e567147a44356a2d07c1b2bba6674.jpg",
    "https://media.offers.example/auto/offers/b/09/892823a7544bb2650de858e3391c309b.jpg"
)
private val params: List<CatalogParamsModel> = sampleParams
private val banners = listOf(
    CatalogBannerModel(
        null,
        "https://news.dealer.example/images/articles/2023-10/unikalnye-predlozeniia-no-pokupku-voyah-v-oktiabre-1200x450.webp"
    ),
    CatalogBannerModel(
        null,
        "https://news.dealer.example/images/articles/2023-09/novaia-model-geely-okavango-1200x452.webp"
    ),
    CatalogBannerModel(
        null,
        "https://news.dealer.example/images/articles/2023-08/vygoda-do-550-000-rub-na-jetour-1200x450.webp"
    ),
    CatalogBannerModel(
        null,
        "https://news.dealer.example/images/articles/2023-11/krossover-jac-js6-c-vygodoi-do-1-000-000-rub-v-salone-1200x452.webp"
    )
)
private val details = listOf(
    CatalogItemDetailsModel(
        "Описание",
        listOf(ProductData.descriptionHint)
    ),
    CatalogItemDetailsModel(
        "Комплектация GLX",
        ProductData.featureGroups
    ),
    CatalogItemDetailsModel(
        "Технические характеристики",
        ProductData.specifications
    ),
)
private val tags = listOf(
    TagModel(
        I_2.b,
        I_2.f,
        "360°"
    ),
    TagModel(
        I_2.c,
        I_2.d,
        "под контрактом"
    )
)
val defaultTab = 0

@Composable
fun offerContent(
    state: MotoCatalogItemUIState,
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
    // The threshold is compared with firstVisibleItemScrollOffset, which is in pixels, so the 40
    // dp value goes through dpToPx rather than being used raw.
    val titleOffset = dpToPx(40)
    // The LaunchedEffect below is keyed only on listState and outlives recompositions.
    // rememberUpdatedState lets it read the newest title without restarting. The value is null
    // while state.data is null.
    val currentTitle by rememberUpdatedState(state.data?.title)
    // The title is kept across recompositions and starts as the fixed catalog heading. Only the
    // scroll collector below ever replaces it.
    var title by remember {
        mutableStateOf("Каталог мототехники")
    }
    // This single list state is shared by the title-tap scroll, OfferDetailsContent and the scroll
    // effect, so all three see the same position.
    val listState = rememberLazyListState()
    // animateScrollToItem is a suspend function and the click handler is not, so the scroll runs
    // in this composition-bound scope. That scope is cancelled when the composable leaves.
    val coroutineScope = rememberCoroutineScope()
    TopBarScaffold(
        title = title,
        onBackClick = onBackClick,
        actions = {
            IconButton(onClick = onFavoriteClick) {
                Icon(imageVector = Icons.Filled.FavoriteBorder, contentDescription = null)
            }
        },
        onTitleClick = {
            coroutineScope.launch { listState.animateScrollToItem(0) }
        },
        content = {
            OfferDetailsContent(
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
                onOfferButtonClick
            )
        }
    )
    // Switches the top bar to the item title once the list is scrolled past the header.
    LaunchedEffect(listState) {
        // snapshotFlow re-reads both scroll values whenever they change and emits only when the
        // boolean flips. With an 80 px threshold, index 0 at offset 30 gives false, index 0 at
        // offset 90 gives true, and index 2 gives true at any offset.
        snapshotFlow {
            listState.firstVisibleItemIndex > 0 || listState.firstVisibleItemScrollOffset > titleOffset
        }.collect { scrolled ->
            val itemTitle = currentTitle
            // When scrolled is false, or the item title is null, the shown title is left as it is.
            if (scrolled && itemTitle != null) {
                title = itemTitle
            }
        }
    }
}

@Composable
fun offerScreen(
    navigateBack: () -> Unit,
    navigateToGallery: ((List<String>, Int) -> Unit)?,
    navigateToPromotion: (String) -> Unit,
    navigateToCredit: (String) -> Unit,
    viewModel: MotoCatalogItemViewModel = viewModel(),
    navigateToFavorites: (() -> Unit)?,
) {
    ViewModelLifecycleEffect(viewModel)
    // collectAsState recomposes the whole screen, including the dialog branch below, on every new
    // UI state.
    val state by viewModel.uiState.collectAsState()
    val context = LocalContext.current
    // The handler hands every navigation lambda and the current context to handleOfferEvent. The
    // nullable gallery and favorites callbacks are passed through unchanged.
    EventEffect(viewModel, state.event) { event ->
        handleOfferEvent(
            event,
            navigateBack,
            context,
            navigateToGallery,
            navigateToPromotion,
            navigateToCredit,
            navigateToFavorites
        )
    }

    // Back goes straight to navigateBack. Every other action is a method reference on the view
    // model.
    offerContent(
        state = state,
        onBackClick = navigateBack,
        onFavoriteClick = viewModel::onFavoriteClick,
        onFavoriteItemClick = viewModel::onFavoriteItemClick,
        onShareClick = viewModel::onShareClick,
        onPriceClick = viewModel::onPriceClick,
        onDownButtonClick = viewModel::onDownButtonClick,
        onCreditClick = viewModel::onCreditClick,
        onBenefitClick = viewModel::onBenefitClick,
        onCallClick = viewModel::onCallClick,
        onImageClick = viewModel::onImageClick,
        onBannerClick = viewModel::onBannerClick,
        onOfferButtonClick = viewModel::onOfferButtonClick
    )

    // Binding the subject to dialog lets the is branches smart-cast and read offer, text or model.
    // A null dialog draws nothing.
    when (val dialog = state.dialog) {
        null -> Unit

        Dialog.Error -> {
            // Retry reloads through viewModel.load, and calling goes through
            // context.callDefaultPhone. dismissDialog fills both the first and the last slot.
            CallErrorDialog(
                viewModel::dismissDialog,
                viewModel::load,
                context::callDefaultPhone,
                viewModel::dismissDialog
            )
        }

        is Dialog.Consultation -> {
            // The consultation dialog reuses the screen's own offer-button and call handlers, so
            // its actions behave like the buttons on the page.
            ConsultationDialog(
                dialog.offer,
                viewModel::dismissDialog,
                viewModel::onOfferButtonClick,
                viewModel::onCallClick
            )
        }

        Dialog.SuccessOrder -> {
            // The success dialog has fixed text and only a dismiss action.
            SuccessDialog(
                viewModel::dismissDialog,
                "Заявка отправлена"
            )
        }

        is Dialog.Message -> {
            ErrorMessageDialog(
                dialog.text,
                onDismiss = viewModel::dismissDialog
            )
        }

        is Dialog.CreateOffer -> {
            // The dialog gets its model from the dialog state, submits through
            // viewModel.createOffer, and closes through dismissDialog.
            CreateOfferDialog(
                dialog.model,
                viewModel::dismissDialog,
                viewModel::createOffer
            )
        }
    }
}
