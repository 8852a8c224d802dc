/*
 * Model of an auth reply: flow type, status, and an optional uid and uri.
 */
package app.auth

import androidx.annotation.Keep

@Keep
data class AuthResponse(
    var type: String,
    var status: String,
    var uid: String?,
    var uri: String?
) {
    /**
     * Known values for type and status.
     */
    companion object {
        const val TYPE_MTS_ID = "MTS_ID"
        const val TYPE_SMS = "SMS"

        const val STATUS_INIT = "init"
        const val STATUS_SEND = "send"
    }
}
