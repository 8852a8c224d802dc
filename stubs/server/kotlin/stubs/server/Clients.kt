package stubs.server

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import java.security.SecureRandom
import java.util.Base64
import java.util.concurrent.ConcurrentHashMap
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec

/**
 * The app's users, seeded from stand-in/clients.json: each a JSON record (phone, uid, hash, name, email, auth,
 * status, card, bonus, bonusLimit); a phone that logs in for the first time gets a new record.
 */
class Clients(seed: JsonObject) {
    private val records = seed.getAsJsonArray("clients").map { it.asJsonObject }.toMutableList()

    @Synchronized
    fun byPhone(phone: String): JsonObject? = records.firstOrNull { it.get("phone").asString == normalizePhone(phone) }

    @Synchronized
    fun byUid(uid: String): JsonObject? = records.firstOrNull { it.get("uid").asString == uid }

    /** The old API's id parameter is the client's hash (the token's sub.hash). */
    @Synchronized
    fun byHash(hash: String?): JsonObject? = records.firstOrNull { it.get("hash").asString == hash }

    /** A phone nobody has used yet becomes a client not yet registered (status 0), with an empty card. */
    @Synchronized
    fun register(phone: String): JsonObject = byPhone(phone) ?: JsonObject().apply {
        val number = normalizePhone(phone)
        addProperty("phone", number)
        addProperty("uid", "c-${records.size + 1001}")
        addProperty("hash", randomHex(16))
        add("name", null)
        add("email", null)
        addProperty("auth", "SMS")
        addProperty("status", 0)
        add("card", JsonObject().apply { addProperty("phone", number.takeLast(10)); addProperty("name", ""); addProperty("card", "") })
        add("bonus", JsonObject().apply { addProperty("bonus_active", "0"); addProperty("bonus_passive", "0") })
        add("bonusLimit", JsonObject().apply { addProperty("limit", 0) })
        add("devices", JsonArray())
        records += this
    }

    companion object {
        /** The phone as the backend keeps it: 7 and ten digits, whatever the app typed around them. */
        fun normalizePhone(phone: String): String = "7" + phone.filter { it.isDigit() }.takeLast(10)

        fun randomHex(bytes: Int): String = ByteArray(bytes).also { SecureRandom().nextBytes(it) }.joinToString("") { "%02x".format(it) }
    }
}

/**
 * Issues the main API's tokens: a bearer the app can read (a JWT whose middle part holds
 * {sub: {hash, client: {uid, phone, name, email}}, exp}, signed with HMAC-SHA256) and a refresh token that
 * can be used once. A bearer is good until its exp.
 */
class TokenIssuer(private val lifetimeSeconds: Long) {
    private val key = SecretKeySpec(SecureRandom().generateSeed(32), "HmacSHA256")
    private val refreshTokens = ConcurrentHashMap<String, String>()
    private val encoder = Base64.getUrlEncoder().withoutPadding()

    /** A new bearer and refresh pair for the client: {"bearer", "refresh"}. */
    fun issue(client: JsonObject, lifetime: Long = lifetimeSeconds): JsonObject {
        val payload = JsonObject().apply {
            add("sub", JsonObject().apply {
                add("hash", client.get("hash"))
                add("client", JsonObject().apply {
                    add("uid", client.get("uid"))
                    add("phone", client.get("phone"))
                    add("name", client.get("name"))
                    add("email", client.get("email"))
                })
            })
            addProperty("exp", System.currentTimeMillis() / 1000 + lifetime)
        }
        val unsigned = encode("""{"alg":"HS256","typ":"JWT"}""") + "." + encode(payload.toString())
        val refresh = Clients.randomHex(24)
        refreshTokens[refresh] = client.get("uid").asString
        return JsonObject().apply {
            addProperty("bearer", "$unsigned.${sign(unsigned)}")
            addProperty("refresh", refresh)
        }
    }

    /** The uid of the client a valid, unexpired bearer belongs to, else null. */
    fun verify(bearer: String?): String? {
        val parts = bearer?.split('.')?.takeIf { it.size == 3 } ?: return null
        if (sign("${parts[0]}.${parts[1]}") != parts[2]) return null
        val payload = com.google.gson.JsonParser.parseString(String(Base64.getUrlDecoder().decode(parts[1]))).asJsonObject
        if (payload.get("exp").asLong <= System.currentTimeMillis() / 1000) return null
        return payload.getAsJsonObject("sub").getAsJsonObject("client").get("uid").asString
    }

    /** Spends a refresh token: the uid it was issued for, or null when it is unknown or spent. */
    fun spend(refresh: String?): String? = refresh?.let { refreshTokens.remove(it) }

    private fun encode(text: String) = encoder.encodeToString(text.toByteArray(Charsets.UTF_8))

    private fun sign(text: String) = encoder.encodeToString(Mac.getInstance("HmacSHA256").apply { init(key) }.doFinal(text.toByteArray()))
}
