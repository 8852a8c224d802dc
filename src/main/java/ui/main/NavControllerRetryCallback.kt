/*
 * Invoking this callback pops the nav controller's back stack once. switchIndex does not change
 * the action, since each branch makes the same call.
 */
package ui.main

import androidx.navigation.NavController

class NavControllerRetryCallback(
    private val navController: NavController,
    private val switchIndex: Int,
) : () -> Unit {
    override fun invoke() {
        when (switchIndex) {
            0 -> navController.popBackStack()
            1 -> navController.popBackStack()
            2 -> navController.popBackStack()
            else -> navController.popBackStack()
        }
    }
}
