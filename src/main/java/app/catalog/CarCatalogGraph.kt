package app.catalog

import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import androidx.navigation.compose.dialog
import app.catalog.settings.SettingsDialog
import app.catalog2.CarCatalogScreen
import app.credit.showCreditDialog
import app.ui.search.BrandListScreen
import catalog.ModelPickerScreen
import catalog.car.item.CarItemScreen
import app.catalog3.MotoCatalogItem
import app.catalog3.motoCatalogGraph
import app.lambdas.addPromotionRoutes
import catalog.favorite.CatalogFavorite
import catalog.favorite.addAnimatedComposable

/** The key under which the brand and model lists hand their choice back to the catalog list. */
const val CATALOG_SELECTION = "catalog_selection"

/**
 * Every catalog destination, as each of the catalog's hosts (the car and motorcycle catalogs and the
 * favourites) registers them: both shops' graphs, the favourites, whose cards open either shop's
 * card, and the promotions that banners open. [onBack] leaves the host; a card's photos open in
 * [showGallery] (MainView.showGallery).
 */
fun NavGraphBuilder.catalogGraphs(navController: NavHostController, onBack: () -> Unit, showGallery: (Array<String>, Int) -> Unit) {
    val onPromotion: (Long) -> Unit = NavigateOnValueAction(navController, 0)::invoke
    carCatalogGraph(navController, onBack, onPromotion, showGallery)
    motoCatalogGraph(navController, onBack, onPromotion, showGallery)
    addPromotionRoutes(navController) { navController.popBackStack() }
    addAnimatedComposable(
        onLeft = { if (!navController.popBackStack()) onBack() },
        onItemClick = onPromotion,
        onOpenLink = { navController.navigate(CarCatalogItem(it, fromFavorite = true)) },
        onOpenScreen = { navController.navigate(MotoCatalogItem(it, fromFavorite = true)) },
    )
}

/**
 * The car catalog's destinations (what registerCatalogRoutes registers): the list, its filter sheet,
 * the car's card, the loan sheet, the brand and model lists and the favourites. [onBack] leaves the
 * catalog; banners open promotions through [onPromotion], the card's photos [showGallery].
 */
fun NavGraphBuilder.carCatalogGraph(
    navController: NavController, onBack: () -> Unit, onPromotion: (Long) -> Unit, showGallery: (Array<String>, Int) -> Unit,
) {
    composable<CarCatalog> { entry ->
        val selection by entry.savedStateHandle.getStateFlow<String?>(CATALOG_SELECTION, null).collectAsState()
        CarCatalogScreen(
            onBackClick = onBack,
            navigateToBrandList = { brands, models -> navController.navigate(CarCatalogBrands(brands, models)) },
            navigateToItem = { navController.navigate(CarCatalogItem(it)) },
            navigateToSettings = { navController.navigate(CarCatalogSettings) },
            navigateToCredit = { navController.navigate(CarCatalogCreditOffer(it)) },
            navigateToFavorite = { navController.navigate(CatalogFavorite(0)) },
            navigateToPromotion = onPromotion,
            selection = selection,
        )
    }
    dialog<CarCatalogSettings> { SettingsDialog(navController::popBackStack, CreditFactories.factory) }
    composable<CarCatalogItem> {
        CarItemScreen(
            navController::popBackStack, { navController.navigate(CarCatalogCreditOffer(it)) },
            { navController.navigate(CatalogFavorite(0)) }, onPromotion, showGallery,
        )
    }
    dialog<CarCatalogCreditOffer> { showCreditDialog(navController::popBackStack, navController::popBackStack, CarStoreViewModelHolder.factory) }
    composable<CarCatalogBrands> {
        BrandListScreen(navController::popBackStack, { brands, models -> navController.navigate(CarCatalogModels(brands, models)) }, RateFactories.factory)
    }
    composable<CarCatalogModels> {
        ModelPickerScreen(navController::popBackStack, { selection ->
            navController.getBackStackEntry<CarCatalog>().savedStateHandle[CATALOG_SELECTION] = selection
            navController.popBackStack<CarCatalog>(inclusive = false)
        }, ViewModelFactories.viewModelFactory)
    }
}
