/*
 * Wraps a MainView as a no-argument function calling its onAlertAction.
 */
package ui.main

class MainViewAction0Ref(private val receiver: MainView) : () -> Unit {
    override fun invoke() {
        receiver.onAlertAction()
    }
}
