package app.catalog

import S3.l_2

/**
 * Makes the same single u() call; CarDetails uses this class for dismiss.
 */
class PopBackStackCommand(private val navController: l_2) : () -> Unit {
    override fun invoke() {
        navController.u()
    }
}
