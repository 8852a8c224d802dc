package stubs.server

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap

/**
 * The main API's start and login (seed: stand-in/auth.json, stand-in/app.json): the version check, login by
 * phone with an SMS code (or the MTS ID way, which falls back to the code here), token refresh and saving the
 * device's push token. The "SMS" the stand-in sends always carries the seeded code.
 */
class AuthArea(private val server: StandInServer) : Area {
    private val seed = server.seed("auth")
    private val appInfo = server.seed("app")

    /** A test's own call (or the start command's -Dapp.maintenance): the servers are down, the version check answers 503. */
    @Volatile var maintenance = false

    /** A test's own call (or the start command's -Dapp.minVersion): the minimum version the version check names. */
    fun setMinimumVersion(version: String) = appInfo.addProperty("version_android", version)

    /** Who asked for a code, by the key the app confirms with (the phone, or the MTS ID uid). */
    private val pending = ConcurrentHashMap<String, String>()

    override fun handle(call: Call): Boolean {
        val path = call.path.removePrefix("/")
        when {
            call.method == "GET" && path == "api/v2/version" ->
                if (maintenance) call.respond(503, JsonObject().apply { addProperty("error", "Сервер недоступен") }) else call.respond(200, appInfo)
            call.method == "POST" && path == "api/v2/auth" -> login(call)
            call.method == "POST" && path == "api/v2/auth/code" ->
                confirm(call, call.body.get("phone").asString, call.body.get("code").asString) { it }
            call.method == "POST" && path == "api/v2/auth/refresh" -> refresh(call)
            call.method == "POST" && path == "api/v2/auth/device/save" -> saveDevice(call)
            call.method == "POST" && path.matches(Regex("api/v2/auth/[^/]+/code")) ->
                confirm(call, path.split('/')[3], call.body.get("code").asString) { it.apply { addProperty("status", "complete") } }
            call.method == "GET" && path.matches(Regex("api/v2/auth/[^/]+/wait")) -> wait(call, path.split('/')[3])
            else -> return false
        }
        return true
    }

    /** POST api/v2/auth {phone, imei, type}: sends the code, the SMS way or the MTS ID way the client uses. */
    private fun login(call: Call) {
        val phone = call.body.get("phone")?.asString.orEmpty()
        if (phone.count { it.isDigit() } < 10) return call.error(400, "ValidationError", "Неверный номер телефона")
        val client = server.clients.register(phone)
        val uid = client.get("uid").asString
        val answer = JsonObject()
        if (client.get("auth").asString == "MTS_ID") {
            val requestUid = UUID.randomUUID().toString()
            pending[requestUid] = uid
            answer.addProperty("type", "MTS_ID")
            answer.addProperty("status", "init")
            answer.addProperty("uid", requestUid)
        } else {
            answer.addProperty("type", "SMS")
            answer.addProperty("status", "send")
            answer.add("uid", null)
        }
        pending[client.get("phone").asString] = uid
        answer.add("uri", null)
        call.data(answer)
    }

    /** GET api/v2/auth/{uid}/wait: an MTS ID login that can't finish silently here asks for the SMS code. */
    private fun wait(call: Call, requestUid: String) {
        if (pending[requestUid] == null) return call.error(404, "NotFound", "Запрос авторизации не найден")
        call.data(JsonObject().apply { addProperty("status", "sms"); add("bearer", null); add("refresh", null) })
    }

    /** Checks the code for a pending login; a right code gives the tokens, a wrong one the app's error. */
    private fun confirm(call: Call, key: String, code: String, shape: (JsonObject) -> JsonObject) {
        val uid = pending[key] ?: pending[Clients.normalizePhone(key)]
            ?: return call.error(400, "CodeNotRequested", "Код не запрашивался, запросите новый")
        if (code != seed.get("smsCode").asString) return call.error(400, "WrongCode", "Неверный код SMS")
        pending.values.removeAll { it == uid }
        call.data(shape(server.tokens.issue(server.clients.byUid(uid)!!)))
    }

    /** POST api/v2/auth/refresh {refresh}: a new pair for a refresh token not yet spent, else 401. */
    private fun refresh(call: Call) {
        val uid = server.tokens.spend(call.body.get("refresh")?.asString)
            ?: return call.error(401, "Unauthorized", "Сессия истекла")
        call.data(server.tokens.issue(server.clients.byUid(uid)!!))
    }

    /** POST api/v2/auth/device/save {token}: keeps the device's push token on the signed-in client. */
    private fun saveDevice(call: Call) {
        val client = authorized(call) ?: return
        val token = call.body.get("token")?.asString ?: return call.error(400, "ValidationError", "Нет токена")
        val devices = client.getAsJsonArray("devices") ?: JsonArray().also { client.add("devices", it) }
        if (devices.none { it.asString == token }) devices.add(token)
        call.data(JsonObject().apply { addProperty("accept", true) })
    }

    /** The client of the call's bearer; answers 401 (and returns null) when there is no valid one. */
    private fun authorized(call: Call): JsonObject? {
        val uid = server.tokens.verify(call.header("Authorization")?.removePrefix("Bearer "))
        if (uid == null) call.error(401, "Unauthorized", "Требуется авторизация")
        return uid?.let { server.clients.byUid(it) }
    }
}
