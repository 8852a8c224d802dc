/*
 * Wraps a MainView as a no-argument function calling its onGoBack.
 */
package ui.main

class MainViewRefreshRef(private val receiver: MainView) : () -> Unit {
    override fun invoke() {
        receiver.onGoBack()
    }
}
