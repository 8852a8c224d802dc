package app.catalog

import androidx.navigation.NavHostController

/**
 * Each invocation calls popBackStack() on the held controller; no other state.
 */
class NavigateBackAction(
    private val navController: NavHostController
) : () -> Unit {
    override fun invoke() {
        navController.popBackStack()
    }
}
