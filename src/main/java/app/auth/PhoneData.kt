/*
 * Kept model for a phone and an optional imei; type defaults to "android".
 */
package app.auth

import androidx.annotation.Keep

@Keep
data class PhoneData(
    val phone: String,
    val imei: String?,
    val type: String = "android",
)
