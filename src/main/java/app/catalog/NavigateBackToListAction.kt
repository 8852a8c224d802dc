package app.catalog

import androidx.navigation.NavHostController

/**
 * Holds only the controller; every invocation makes one popBackStack() call.
 */
class NavigateBackToListAction(
    private val navController: NavHostController
) : () -> Unit {
    override fun invoke() {
        navController.popBackStack()
    }
}
