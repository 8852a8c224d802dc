/*
 * Holds a bearer token and a refresh token issued by code auth.
 */
package app.auth

import androidx.annotation.Keep

@Keep
data class BaseCodeAuthResult(var bearer: String, var refresh: String)
