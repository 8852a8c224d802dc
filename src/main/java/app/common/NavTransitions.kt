/*
 * Defines the navigation slide transitions as lambdas over the back-stack entry, each a 400 ms
 * tween. Forward moves slide toward the start edge, and pops slide toward the end edge, so going
 * back mirrors going forward.
 */
package app.common

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.AnimatedContentTransitionScope.SlideDirection
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.tween
import androidx.navigation.NavBackStackEntry

// The slide of animatedComposable, as values a destination's transitions can be set to.

val enterTransition: AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition = { slideIntoContainer(SlideDirection.Start, tween(400)) }
val exitTransition: AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition = { slideOutOfContainer(SlideDirection.Start, tween(400)) }
/**
 * A pop reverses the direction, so the returning screen enters from the start side.
 */
val popEnterTransition: AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition = { slideIntoContainer(SlideDirection.End, tween(400)) }
val popExitTransition: AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition = { slideOutOfContainer(SlideDirection.End, tween(400)) }
