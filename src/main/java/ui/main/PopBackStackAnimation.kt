/*
 * Destination body for the notification list. Its back action is a flag callback built with index
 * 0, which pops the given nav controller's back stack.
 */
package ui.main

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import app.screens.NotificationListScreen

class PopBackStackAnimation(
    private val navController: NavController) {

    @Composable
    operator fun invoke(
        scope: AnimatedContentScope,
        backStackEntry: NavBackStackEntry,
    ) {
        // Remembered per controller, so the screen gets the same callback object across
        // recompositions.
        val onBack = remember(navController) { NavControllerFlagCallback(navController, 0) }
        NotificationListScreen(
                navigateBack = onBack,
        )
    }
}
