/*
 * Callback whose receiver type depends on switchIndex. Index 2 casts the receiver to a flag
 * controller and sets its flag to true. Every other index casts it to a nav controller and pops
 * the back stack.
 */
package ui.main

import androidx.navigation.NavController
import ui.common.FlagController

class NavControllerFlagCallback(
    private val receiver: Any,
    private val switchIndex: Int,
) : () -> Unit {

    override fun invoke() {
        when (switchIndex) {
            0 -> (receiver as NavController).popBackStack()
            1 -> (receiver as NavController).popBackStack()
            // The receiver is not a nav controller in this case
            2 -> (receiver as FlagController).setFlag(true)
            else -> (receiver as NavController).popBackStack()
        }
    }
}
