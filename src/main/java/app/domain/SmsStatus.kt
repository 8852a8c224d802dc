package app.domain

/**
 * Only Success carries no data. The other states each hold one string.
 */
sealed interface SmsStatus {
    data class BaseSms(val phone: String) : SmsStatus
    data class MtsIdCode(val uid: String) : SmsStatus
    data class Error(val text: String) : SmsStatus
    data object Success : SmsStatus
}
