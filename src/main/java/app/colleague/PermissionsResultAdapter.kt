/*
 * Adapts MainView.onPermissionsResult to a plain function type, passing the permissions and
 * request code on unchanged.
 */
package app.colleague

import ui.main.MainView

private class PermissionsResultAdapter(
    private val receiver: MainView,
) : (Array<String>, Int) -> Unit {

    override fun invoke(
        permissions: Array<String>,
        requestCode: Int,
    ) {
        receiver.onPermissionsResult(permissions = permissions, requestCode = requestCode)
    }
}
