/*
 * Shows one car's catalog card and drives it from CarCatalogItemViewModel's state. The state
 * carries the card data, a loading flag, at most one dialog and one pending event. Taps go to the
 * view model through a CatalogItemActions bundle. The view model answers by changing the state,
 * and this screen turns each event into a navigation callback or an Android intent.
 */
package catalog.car.item

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.viewmodel.compose.viewModel
import app.common.IntentUtils
import app.effects.LaunchedActionEffect
import app.navhost.AuthStateObserver
import app.ui3.ConfirmationDialog
import catalog.CatalogErrorDialog
import catalog.CatalogItemActions
import catalog.CatalogItemContent
import catalog.CatalogMessageDialog
import catalog.CreateOfferDialog
import catalog.car.item.CarCatalogItemUIState.Dialog
import catalog.car.item.CarCatalogItemUIState.Event
import catalog.show as CatalogPriceDialog

/** A car's card (CarCatalogScreen.kt's screen, written from what it shows). */
@Composable
fun CarItemScreen(
    navigateBack: () -> Unit,
    navigateToCredit: (String) -> Unit,
    navigateToFavorites: () -> Unit,
    navigateToPromotion: (Long) -> Unit,
    navigateToGallery: (Array<String>, Int) -> Unit,
    viewModel: CarCatalogItemViewModel = viewModel(),
) {
    AuthStateObserver(viewModel)
    // Each new state recomposes the screen, so the content, the dialog and the event below are
    // always read from the same snapshot.
    val state by viewModel.uiState.collectAsState()
    val context = LocalContext.current
    // state.event is a one-shot event that the view model's click handlers set through
    // throttleEvent.
    LaunchedActionEffect(viewModel, state.event) { event ->
        when (event) {
            Event.NavigateBack -> navigateBack()
            Event.NavigateToFavorites -> navigateToFavorites()
            is Event.NavigateToCredit -> navigateToCredit(event.id)
            is Event.NavigateToPromotion -> navigateToPromotion(event.id)
            is Event.CallPhone -> IntentUtils.dialNumber(context, event.phone, event.additional)
            is Event.Share -> IntentUtils.shareText(context, event.link)
            is Event.NavigateToGallery -> navigateToGallery(event.images, event.index)
        }
    }
    // The actions are built again only when the view model instance changes, so the bound
    // references keep the same identity across recompositions.
    val actions = remember(viewModel) {
        CatalogItemActions(
            viewModel::onBackClick, viewModel::onFavoriteClick, viewModel::onFavoriteItemClick, viewModel::onShareClick,
            viewModel::onPriceClick, viewModel::onCreditClick, viewModel::onBenefitClick, viewModel::onCallClick,
            viewModel::onImageClick, viewModel::onBannerClick, viewModel::onOfferButtonClick,
        )
    }
    // The fixed catalog title stands in while data is null, which is before the first load
    // succeeds or after it fails.
    CatalogItemContent(state.data?.title ?: "Каталог автомобилей", state.loading, state.data, actions)

    when (val dialog = state.dialog) {
        null -> Unit
        // Retry calls load(), which clears the dialog and turns loading back on. Dismissing this
        // dialog through the view model also emits NavigateBack.
        Dialog.Error -> CatalogErrorDialog(viewModel::load, viewModel::dismissDialog)
        Dialog.SuccessOrder -> ConfirmationDialog(viewModel::dismissDialog, "Заявка отправлена")
        is Dialog.Message -> CatalogMessageDialog(dialog.text, viewModel::dismissDialog)
        is Dialog.Price -> CatalogPriceDialog(dialog.model, viewModel::dismissDialog, viewModel::onOfferButtonClick, viewModel::onCallClick)
        is Dialog.CreateOffer -> CreateOfferDialog(dialog.model, viewModel::dismissDialog) { viewModel.createOffer(true) }
    }
}
