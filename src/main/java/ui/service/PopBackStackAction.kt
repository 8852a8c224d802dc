/*
 * Invoking this pops one entry off the bound controller's back stack.
 */
package ui.service

import androidx.navigation.NavController

internal class PopBackStackAction(
    private val boundReceiver: NavController

) : () -> Unit {
    override fun invoke() {
        boundReceiver.popBackStack()
    }
}
