/*
 * Status of an auth attempt, with bearer and refresh tokens that stay nullable.
 */
package app.auth

import androidx.annotation.Keep

@Keep
data class MtsIdAuthResult(
    var status: String,
    var bearer: String?,
    var refresh: String?,
) {
    /**
     * Known status values.
     */
    companion object {
        const val STATUS_SMS = "sms"
        const val STATUS_WAIT = "wait"
        const val STATUS_COMPLETE = "complete"
    }
}
