/*
 * Wraps a token pair and decodes the access token's middle segment into a Payload during
 * construction. A malformed token or a missing claim throws there, and parse logs any such
 * exception and returns null. toJson writes only the token pair, which parse can read back.
 */
package app.auth

import androidx.annotation.Keep
import com.google.gson.Gson
import logging.Logger
import okio.ByteString.Companion.decodeBase64

@Keep
class Session(val data: Tokens) {
    private val gson = Gson()
    val payload: Payload

    init {
        val tkn = data.token
        // Index 1 is the payload in header.payload.signature, so a token without a dot throws
        // here.
        val body = tkn.split(".")[1]
        val bin = body.decodeBase64()!!
        val json = bin.utf8()
        payload = gson.fromJson(json, Payload::class.java)

        // Gson can leave non-null Kotlin fields null, so these checks make sure the claims really
        // exist.
        checkNotNull(payload.sub.client.uid)
        checkNotNull(payload.sub.client.phone)

        checkNotNull(payload.sub.hash)
    }

    fun toJson(): String {
        return gson.toJson(data)
    }

    companion object {
        fun parse(string: String): Session? {
            return try {
                val d = Gson().fromJson(string, Tokens::class.java)
                Session(d)
            } catch (e: Exception) {
                Logger.e(e)
                return null
            }
        }
    }

    data class Tokens(val token: String, val refresh: String) {
        override fun toString(): String {
            return "Data(token=$token, refresh=$refresh)"
        }
    }

    //<editor-fold desc="model" defaultstate="collapsed">
    data class Payload(
        var sub: Sub,
        var exp: Long
    )

    data class Sub(
        var hash: String,
        var client: Client
    )

    data class Client(
        var uid: String,
        var name: String?,
        var email: String?,
        var phone: String
    )
    //</editor-fold>
}
