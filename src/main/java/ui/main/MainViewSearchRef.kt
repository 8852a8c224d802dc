/*
 * Wraps a MainView as a String callback forwarding to onHeaderChanged.
 */
package ui.main

class MainViewSearchRef(private val receiver: MainView) : (String) -> Unit {
    override fun invoke(p0: String) {
        receiver.onHeaderChanged(p0)
    }
}
