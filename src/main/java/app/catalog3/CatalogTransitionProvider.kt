/*
 * Supplies the pop exit animation for the model list destination. The animation is a 400 ms slide
 * out of the container, and its direction depends on the route of scope.initialState.
 */
package app.catalog3

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.tween
import androidx.navigation.NavBackStackEntry
import app.navigation.isSameClass

object CatalogTransitionProvider : (AnimatedContentTransitionScope<NavBackStackEntry>) -> ExitTransition {
    override fun invoke(scope: AnimatedContentTransitionScope<NavBackStackEntry>): ExitTransition {
        val targetClassName = MotoCatalogModels::class.java.name
        // A destination with no route is compared as an empty string instead of null.
        val route = scope.initialState.destination.route ?: ""
        // When isSameClass returns true the slide goes right; when it returns false the slide goes
        // left.
        val isSameScreen = targetClassName.isSameClass(route)
        // Slides right when the initial destination is the section screen, otherwise left
        return if (isSameScreen) {
            scope.slideOutOfContainer(
                AnimatedContentTransitionScope.SlideDirection.Right,
                tween(400)
            )
        } else {
            scope.slideOutOfContainer(
                AnimatedContentTransitionScope.SlideDirection.Left,
                tween(400)
            )
        }
    }
}
