package app.catalog

import S3.L_2

/**
 * Holds only the controller; every invocation makes one u() call.
 */
class NavigateBackToListAction(
    private val navController: L_2
) : () -> Unit {
    override fun invoke() {
        navController.u()
    }
}
