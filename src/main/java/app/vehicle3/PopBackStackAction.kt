package app.vehicle3

import S3.NavController2

/**
 * Every invocation pops one entry from this controller's back stack.
 */
class PopBackStackAction(private val navController: NavController2) : () -> Unit {
    override operator fun invoke() {
        navController.popBackStack()
    }
}
