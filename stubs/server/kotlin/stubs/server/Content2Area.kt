package stubs.server

import com.google.gson.JsonArray
import com.google.gson.JsonObject

/**
 * Insurance history (seed: stand-in/content2.json). Old API (app_android/, id = the client's hash): getData.php
 * main_type Insurance: without doc the client's policies, 10 a page from the offset num (only the car's, by VIN, when
 * car is given); with doc the one policy of that number. Main API: api/v1/webcam?type= (the self-service wash's cameras, "mso").
 */
class Content2Area(private val server: StandInServer) : Area {
    private val seed = server.seed("content2")

    override fun handle(call: Call): Boolean {
        if (call.path == "/api/v1/webcam" && call.method == "GET") {
            val client = server.tokens.verify(call.header("Authorization")?.removePrefix("Bearer "))?.let { server.clients.byUid(it) }
            if (client == null) call.error(401, "Unauthorized", "Требуется авторизация")
            else call.data(seed.getAsJsonObject("webcams").get(call.query["type"].orEmpty()) ?: JsonArray())
            return true
        }
        if (call.path.removePrefix("/") != "app_android/api/getData.php" || call.query["main_type"] != "Insurance") return false
        val client = server.clients.byHash(call.query["id"])
        if (client == null) {
            call.respond(200, JsonObject().apply { addProperty("error", "Требуется авторизация") })
            return true
        }
        val policies = seed.getAsJsonObject("insuranceHistory").getAsJsonArray(client.get("uid").asString)?.map { it.asJsonObject }.orEmpty()
        val doc = call.query["doc"]
        if (doc != null) {
            call.respond(200, policies.firstOrNull { it.get("snumb").asString == doc } ?: JsonObject().apply { addProperty("error", "Полис не найден") })
        } else {
            val car = call.query["car"]
            val chosen = policies.filter { car == null || it.get("vin")?.takeIf { v -> !v.isJsonNull }?.asString == car }
            call.respond(200, JsonArray().apply { chosen.drop(call.query["num"]?.toIntOrNull() ?: 0).take(10).forEach(::add) })
        }
        return true
    }
}
