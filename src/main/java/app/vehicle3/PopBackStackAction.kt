/*
 * Pops the controller's back stack when invoked, fitting wherever a () -> Unit callback is
 * expected.
 */
package app.vehicle3

import androidx.navigation.NavController

class PopBackStackAction(private val navController: NavController) : () -> Unit {
    override operator fun invoke() {
        navController.popBackStack()
    }
}
