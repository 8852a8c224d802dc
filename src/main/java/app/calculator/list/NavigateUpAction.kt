/*
 * Function object that pops the top back stack entry and discards the Boolean result.
 */
package app.calculator.list

import androidx.navigation.NavController

class NavigateUpAction(
    private val navController: NavController
) : () -> Unit {

    override fun invoke() {
        navController.popBackStack()
    }
}
