package app.settings

/**
 * The app settings screen's state (home's part: its fields and the nested MenuItem, ErrorState, Section and
 * MessageState join here). Only the screen's events are written yet, which the shared event handler
 * (app.actions.ActionEventHandler) dispatches.
 */
class PaymentRepository {
    sealed interface Event {
        data object Dismiss : Event
        data object Retry : Event
        data object Submit : Event
        data object Cancel : Event
        data object Restart : Event
        data class ShowMessage(@JvmField val message: String) : Event
    }
}
