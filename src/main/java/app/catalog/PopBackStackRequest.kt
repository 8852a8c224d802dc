package app.catalog

import androidx.navigation.NavController

/**
 * Each invocation calls popBackStack() on the controller; the credit offer dialog uses it for dismiss.
 */
class PopBackStackRequest(
    private val navController: NavController
) : () -> Unit {
    override fun invoke() {
        navController.popBackStack()
    }
}
