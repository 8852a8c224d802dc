/*
 * Declares the catalog's navigation graph: three composable screens (the catalog, a section and a
 * model list), an item screen and two dialog destinations, each keyed by its route type. Every
 * destination receives the same NavController and builds its callbacks from it with remember. Only
 * the catalog screen uses onNavigateBack, and only the item screen uses onRequestPermissions and
 * onRetry.
 */
package app.catalog3

import androidx.compose.runtime.remember
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import androidx.navigation.compose.dialog
import app.backstack.BackStackEntryAction
import app.catalog.actions.NavigationAction
import app.catalog.actions.NavigationBiAction
import app.catalog.actions.NavigationItemAction
import app.catalog.actions.NavigationRouteAction
import app.catalog.actions.NavigationValueAction
import app.catalog.common.CatalogModelListContent
import app.catalog.common.CatalogSectionContent
import app.catalog.dialog.InfoDialog
import app.catalog.handlers.CatalogNavigationHandler
import app.catalog.item.MotoCatalogItemScreen
import app.catalog.screen.MotoCatalogScreen
import app.catalog.transitions.SlideTransition
import app.credit.CreditBottomSheet
import app.models.ModelNavigationAction
import app.navigation.NavTransitions

fun NavGraphBuilder.buildNavGraph(
    navController: NavController,
    onNavigateBack: () -> Unit,
    onRequestPermissions: (Array<String>, Int) -> Unit,
    onRetry: () -> Unit
) {
    // The catalog is the only destination here whose pop enter is a SlideTransition rather than
    // NavTransitions.popEnter.
    composable<MotoCatalog>(
        enterTransition = NavTransitions.enter,
        exitTransition = NavTransitions.exit,
        popEnterTransition = SlideTransition(3),
        popExitTransition = NavTransitions.popExit
    ) { navBackStackEntry ->
        val onOpenWithArgs = remember(navController) { NavigationBiAction(navController, 2) }
        // Each callback is remembered against navController, so recomposition reuses the same
        // instance until the controller changes.
        val onOpenItem = remember(navController) { NavigationItemAction(navController, 1) }
        val onOpen = remember(navController) { NavigationAction(navController, 1) }
        val onOpenValue = remember(navController) { NavigationValueAction(navController, 1) }
        // This callback is keyed on the back stack entry rather than the controller, so it is
        // recreated for each new entry.
        val onEntryAction = remember(navBackStackEntry) { BackStackEntryAction(navBackStackEntry, 2) }
        val onOpenModel = remember(navController) { ModelNavigationAction(navController, 2) }
        val onCatalogAction = remember(navController) { MotoCatalogAction(navController, 0) }
        MotoCatalogScreen(
            onNavigateBack,
            onOpenWithArgs,
            null,
            onOpenItem,
            onOpen,
            onOpenValue,
            onEntryAction,
            onOpenModel,
            onCatalogAction
        )
    }

    // These two objects are created once each time the graph is built, outside any composable.
    // Every composition of the section and model list destinations shares them.
    val modelListHandler = CatalogNavigationHandler(navController, 4)
    val sectionAction = NavigationRouteAction(navController, 1)

    composable<MotoCatalogSection>(
        enterTransition = NavTransitions.enter,
        exitTransition = NavTransitions.exit,
        popEnterTransition = NavTransitions.popEnter,
        popExitTransition = NavTransitions.popExit
    ) { backStackEntry ->
        CatalogSectionContent(navController, sectionAction, MotoSectionViewModels.factory, backStackEntry)
    }

    // Unlike the other screens, the model list takes its pop exit from CatalogTransitionProvider,
    // which picks the slide direction at run time.
    composable<MotoModelList>(
        enterTransition = NavTransitions.enter,
        exitTransition = NavTransitions.exit,
        popEnterTransition = NavTransitions.popEnter,
        popExitTransition = CatalogTransitionProvider
    ) { backStackEntry ->
        CatalogModelListContent(
            navController,
            modelListHandler,
            SharedViewModelHolder.sharedViewModelFactory,
            backStackEntry
        )
    }

    // Dialog destinations declare no transitions, so they use the dialog defaults.
    dialog<MotoInfoDialog> {
        // Dismissing the dialog pops one entry, the dialog itself.
        val onDismiss = remember(navController) { NavPopAction(navController) }
        InfoDialog(onDismiss, MotoDialogContent, null)
    }

    composable<MotoCatalogItem>(
        enterTransition = NavTransitions.enter,
        exitTransition = NavTransitions.exit,
        popEnterTransition = NavTransitions.popEnter,
        popExitTransition = NavTransitions.popExit
    ) {
        val onBack = remember(navController) { NavPopBackAction(navController) }
        val onSelect = remember(navController) { MotoItemSelectAction(navController, 0) }
        val onOpen = remember(navController) { MotoItemOpenAction(navController, 0) }
        // The two callbacks passed in from outside go straight through to the item screen,
        // untouched.
        MotoCatalogItemScreen(onBack, onRequestPermissions, onSelect, onOpen, null, onRetry)
    }

    dialog<MotoCreditDialog> {
        // Both callbacks run a single popBackStack, so dismissing and closing the sheet have the
        // same effect on the back stack.
        val onDismiss = remember(navController) { NavPopTwoAction(navController) }
        val onClose = remember(navController) { NavPopThreeAction(navController) }
        CreditBottomSheet(onDismiss, onClose, MotoViewModels.factory, null)
    }
}
