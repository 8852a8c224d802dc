/*
 * Invoking this removes the current destination from the bound controller's back stack.
 */
package ui.service

import androidx.navigation.NavController

internal class PopBackStackNavigateAction(
    private val boundReceiver: NavController

) : () -> Unit {
    override fun invoke() {
        boundReceiver.popBackStack()
    }
}
