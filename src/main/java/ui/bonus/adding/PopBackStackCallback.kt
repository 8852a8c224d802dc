/*
 * Callable wrapping a NavController that pops its back stack once for each call.
 */
package ui.bonus.adding

import androidx.navigation.NavController

internal class PopBackStackCallback(
    private val navController: NavController
) : () -> Unit {

    override fun invoke() {
        navController.popBackStack()
    }
}
