/*
 * Registers the motorcycle catalog's routes on a NavGraphBuilder, in the same shape as the car
 * graph, with every screen and sheet pushed on one NavController. The model list writes its choice
 * into the list entry's saved state under CATALOG_SELECTION and then pops back. There, the list
 * collects that choice as a StateFlow. Favourites open here with 1, where the car graph passes 0.
 */
package app.catalog3

import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import androidx.navigation.compose.dialog
import app.catalog.CATALOG_SELECTION
import app.catalog.settings.SettingsDialog
import app.credit.showCreditDialog
import app.offers.MotoItemScreen
import app.ui.search.BrandListScreen
import catalog.ModelPickerScreen
import catalog.favorite.CatalogFavorite
import catalog.moto.list.MotoCatalogScreen

/**
 * The motorcycle catalog's destinations (what buildNavGraph registers): the list, its filter sheet,
 * the card, the loan sheet, the brand and model lists and the favourites; the card's photos open in [showGallery].
 */
fun NavGraphBuilder.motoCatalogGraph(
    navController: NavController, onBack: () -> Unit, onBanner: (Long) -> Unit, showGallery: (Array<String>, Int) -> Unit,
) {
    // The selection is read from this entry's own savedStateHandle and stays null until the model
    // list writes it.
    composable<MotoCatalog> { entry ->
        val selection by entry.savedStateHandle.getStateFlow<String?>(CATALOG_SELECTION, null).collectAsState()
        MotoCatalogScreen(
            navigateBack = onBack,
            navigateToBrandList = { brands, models -> navController.navigate(MotoCatalogBrands(brands, models)) },
            navigateToItem = { navController.navigate(MotoCatalogItem(it)) },
            navigateToSettings = { navController.navigate(MotoCatalogSettings) },
            navigateToCredit = { navController.navigate(MotoCatalogCreditOffer(it)) },
            navigateToBanner = onBanner,
            navigateToFavorite = { navController.navigate(CatalogFavorite(1)) },
            selection = selection,
        )
    }
    // Dialog destinations draw over the current screen instead of replacing it, and each one
    // closes with popBackStack.
    dialog<MotoCatalogSettings> { SettingsDialog(navController::popBackStack, MotoViewModelFactories.factory) }
    composable<MotoCatalogItem> {
        MotoItemScreen(
            navController::popBackStack, { navController.navigate(MotoCatalogCreditOffer(it)) },
            { navController.navigate(CatalogFavorite(1)) }, onBanner, showGallery,
        )
    }
    // Both of showCreditDialog's callbacks just pop the sheet.
    dialog<MotoCatalogCreditOffer> { showCreditDialog(navController::popBackStack, navController::popBackStack, MotoViewModels.factory) }
    composable<MotoCatalogBrands> {
        // Each screen in this graph is handed its own factory object; the brand list gets the
        // saved-state one.
        BrandListScreen(navController::popBackStack, { brands, models -> navController.navigate(MotoCatalogModels(brands, models)) }, SavedStateViewModelFactories.savedStateFactory)
    }
    composable<MotoCatalogModels> {
        // The choice is written into MotoCatalog's entry before popping to it, so the collector
        // there sees the new value as soon as the list is back. getBackStackEntry throws
        // IllegalArgumentException if MotoCatalog is not on the back stack.
        ModelPickerScreen(navController::popBackStack, { selection ->
            navController.getBackStackEntry<MotoCatalog>().savedStateHandle[CATALOG_SELECTION] = selection
            // inclusive = false keeps the list itself and drops the brand and model lists above
            // it.
            navController.popBackStack<MotoCatalog>(inclusive = false)
        }, SharedViewModelHolder.sharedViewModelFactory)
    }
}
