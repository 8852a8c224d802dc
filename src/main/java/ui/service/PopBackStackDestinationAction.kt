/*
 * Invoking this pops the top entry from the bound controller's back stack.
 */
package ui.service

import androidx.navigation.NavController

internal class PopBackStackDestinationAction(
    private val boundReceiver: NavController

) : () -> Unit {
    override fun invoke() {
        boundReceiver.popBackStack()
    }
}
