package stubs.server

import com.google.gson.JsonObject

/**
 * The old PHP API (app_android/api/getData.php?main_type=...&id=<hash>): the client's card, status and
 * bonuses, answered from the client's record (seed: stand-in/clients.json). Its errors are 200
 * {"error": "text"}, as the app's callbacks read them.
 */
class OldApiArea(private val server: StandInServer) : Area {
    override fun handle(call: Call): Boolean {
        if (call.path != "/app_android/api/getData.php") return false
        val mainType = call.query["main_type"] ?: return false
        val client = server.clients.byHash(call.query["id"])
        val part = when (mainType) {
            "ClientCard" -> client?.getAsJsonObject("card")
            "ClientStatus" -> client?.let {
                JsonObject().apply { add("status", it.get("status")); addProperty("time_remain", ""); addProperty("reset_auth", 0) }
            }
            "Bonus" -> client?.getAsJsonObject("bonus")
            "BonusLimit" -> client?.getAsJsonObject("bonusLimit")
            else -> return false
        }
        call.respond(200, part ?: JsonObject().apply { addProperty("error", "Требуется авторизация") })
        return true
    }
}
