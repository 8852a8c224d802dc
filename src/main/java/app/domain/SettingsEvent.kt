/*
 * Four settings events, each a data object with no payload.
 */
package app.domain

sealed interface SettingsEvent {
    data object Logout : SettingsEvent
    data object ChangeIcon : SettingsEvent
    data object Update : SettingsEvent
    data object Success : SettingsEvent
}
