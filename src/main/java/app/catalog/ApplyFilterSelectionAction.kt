/*
 * Adapts MainView to an (Array<String>, Int) callback: each invoke passes both arguments unchanged
 * to onPermissionsResult.
 */
package app.catalog

import ui.main.MainView

class ApplyFilterSelectionAction(
    private val receiver: MainView
) : (Array<String>, Int) -> Unit {
    override fun invoke(
        permissions: Array<String>, requestCode: Int
    ) {
        receiver.onPermissionsResult(permissions, requestCode)
    }
}
