/*
 * Creates four shared objects from fixed numbers when the file loads. It also wraps the
 * navigation-compose composable builder, so every route added through addComposableRoute passes no
 * deep links and uses secondFactory and thirdFactory as its transitions.
 */
@file:JvmName("NavigationKt")

package app.common

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import app.domain.MultiNavFunction
import app.domain.MultiTransitionFunction
import app.navigation.ActionHandler
import app.navigation.NavigationBuilder

val firstFactory = ActionHandler(2)

val secondFactory = NavigationBuilder(4)

val thirdFactory = MultiNavFunction(7)

val fourthFactory = MultiTransitionFunction(4)

fun NavGraphBuilder.addComposableRoute(
    route: String,
    arguments: List<NamedNavArgument> = emptyList(),
    content: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit
) {
    // Positional order is route, arguments, deep links, enter transition, exit transition, with
    // the pop transitions left to their defaults.
    composable(
        route,
        arguments,
        emptyList(),
        secondFactory,
        thirdFactory,
        content = content
    )
}
