package app.settings

/**
 * The app settings screen's state (AppSettingsViewModel's uiState). Only its one-time events are written so far:
 * the settings screen and the parking contract card's handler (app/actions/ActionEventHandler) act on them.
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
