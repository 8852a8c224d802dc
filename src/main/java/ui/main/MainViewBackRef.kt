/*
 * Wraps a MainView as a no-argument function calling its onStartScan.
 */
package ui.main

class MainViewBackRef(private val receiver: MainView) : () -> Unit {
    override fun invoke() {
        receiver.onStartScan()
    }
}
