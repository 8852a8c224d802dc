/*
 * Passes a non-null event to the handler and then refreshes the view model; a null event does
 * nothing.
 */
package app.navhost

class EventHandlerBlock(private val event: Any?, private val handler: (Any) -> Unit, private val viewModel: BaseViewModel) {

    fun run() {
        val safeEvent = this.event ?: return
        handler.invoke(safeEvent)
        viewModel.refresh()
    }
}
