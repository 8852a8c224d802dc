/*
 * Registers the two spare-parts destinations: the main screen, which can close through dismiss or
 * push the request route, and the request form. The form pops back to the main screen whether it
 * is finished or abandoned.
 */
package app.spares

import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import app.contact.form.Screen
import androidx.navigation.compose.composable

internal fun NavGraphBuilder.sparesNav(
    navController: NavController,
    dismiss: () -> Unit
) {
    // Главный экран
    composable("spares") {
        SparesScreen(
            navigateBack = dismiss,
            navigateToRequest = { navController.navigate("spares/request") }
        )
    }

    // Экран запроса запчастей (отдельный экран)
    composable("spares/request") {
        Screen(
            navigateNext = { navController.popBackStack() },
            navigateBack = { navController.popBackStack() }
        )
    }
}
