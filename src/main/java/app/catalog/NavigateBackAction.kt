package app.catalog

import androidx.navigation.NavHostController as L_2

/**
 * Each invocation calls u() on the held controller; no other state.
 */
class NavigateBackAction(
    private val navController: L_2
) : () -> Unit {
    override fun invoke() {
        navController.popBackStack()
    }
}
