package app.dispatch

import kotlinx.serialization.Serializable

/** The blog list's route; the back arrow shows when the list is opened over another screen. */
@Serializable
data class DispatchArgs(val showBackButton: Boolean = true)
