package app.catalog

import androidx.navigation.NavHostController

/**
 * Stateless apart from the controller; invoking it calls popBackStack() once.
 */
class NavigateBackToStartAction(
    private val navController: NavHostController
) : () -> Unit {
    override fun invoke() {
        navController.popBackStack()
    }
}
