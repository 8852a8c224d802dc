/*
 * Immutable snapshot of the barrier dialog. The defaults start with the countdown shown and
 * nothing loading, and each change replaces the snapshot with a copy.
 */
package app.blockpost

data class OpenBarrierDialogUIState(
    val number: String = "1",
    val loading: Boolean = false,
    val showAnimation: Boolean = false,
    val event: BarrierEvent? = null,
    val showTimer: Boolean = true,
    val dialog: BarrierDialog? = null,
) {
    sealed interface BarrierEvent {
        data class Close(val update: Boolean) : BarrierEvent
    }

    sealed interface BarrierDialog {
        data class Message(val text: String) : BarrierDialog
    }
}
