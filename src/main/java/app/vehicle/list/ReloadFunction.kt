package app.vehicle.list

import ui.main.MainView

// Bound function reference invoking showArchiveCars() on a MainView receiver.
class ReloadFunction(
    arity: Int,
    flags: Int,
    owner: Class<*>,
    private val receiver: Any?,
    name: String,
    signature: String
) : () -> Unit {

    /**
     * The receiver must be a MainView. A null or other receiver fails the cast on each invoke.
     */
    override fun invoke() {
        (receiver as MainView).showArchiveCars()
    }
}
