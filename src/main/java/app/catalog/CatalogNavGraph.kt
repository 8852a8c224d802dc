/*
 * Registers the catalog's navigation destinations: the car list, brands, catalog item and car
 * details screens, plus two routes that show DialogContainer and CreditBottomSheet. Each
 * destination is built, given its four transition values, and then appended to the destinations
 * list, so routes are registered in the order of the blocks below. Callbacks from the caller for
 * back press, permissions, contact and car clicks go straight to the screens. The navigation
 * actions all wrap the same navController.
 */
package app.catalog

import S3.U_2
import androidx.compose.runtime.remember
import app.actions.CatalogBrandsContent
import app.actions.CatalogItemContent
import app.common.CatalogTransitions
import app.common.RouteUtils
import app.credit.CreditBottomSheet
import app.details.CarDetailsScreen
import app.dialogs.DialogContainer
import catalog.car.item.CarCatalogScreen

fun S3.J_2.registerCatalogRoutes(
    navController: S3.l_2,
    onBackPressed: () -> Unit,
    onRequestPermissions: (Array<String>, Int) -> Unit,
    onContactClick: () -> Unit,
    onCarClick: (Long) -> Unit
) {
    val catalogPopEnterTransition = Oc.o_2(1)
    val enterTransition = CatalogTransitions.enterTransition
    val exitTransition = CatalogTransitions.exitTransition
    val popExitTransition = CatalogTransitions.popExitTransition
    val provider = g
    // Each finished destination is passed to add here in turn, so the list order matches the order
    // of the code.
    val destinations = j

    // catalog list
    val catalog = T3.f_2(
        H.B_2.a(provider, T3.e_2::class.java) as T3.e_2,
        CarCatalog::class
    ) { entry ->
        val onSelectionChange = remember(navController) { u_2(navController, 0) }
        val onItemClick = remember(navController) { v_2(navController, 0) }
        val onOpenBrands = remember(navController) { w_2(navController, 0) }
        val onOpenDetails = remember(navController) { x_2(navController, 0) }
        // Keyed on the back-stack entry rather than navController, so a new callback is created
        // for each entry.
        val onEntryResult = remember(entry) { Pe.e_2(entry, 1) }
        CarCatalogScreen(
            onBackPressed,
            onSelectionChange,
            null,
            onItemClick,
            onCarClick,
            onOpenBrands,
            onOpenDetails,
            onEntryResult,
            onContactClick,
        )
    }
    catalog.i = enterTransition
    catalog.j = exitTransition
    // The list screen gets catalogPopEnterTransition here, while brands, item and details use the
    // shared CatalogTransitions.popEnterTransition.
    catalog.k = catalogPopEnterTransition
    catalog.l = popExitTransition
    destinations.add(catalog.a())

    // credit offer dialog
    val creditOfferDialogProperties = N1.E_2(7, 0)
    destinations.add(
        T3.p_2(
            provider.b(U_2.a_2.a(T3.o_2::class.java)) as T3.o_2,
            CarCatalogCreditOffer::class,
            creditOfferDialogProperties
        ) {
            // Remembered per navController, so recomposition keeps one dismiss instance instead of
            // allocating a new one each time.
            val onDismiss = remember(navController) { PopBackStackRequest(navController) }
            DialogContainer(onDismiss, G_2.a, null)
        }.a()
    )

    val brandsFactory = CatalogBrandsViewModelHolder.factory
    val itemFactory = CatalogItemViewModelHolder.factory
    // Unlike the remembered callbacks, these are created once per registration call, outside any
    // composable, and are handed to the content objects built below.
    val onItemSelected = Lc.e_2(navController, 3)
    val onBrandSelected = s_2(navController, 0)

    // brands
    val brandsContent = CatalogBrandsContent(navController, onBrandSelected, brandsFactory)
    val popEnterTransition = CatalogTransitions.popEnterTransition
    val brands = T3.f_2(
        provider.b(U_2.a_2.a(T3.e_2::class.java)) as T3.e_2,
        CarCatalogBrands::class,
        brandsContent
    )
    brands.i = enterTransition
    brands.j = exitTransition
    brands.k = popEnterTransition
    brands.l = popExitTransition
    destinations.add(brands.a())

    // catalog item
    val itemContent = CatalogItemContent(navController, onItemSelected, itemFactory)
    val item = T3.f_2(
        provider.b(U_2.a_2.a(T3.e_2::class.java)) as T3.e_2,
        CatalogItem::class,
        itemContent
    )
    item.i = enterTransition
    item.j = exitTransition
    item.k = popEnterTransition
    // slides out in one direction when the brands screen is involved, in the other otherwise
    item.l = {
        val name = CarCatalogBrands::class.java.name
        val route = e().b.g
        val matches = RouteUtils.matches(name, route ?: "")
        val targetOffset = b0.t_2.e
        if (matches) {
            d(1, c0.l_2.d(400, 0, null, 6), targetOffset)
        } else {
            d(0, c0.l_2.d(400, 0, null, 6), targetOffset)
        }
    }
    destinations.add(item.a())

    // car details
    val details = T3.f_2(
        provider.b(U_2.a_2.a(T3.e_2::class.java)) as T3.e_2,
        CarDetails::class
    ) {
        val onDismiss = remember(navController) { PopBackStackCommand(navController) }
        val onNavigate = remember(navController) { Md.o_2(navController, 1) }
        // onRequestPermissions, onCarClick and onContactClick come from the caller unchanged. Only
        // dismiss and navigation are wrapped locally.
        CarDetailsScreen(onDismiss, onRequestPermissions, onCarClick, onNavigate, null, onContactClick)
    }
    details.i = enterTransition
    details.j = exitTransition
    details.k = popEnterTransition
    details.l = popExitTransition
    destinations.add(details.a())

    // store credit dialog
    val storeCreditDialogProperties = N1.E_2(7, 0)
    destinations.add(
        T3.p_2(
            provider.b(U_2.a_2.a(T3.o_2::class.java)) as T3.o_2,
            CarStoreCredit::class,
            storeCreditDialogProperties
        ) {
            // onDismiss and onClose are built with identical arguments, including the popBackStack
            // name and signature strings, and each is remembered separately per navController.
            val onDismiss = remember(navController) {
                A_2(0, 8, S3.l_2::class.java, navController, "popBackStack", "popBackStack()Z")
            }
            // This shared factory always builds a CreditBottomSheetViewModel, whatever class the
            // sheet requests.
            val factory = CarStoreViewModelHolder.factory
            val onClose = remember(navController) {
                B_2(0, 8, S3.l_2::class.java, navController, "popBackStack", "popBackStack()Z")
            }
            CreditBottomSheet(onDismiss, onClose, factory, null)
        }.a()
    )
}
