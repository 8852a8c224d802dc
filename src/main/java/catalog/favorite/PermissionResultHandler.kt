/*
 * A callback object that passes a permission array and request code straight to the main view's
 * onPermissionsResult.
 */
package catalog.favorite

import ui.main.MainView

class onPermissionsResult(
    private val view: MainView,
) : (Array<String>, Int) -> Unit {
    override fun invoke(permissions: Array<String>, requestCode: Int) {
        view.onPermissionsResult(permissions, requestCode)
    }
}
