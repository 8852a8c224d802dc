/*
 * Builds the composable content for DeletePinScreen. Both the back callback and the next-step
 * callback pop the NavController back stack, and login is handed to the caller's onBack.
 */
package app.settings

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import app.deletepin.DeletePinScreen

internal fun pinCodeBackRoute(
    navController: NavController,
    onBack: () -> Unit
): @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
    val goBack = remember<() -> Unit>(navController) { { navController.popBackStack() } }
    val generatePin = remember<() -> Unit>(navController) { { navController.popBackStack() } }

    DeletePinScreen(
        onBackClick = goBack,
        navigateNext = generatePin,
        onLoginClick = onBack
    )
}
