package app.spares

import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import app.contact.form.Screen
import androidx.navigation.compose.composable as animatedComposable

internal fun NavGraphBuilder.sparesNav(
    navController: NavController,
    dismiss: () -> Unit
) {
    // Главный экран
    animatedComposable("spares") {
        SparesScreen(
            navigateBack = dismiss,
            navigateToRequest = { navController.navigate("spares/request") }
        )
    }

    // Экран запроса запчастей (отдельный экран)
    animatedComposable("spares/request") {
        // Both callbacks pop this screen, so finishing and going back each return to "spares".
        Screen(
            navigateNext = { navController.popBackStack() },
            navigateBack = { navController.popBackStack() }
        )
    }
}
