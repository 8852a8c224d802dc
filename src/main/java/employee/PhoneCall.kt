package employee

import kotlinx.serialization.Serializable

/** A route to a call about an event (app.ui.screens.NavigateToCallAction's second kind): the event's id and the phone to call. */
@Serializable
data class PhoneCall(val eventId: Long, val phone: String)
