/*
 * Builds the composable content for PinCodeScreen. Back pops the NavController stack, completion
 * navigates to the PIN code mode destination, and finishing calls the caller's onDone.
 */
package app.settings

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import app.pincode.PinCodeScreen

internal fun pinCodeModeRoute(
    navController: NavController,
    onDone: () -> Unit
): @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
    val onExit = remember<() -> Unit>(navController) { { navController.popBackStack() } }
    val onCompleted = remember(navController) { navController::navigateToPinCodeMode }

    PinCodeScreen(
        onBackClick = onExit,
        navigateNext = onCompleted,
        onFinish = onDone
    )
}
