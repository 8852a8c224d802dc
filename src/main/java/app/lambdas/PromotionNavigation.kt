/*
 * Registers the list and item destinations on a navigation graph, both using the shared
 * transitions. The list screen opens an item by pushing the item route with its id. Both
 * destinations call the back handler that the host passes in.
 */
package app.lambdas

import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import app.common.NavTransitions
import app.ui.action.ActionScreen

fun NavGraphBuilder.addPromotionRoutes(
    navController: NavController,
    onBack: () -> Unit,
) {
    composable<PromotionList>(
        enterTransition = NavTransitions.enter,
        exitTransition = NavTransitions.exit,
        popEnterTransition = NavTransitions.popEnter,
        popExitTransition = NavTransitions.popExit,
    ) {
        PromotionListScreen(
            navigateToItem = { navController.navigate(PromotionItem(it)) },
            onBack = onBack,
        )
    }
    composable<PromotionItem>(
        enterTransition = NavTransitions.enter,
        exitTransition = NavTransitions.exit,
        popEnterTransition = NavTransitions.popEnter,
        popExitTransition = NavTransitions.popExit,
    ) {
        ActionScreen(onBack)
    }
}
