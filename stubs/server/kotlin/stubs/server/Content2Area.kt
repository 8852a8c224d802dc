package stubs.server

import com.google.gson.JsonArray
import com.google.gson.JsonObject

/**
 * Insurance history (seed: stand-in/content2.json). Old API (app_android/, id = the client's hash): getData.php
 * main_type Insurance: without doc the client's policies, 10 a page from the offset num (only the car's, by VIN, when
 * car is given); with doc the one policy of that number. Main API: api/v1/webcam?type= (the self-service wash's cameras, "mso").
 * NPS_new: the survey of a push (seed "surveys") and the answers sent to it (surveyAnswers).
 * Insurance_new: an insurance request (insuranceRequests).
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
        if (call.path.removePrefix("/") == "app_android/api/getData.php" && call.query["main_type"] == "NPS_new") return survey(call)
        if (call.path.removePrefix("/") == "app_android/api/getData.php" && call.query["main_type"] == "Insurance_new") return insuranceRequest(call)
        if (call.path.removePrefix("/") in setOf("app_android/local/docs_return_author.php", "app_android/local/people_all.php")) return document(call)
        // An unknown document: its card's typed calls read an error from a failed answer's body (ContentArea serves the known ones).
        if (call.path.removePrefix("/") in setOf("app_android/local/docs_detail.php", "app_android/local/docs_history.php", "app_android/local/docs_attach.php") &&
            server.seed("content").getAsJsonArray("documents").none { it.asJsonObject.get("id").asString == call.query["idd"] }
        ) return true.also { call.respond(404, JsonObject().apply { addProperty("error", "Документ не найден") }) }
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

    /** The insurance requests sent: client, type (a type's id), car (a car's id, or none), time (the period) and note. */
    val insuranceRequests = java.util.Collections.synchronizedList(mutableListOf<JsonObject>())

    /** Insurance_new keeps a request for a type that content.json's "insuranceTypes" lists, with its period. */
    private fun insuranceRequest(call: Call): Boolean {
        val client = server.clients.byHash(call.query["id"])
        val error = when {
            client == null -> "Требуется авторизация"
            server.seed("content").getAsJsonArray("insuranceTypes").none { it.asJsonObject.get("id").asString == call.query["type"] } -> "Неизвестный вид страховки"
            call.query["time"].isNullOrBlank() -> "Укажите срок страхования"
            else -> null
        }
        if (error != null) return true.also { call.respond(200, JsonObject().apply { addProperty("error", error) }) }
        insuranceRequests += JsonObject().apply {
            add("client", client!!.get("uid")); listOf("type", "car", "time", "note").forEach { addProperty(it, call.query[it]) }
        }
        call.respond(200, JsonObject().apply { addProperty("responce", "Заявка отправлена") })
        return true
    }

    /** The answers posted to each survey: client, push_id and the body (questions with their answers, out). */
    val surveyAnswers = java.util.Collections.synchronizedList(mutableListOf<JsonObject>())

    /**
     * NPS_new: type 1 gives the survey of the push (push_id) in data, passed once the client has sent it; type 2
     * keeps the answers posted, refusing a survey without questions.
     */
    private fun survey(call: Call): Boolean {
        val client = server.clients.byHash(call.query["id"])
        val survey = seed.getAsJsonObject("surveys").getAsJsonObject(call.query["push_id"].orEmpty())
        val error = when {
            client == null -> "Требуется авторизация"
            survey == null -> "Опрос не найден"
            else -> null
        }
        if (error != null) return true.also { call.respond(200, JsonObject().apply { addProperty("error", error) }) }
        val uid = client!!.get("uid").asString
        val sent = { surveyAnswers.any { it.get("client").asString == uid && it.get("push_id").asString == call.query["push_id"] } }
        if (call.query["type"] == "2") {
            if (call.body.getAsJsonArray("questions")?.size() ?: 0 == 0) {
                call.respond(200, JsonObject().apply { addProperty("error", "Нет ответов") })
            } else {
                surveyAnswers += JsonObject().apply { addProperty("client", uid); addProperty("push_id", call.query["push_id"]); add("answers", call.body) }
                call.respond(200, JsonObject().apply { addProperty("responce", "Спасибо за ответы!") })
            }
        } else {
            call.respond(200, JsonObject().apply { add("data", survey!!.deepCopy().apply { addProperty("passed", sent()) }) })
        }
        return true
    }

    /** The e-documents sent back to their authors: client, document, name and comment. */
    val returnedDocuments = java.util.Collections.synchronizedList(mutableListOf<JsonObject>())

    /**
     * The e-document card's calls (old API, local/): docs_return_author.php keeps a document of the list (seed
     * content.json "documents") sent back with its comment, refusing an empty one; people_all.php finds colleagues
     * (seed staff.json "people") whose last or first name holds the search, as employee cards.
     */
    private fun document(call: Call): Boolean {
        val client = server.clients.byHash(call.query["id"])
        fun fail(text: String) = true.also { call.respond(200, JsonObject().apply { addProperty("error", text) }) }
        if (client == null) return fail("Требуется авторизация")
        if (call.path.endsWith("people_all.php")) {
            val search = call.query["search"].orEmpty().trim().lowercase()
            val found = server.seed("staff").getAsJsonArray("people").map { it.asJsonObject }.filter { p ->
                search.isEmpty() || "${p.get("last_name").asString} ${p.get("first_name").asString}".lowercase().contains(search)
            }
            call.respond(200, JsonArray().apply {
                found.forEach { p ->
                    add(JsonObject().apply {
                        addProperty("id", p.get("id").asString); add("firstName", p.get("first_name")); add("lastName", p.get("last_name"))
                        add("position", p.get("post")); add("department", p.get("struct")); add("phone", p.get("phone")); add("email", p.get("email"))
                    })
                }
            })
            return true
        }
        val idd = call.query["idd"].orEmpty()
        if (server.seed("content").getAsJsonArray("documents").none { it.asJsonObject.get("id").asString == idd }) return fail("Документ не найден")
        if (call.query["doc_comment"].isNullOrBlank()) return fail("Укажите причину возврата")
        returnedDocuments += JsonObject().apply {
            add("client", client.get("uid")); addProperty("document", idd); addProperty("name", call.query["name"]); addProperty("comment", call.query["doc_comment"])
        }
        call.respond(200, JsonObject().apply { addProperty("responce", "Документ возвращён автору") })
        return true
    }
}
