package app.nav.destination

import kotlinx.serialization.Serializable
import ru.zennetix.base.AnalyticsEvent

/** The login host's routes (LoginFragment): the phone, then the SMS code, and the dealer's contacts. */
@Serializable
data object AuthPhone

/** [uid] is the MTS ID session waiting for its code; null when the code went by SMS to [phone]. */
@Serializable
data class AuthCode(val uid: String? = null, val phone: String)

@Serializable
data object Contacts

/** Closes the login once the client is signed in (ActivityExtKt.navigateToLogin on the host activity). */
typealias DismissFragmentAction = () -> Unit

/** Parts of the phone screen's analytics events. */
enum class AnalyticsStep : AnalyticsEvent.Name { AUTH, APPROVE, YES, NO, ENTER, ERROR, COMPLETED }

/** Parts of the code screen's analytics events. */
enum class AnalyticsAction : AnalyticsEvent.Name { AUTHSMSCODE, ENTER, ERROR, COMPLETED }
