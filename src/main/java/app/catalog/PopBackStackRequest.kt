package app.catalog

import S3.l_2

/**
 * Each invocation calls u() on the controller; the credit offer dialog uses it for dismiss.
 */
class PopBackStackRequest(
    private val navController: l_2
) : () -> Unit {
    override fun invoke() {
        navController.u()
    }
}
