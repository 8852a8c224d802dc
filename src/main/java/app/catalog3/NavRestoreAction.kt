/*
 * Callback that pops one entry off the NavHostController's back stack.
 */
package app.catalog3

import androidx.navigation.NavHostController

class NavRestoreAction(private val navController: NavHostController) : () -> Unit {
    override fun invoke() {
        navController.popBackStack()
    }
}
