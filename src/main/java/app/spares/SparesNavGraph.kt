package app.spares

import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import app.contact.form.Screen
import app.core.animatedComposable

internal fun NavGraphBuilder.sparesNav(
    navController: NavController,
    dismiss: () -> Unit
) {
    // Главный экран
    animatedComposable("spares") {
        SharedView(
            onBack = dismiss,
            onNavigate = { navController.navigate("spares/request") }
        )
    }

    // Экран запроса запчастей (отдельный экран)
    animatedComposable("spares/request") {
        // Both callbacks pop this screen, so finishing and going back each return to "spares".
        Screen(
            navigate = navController::popBackStack,
            back = navController::popBackStack
        )
    }
}
