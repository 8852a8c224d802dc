/*
 * Invoking this pops the bound controller's back stack by a single entry.
 */
package ui.service

import androidx.navigation.NavController

internal class PopBackStackWithSaveAction(
    private val boundReceiver: NavController

) : () -> Unit {
    override fun invoke() {
        boundReceiver.popBackStack()
    }
}
