/*
 * Wraps a MainView as a no-argument function calling its onRefreshData.
 */
package ui.main

class MainViewLoadRef(private val receiver: MainView) : () -> Unit {
    override fun invoke() {
        receiver.onRefreshData()
    }
}
