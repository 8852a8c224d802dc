/*
 * Adds the favorite destination to a navigation graph, keyed by the type-safe FavoriteRoute, using
 * the shared enter, exit and pop transitions. The destination renders favoriteScreen with the
 * given callbacks.
 */
package catalog.favorite

import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import app.common.enterTransition
import app.common.exitTransition
import app.common.popEnterTransition
import app.common.popExitTransition

/**
 * Registers the favorite screen for [FavoriteRoute] with the shared screen transitions.
 */
fun NavGraphBuilder.addAnimatedComposable(
    onLeft: () -> Unit,
    onItemClick: (Long) -> Unit,
    onOpenLink: (String) -> Unit,
    onOpenScreen: (String) -> Unit,
) {
    composable<FavoriteRoute>(
        enterTransition = enterTransition,
        exitTransition = exitTransition,
        popEnterTransition = popEnterTransition,
        popExitTransition = popExitTransition,
    ) {
        // The second argument is passed as null, and the four callbacks are forwarded in their
        // declared order.
        favoriteScreen(onLeft, null, onItemClick, onOpenLink, onOpenScreen)
    }
}
