/*
 * Wraps a MainView as a callback passing permissions and code to onPermissionsResult.
 */
package ui.main

class MainViewPermissionsRequestRef(private val receiver: MainView) : (Array<String>, Int) -> Unit {
    override fun invoke(p0: Array<String>, p1: Int) {
        receiver.onPermissionsResult(p0, p1)
    }
}
