package stubs.server

import com.google.gson.JsonArray
import com.google.gson.JsonObject

/**
 * The client's notifications on the old PHP API (seed: stand-in/profile.json, "notifications" by client
 * uid): the list page by page (getData.php?main_type=PushList&num=<page from 1>, "pageSize" a page), the
 * unread count (PushCount), read all (PushReadAll) and one notification read with its links
 * (pushGetInfo.php?push_id=), which marks it read; the sign-out the cabinet sends (ClientBlockRegistration); the address editor's suggestions (service/search_addr.php, from the seed's "addresses"). Errors are 200 {"error": text}, as the app reads them.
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
        if (path == "service/search_addr.php") return searchAddress(call)
        if (path == "service/upload_image_priv.php") return uploadDocument(call)
        if (type == "User_info_edit" || path == "api/cl_edit.php" || path == "api/cl_registration.php") return edit(call, path)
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

    /**
     * The address editor's suggestions (service/search_addr.php?search=): the seeded addresses ("addresses") that
     * hold every word typed, in any case, at most ten, as {"suggestions": [{"value", "unrestricted_value"}]}.
     */
    private fun searchAddress(call: Call): Boolean {
        if (server.clients.byHash(call.query["id"]) == null) return true.also { call.respond(200, JsonObject().apply { addProperty("error", "Требуется авторизация") }) }
        val words = call.query["search"].orEmpty().lowercase().split(' ', ',').filter(String::isNotBlank)
        val found = seed.getAsJsonArray("addresses").map { it.asString }.filter { a -> words.all { a.lowercase().contains(it) } }.take(10)
        call.respond(200, JsonObject().apply {
            add("suggestions", JsonArray().apply {
                found.forEach { a -> add(JsonObject().apply { addProperty("value", a); addProperty("unrestricted_value", "Россия, $a") }) }
            })
        })
        return true
    }

    /**
     * The personal-data editor's document photos (service/upload_image_priv.php?photo_type=1&itype=<side: 1 front,
     * 2 back>, multipart "file"), sent before a change of the data: each side is kept on the client's card
     * ("doc_photo_<side>", the upload's size in bytes) for the moderation. An empty upload is refused.
     */
    private fun uploadDocument(call: Call): Boolean {
        val client = server.clients.byHash(call.query["id"])
            ?: return true.also { call.respond(200, JsonObject().apply { addProperty("error", "Требуется авторизация") }) }
        if (call.bytes.isEmpty()) return true.also { call.respond(200, JsonObject().apply { addProperty("error", "Файл не получен") }) }
        // The two sides arrive on parallel requests: one at a time, or one key can be lost.
        synchronized(client) { client.getAsJsonObject("card").addProperty("doc_photo_" + call.query["itype"], call.bytes.size) }
        call.respond(200, JsonObject().apply { addProperty("responce", "ok") })
        return true
    }

    /**
     * The profile settings' editors change the client's card: the receipts e-mail (User_info_edit&email=), the
     * actual address (cl_edit.php?type=5&addr=), the personal data (cl_registration.php, type 0 for a new client,
     * 2 for a change: name1 surname, name2 name, name3 patronymic, birth dd.MM.yyyy, sex 1 male / 2 female), which
     * then wait for moderation (status 1). A blank value is refused.
     */
    private fun edit(call: Call, path: String): Boolean {
        val client = server.clients.byHash(call.query["id"])
            ?: return true.also { call.respond(200, JsonObject().apply { addProperty("error", "Требуется авторизация") }) }
        val card = client.getAsJsonObject("card")
        fun refuse(text: String) = call.respond(200, JsonObject().apply { addProperty("error", text) })
        when {
            call.query["main_type"] == "User_info_edit" -> {
                val email = call.query["email"].orEmpty().trim()
                if (email.isEmpty() || !email.contains('@')) return true.also { refuse("Укажите корректный e-mail") }
                card.addProperty("email", email)
                client.addProperty("email", email)
            }
            path == "api/cl_edit.php" -> {
                val address = call.query["addr"].orEmpty().trim()
                if (address.isEmpty()) return true.also { refuse("Укажите адрес") }
                card.addProperty("addr_fact", address)
            }
            else -> {
                val (last, first, middle) = listOf("name1", "name2", "name3").map { call.query[it].orEmpty().trim() }
                val birth = call.query["birth"].orEmpty()
                if (last.isEmpty() || first.isEmpty() || birth.isEmpty()) return true.also { refuse("Заполните фамилию, имя и дату рождения") }
                card.add("name_new", JsonObject().apply {
                    addProperty("first_name", first); addProperty("last_name", last); addProperty("sur_name", middle)
                })
                card.addProperty("name", listOf(last, first, middle).filter(String::isNotEmpty).joinToString(" "))
                card.addProperty("date_b", birth)
                card.addProperty("sex", if (call.query["sex"] == "2") "Женский" else "Мужской")
                client.addProperty("status", 1)
            }
        }
        call.respond(200, JsonObject().apply { addProperty("responce", "ok") })
        return true
    }
}
