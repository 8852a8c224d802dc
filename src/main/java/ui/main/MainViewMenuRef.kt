/*
 * Wraps a MainView as a no-argument function calling its onClose.
 */
package ui.main

class MainViewMenuRef(private val receiver: MainView) : () -> Unit {
    override fun invoke() {
        receiver.onClose()
    }
}
