/*
 * Wraps a MainView as a Boolean callback forwarding to onCheckChanged.
 */
package ui.main

class MainViewBooleanRef(private val receiver: MainView) : (Boolean) -> Unit {
    override fun invoke(p0: Boolean) {
        receiver.onCheckChanged(p0)
    }
}
