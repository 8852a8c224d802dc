package app.catalog

import androidx.navigation.NavHostController as L_2

/**
 * Stateless apart from the controller; invoking it calls u() once.
 */
class NavigateBackToStartAction(
    private val navController: L_2
) : () -> Unit {
    override fun invoke() {
        navController.popBackStack()
    }
}
