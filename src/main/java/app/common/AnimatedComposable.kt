/*
 * Registers navigation destinations that all use the same horizontal slide animations, in one form
 * for type-safe routes and one for string routes. Going forward, both the new screen and the old
 * one slide toward the start edge. Going back, the pop transitions slide both toward the end edge.
 * Each slide lasts 400 ms.
 */
package app.common

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.animation.AnimatedContentTransitionScope.SlideDirection
import androidx.compose.animation.core.tween
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable

/*
 * A destination whose screen slides in from the end over 400 ms and slides back out the same way
 * when the user goes back.
 */

inline fun <reified T : Any> NavGraphBuilder.animatedComposable(
    noinline content: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit,
) = composable<T>(
    enterTransition = { slideIntoContainer(SlideDirection.Start, tween(400)) },
    exitTransition = { slideOutOfContainer(SlideDirection.Start, tween(400)) },
    popEnterTransition = { slideIntoContainer(SlideDirection.End, tween(400)) },
    popExitTransition = { slideOutOfContainer(SlideDirection.End, tween(400)) },
    content = content,
)

/**
 * This is the string-route form of the reified function above, with the same four transitions. A
 * change to the timing or the directions has to be made in both.
 */
fun NavGraphBuilder.animatedComposable(
    route: String,
    content: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit,
) = composable(
    route,
    enterTransition = { slideIntoContainer(SlideDirection.Start, tween(400)) },
    exitTransition = { slideOutOfContainer(SlideDirection.Start, tween(400)) },
    popEnterTransition = { slideIntoContainer(SlideDirection.End, tween(400)) },
    popExitTransition = { slideOutOfContainer(SlideDirection.End, tween(400)) },
    content = content,
)
