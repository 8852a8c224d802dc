package app.catalog

import androidx.navigation.NavController as l_2

/**
 * Each invocation calls u() on the controller; the credit offer dialog uses it for dismiss.
 */
class PopBackStackRequest(
    private val navController: l_2
) : () -> Unit {
    override fun invoke() {
        navController.popBackStack()
    }
}
