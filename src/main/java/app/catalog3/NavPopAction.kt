/*
 * Zero-argument callback that pops one entry off the given NavController's back stack.
 */
package app.catalog3

import androidx.navigation.NavController

class NavPopAction(private val navController: NavController) : () -> Unit {
    override fun invoke() {
        navController.popBackStack()
    }
}
