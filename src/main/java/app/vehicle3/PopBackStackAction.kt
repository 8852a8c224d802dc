package app.vehicle3

import androidx.navigation.NavController as NavController2

/**
 * Every invocation pops one entry from this controller's back stack.
 */
class PopBackStackAction(private val navController: NavController2) : () -> Unit {
    override operator fun invoke() {
        navController.popBackStack()
    }
}
