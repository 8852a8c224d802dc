package app.catalog

import androidx.navigation.NavController

/**
 * Makes the same single popBackStack() call; CarDetails uses this class for dismiss.
 */
class PopBackStackCommand(private val navController: NavController) : () -> Unit {
    override fun invoke() {
        navController.popBackStack()
    }
}
