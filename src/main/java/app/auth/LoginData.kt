/*
 * Kept model pairing a phone string with a code string.
 */
package app.auth

import androidx.annotation.Keep

@Keep
data class LoginData(
    val phone: String,
    val code: String,
)
