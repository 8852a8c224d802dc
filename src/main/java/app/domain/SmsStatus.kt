/*
 * Sealed set of states carrying a phone, a uid or an error text, plus a stateless success; an
 * exhaustive when over it needs no else.
 */
package app.domain

sealed interface SmsStatus {
    data class PhoneSms(val phone: String) : SmsStatus
    data class MtsIdCode(val uid: String) : SmsStatus
    data class ErrorResult(val text: String) : SmsStatus
    data object SuccessResult : SmsStatus
}
