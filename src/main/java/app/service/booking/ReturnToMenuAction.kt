/*
 * A callable action that moves one step up in the navigation graph when invoked.
 */
package app.service.booking

import androidx.navigation.NavHostController

class ReturnToMenuAction(val navController: NavHostController) : () -> Unit {
    override fun invoke() {
        navController.navigateUp()
    }
}
