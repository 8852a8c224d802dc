package stubs.server

import com.google.gson.JsonArray
import com.google.gson.JsonObject

/**
 * The client's notifications on the old PHP API (seed: stand-in/profile.json, "notifications" by client
 * uid): the list page by page (getData.php?main_type=PushList&num=<page from 1>, "pageSize" a page), the
 * unread count (PushCount), read all (PushReadAll) and one notification read with its links
 * (pushGetInfo.php?push_id=), which marks it read; the sign-out the cabinet sends (ClientBlockRegistration). Errors are 200 {"error": text}, as the app reads them.
 */
class ProfileArea(private val server: StandInServer) : Area {
    private val seed = server.seed("profile")
    private val pageSize = seed.get("pageSize").asInt
    /** Each client's notifications, newest first, keeping their read state for the run. */
    private val notifications: Map<String, List<JsonObject>> = seed.getAsJsonObject("notifications").entrySet()
        .associate { (uid, list) -> uid to list.asJsonArray.map { it.asJsonObject.deepCopy() } }

    override fun handle(call: Call): Boolean {
        val path = call.path.removePrefix("/app_android/")
        val type = call.query["main_type"]
        if (path == "api/getData.php" && type !in setOf("PushList", "PushCount", "PushReadAll", "ClientBlockRegistration")) return false
        if (path != "api/getData.php" && path != "api/pushGetInfo.php") return false
        val client = server.clients.byHash(call.query["id"])
            ?: return true.also { call.respond(200, JsonObject().apply { addProperty("error", "Требуется авторизация") }) }
        val mine = notifications[client.get("uid").asString].orEmpty()
        when {
            path == "api/pushGetInfo.php" -> {
                val push = mine.firstOrNull { it.get("push_id").asString == call.query["push_id"] }
                    ?: return true.also { call.respond(200, JsonObject().apply { addProperty("error", "Уведомление не найдено") }) }
                push.addProperty("read", "Да")
                call.respond(200, push)
            }
            type == "PushList" -> {
                val page = call.query["num"]?.toIntOrNull() ?: 1
                val items = mine.drop((page - 1).coerceAtLeast(0) * pageSize).take(pageSize)
                call.respond(200, JsonArray().apply { items.forEach { add(it) } })
            }
            type == "ClientBlockRegistration" -> call.respond(200, JsonObject().apply { addProperty("responce", "ok") })
            type == "PushCount" -> call.respond(200, JsonObject().apply { addProperty("count", mine.count { it.get("read").asString != "Да" }) })
            else -> {
                mine.forEach { it.addProperty("read", "Да") }
                call.respond(200, JsonObject().apply { addProperty("responce", "ok") })
            }
        }
        return true
    }
}
