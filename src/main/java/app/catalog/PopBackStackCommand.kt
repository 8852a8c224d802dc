package app.catalog

import androidx.navigation.NavController as l_2

/**
 * Makes the same single u() call; CarDetails uses this class for dismiss.
 */
class PopBackStackCommand(private val navController: l_2) : () -> Unit {
    override fun invoke() {
        navController.popBackStack()
    }
}
