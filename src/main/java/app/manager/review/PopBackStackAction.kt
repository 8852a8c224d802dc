/*
 * Function object that pops the given NavController's back stack and ignores whether anything was
 * popped.
 */
package app.manager.review

import androidx.navigation.NavController

class PopBackStackAction(private val navController: NavController) : () -> Unit {
    override fun invoke() { navController.popBackStack() }
}
