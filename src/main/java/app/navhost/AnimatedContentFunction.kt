package app.navhost

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry

/** A navigation route's content as navigation-compose's `composable()` takes it: the scope of the route's animation and its entry. */
interface AnimatedContentFunction {
    @Composable
    fun invoke(root_step: AnimatedContentScope, it: NavBackStackEntry)
}
