/*
 * Four NavHost transition lambdas share one 300 ms tween. On push, the new screen slides and fades
 * in while the covered one only fades out. On pop, the uncovered screen fades in while the leaving
 * one slides toward the end and fades.
 */
package transitions

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.navigation.NavBackStackEntry

/** The screens' default navigation transitions: a new screen slides in from the end, a popped one slides out there. */
private const val DURATION = 300

val defaultEnterTransition: AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition = {
    slideIntoContainer(AnimatedContentTransitionScope.SlideDirection.Start, tween(DURATION)) + fadeIn(tween(DURATION))
}

/**
 * The covered screen does not slide, so only the incoming screen moves.
 */
val defaultExitTransition: AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition = {
    fadeOut(tween(DURATION))
}

val defaultPopEnterTransition: AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition = {
    fadeIn(tween(DURATION))
}

val defaultPopExitTransition: AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition = {
    slideOutOfContainer(AnimatedContentTransitionScope.SlideDirection.End, tween(DURATION)) + fadeOut(tween(DURATION))
}
