/*
 * Callback that pops exactly one back stack entry, whatever its name suggests.
 */
package app.catalog3

import androidx.navigation.NavController

class NavPopThreeAction(private val navController: NavController) : () -> Unit {
    override fun invoke() {
        navController.popBackStack()
    }
}
