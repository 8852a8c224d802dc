/*
 * Adapts MainView.onPermissionsResult into an (Array<String>, Int) function that forwards both
 * arguments unchanged.
 */
package app.catalog3

import ui.main.MainView

class ArrayItemAction(private val receiver: MainView) : (Array<String>, Int) -> Unit {
    override fun invoke(p1: Array<String>, p2: Int) {
        receiver.onPermissionsResult(p1, p2)
    }
}
