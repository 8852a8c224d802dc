/*
 * Callback that calls popBackStack once on the held NavController.
 */
package app.catalog3

import androidx.navigation.NavController

class NavPopBackAction(private val navController: NavController) : () -> Unit {
    override fun invoke() {
        navController.popBackStack()
    }
}
