/*
 * Builds the body for the upcoming-service destination: for each back-stack entry it remembers
 * three action objects and passes them to UpcomingCarService.
 */
package app.service.booking

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

internal fun animatedComposableContent(
    fragment: UpcomingCarServiceFragment,
    navController: NavHostController
): @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { entry ->
    val onClose = remember(fragment) { CloseScreenAction(fragment) }
    val onOpenService = remember(navController) { OpenServiceAction(navController) }
    val onBack = remember(entry) { BackStackEntryAction(entry) }
    UpcomingCarService(onClose, onOpenService, onBack)
}
