/*
 * Builds the composable content for the PIN entry screen as a lambda on AnimatedContentScope that
 * takes the back-stack entry, binds four NavController navigation functions as callbacks and
 * passes them, with params and a null first argument, to EnterPinCodeScreen.
 */
package app.settings

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController

internal fun enterPinCodeRoute(
    params: AppSettingsParams,
    navController: NavController
): @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
    val onEmployee = remember(navController) { navController::navigateToEmployee }
    val onGuest = remember(navController) { navController::navigateToEmployeeParking }
    val onTemporary = remember(navController) { navController::navigateToParking }
    val onDeclarationMode = remember(navController) { navController::navigateToEnterPinCodeMode }

    EnterPinCodeScreen(
        null,
        params,
        onEmployee,
        onGuest,
        onTemporary,
        onDeclarationMode
    )
}
