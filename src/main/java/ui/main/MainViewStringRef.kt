/*
 * Wraps a MainView as a String callback forwarding to onQueryChanged.
 */
package ui.main

class MainViewStringRef(private val receiver: MainView) : (String) -> Unit {
    override fun invoke(p0: String) {
        receiver.onQueryChanged(p0)
    }
}
