/*
 * Kept model wrapping a single numeric code so its field name survives shrinking.
 */
package app.auth

import androidx.annotation.Keep

@Keep
data class CodeData(val code: Int)
