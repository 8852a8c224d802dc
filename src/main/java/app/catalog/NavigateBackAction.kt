package app.catalog

import S3.L_2

/**
 * Each invocation calls u() on the held controller; no other state.
 */
class NavigateBackAction(
    private val navController: L_2
) : () -> Unit {
    override fun invoke() {
        navController.u()
    }
}
