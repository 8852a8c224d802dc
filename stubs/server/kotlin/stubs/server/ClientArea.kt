package stubs.server

import com.google.gson.JsonPrimitive

/**
 * The main API's client settings: the client's city (api/v1/clients/city), kept on the client's record
 * (seed: stand-in/clients.json, "city"; "spb" when unset or without a session).
 */
class ClientArea(private val server: StandInServer) : Area {
    override fun handle(call: Call): Boolean {
        if (call.path != "/api/v1/clients/city") return false
        val uid = server.tokens.verify(call.header("Authorization")?.removePrefix("Bearer "))
        val client = uid?.let { server.clients.byUid(it) }
        // Without a session (the login's contacts) the city is the default one: the app caches it under a null token.
        if (client == null && call.method == "GET") return true.also { call.data(JsonPrimitive("spb")) }
        client ?: return true.also { call.error(401, "Unauthorized", "Требуется авторизация") }
        when (call.method) {
            "GET" -> call.data(JsonPrimitive(client.get("city")?.asString ?: "spb"))
            "POST" -> {
                val city = call.body.get("city")?.asString ?: return true.also { call.error(400, "ValidationError", "Нет города") }
                client.addProperty("city", city)
                call.data(JsonPrimitive(city))
            }
            else -> return false
        }
        return true
    }
}
