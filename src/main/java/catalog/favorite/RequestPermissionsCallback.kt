/*
 * Forwards the permissions and request code to the main view's onPermissionsResult. Its code
 * matches onPermissionsResult.
 */
package catalog.favorite

import ui.main.MainView

class RequestPermissionsCallback(
    private val view: MainView,
) : (Array<String>, Int) -> Unit {
    override fun invoke(permissions: Array<String>, requestCode: Int) {
        view.onPermissionsResult(permissions, requestCode)
    }
}
