package app.catalog

import androidx.navigation.NavHostController as L_2

/**
 * Holds only the controller; every invocation makes one u() call.
 */
class NavigateBackToListAction(
    private val navController: L_2
) : () -> Unit {
    override fun invoke() {
        navController.popBackStack()
    }
}
