/*
 * Wraps MainView.onPermissionsResult as an (Array<String>, Int) function, passing both arguments
 * straight through.
 */
package app.catalog3

import ui.main.MainView

class ArrayItemHandler(private val receiver: MainView) : (Array<String>, Int) -> Unit {
    override fun invoke(p1: Array<String>, p2: Int) {
        receiver.onPermissionsResult(p1, p2)
    }
}
