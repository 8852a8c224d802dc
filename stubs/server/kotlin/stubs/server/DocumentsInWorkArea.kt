package stubs.server

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import java.time.LocalDate
import java.time.format.DateTimeFormatter

/**
 * Work orders in the service (seed: stand-in/inwork.json; dates are day offsets from today). Old API (getData.php, the
 * user by its hash): Service_in_work, the work orders in the service of the signed-in employee (with doc, that order's
 * entries); Service_next with type 2, a client's documents in work (type 1, the upcoming visits, is GarageArea's: the
 * areas answer in their names' order, so this one comes first), Service_next_detail for one of them and GetImageList
 * with its number (doc; a work order's in the service: car), its photos (seeded ones at ImageArea's /images/).
 */
class DocumentsInWorkArea(private val server: StandInServer) : Area {
    private val seed = server.seed("inwork")
    private val days = DateTimeFormatter.ofPattern("dd.MM.yyyy")

    override fun handle(call: Call): Boolean {
        if (call.path.removePrefix("/") != "app_android/api/getData.php") return false
        val q = call.query
        val mine = when (q["main_type"]) {
            "Service_in_work" -> "works"
            "Service_next" -> "documents".takeIf { q["type"] == "2" }
            "Service_next_detail" -> "documents".takeIf { q["doc"] in numbers("documents") }
            // A document in work's photos by its number (doc), a work order's in the service by its number (car).
            "GetImageList" -> "documents".takeIf { q["doc"] in numbers("documents") }
                ?: "works".takeIf { seed.getAsJsonArray("works").any { it.asJsonObject.get("idzn").asString == q["car"] } }
            else -> null
        } ?: return false
        val owner = server.clients.byHash(q["id"])?.get("uid")?.asString
            ?: return true.also { call.respond(200, JsonObject().apply { addProperty("error", "Требуется авторизация") }) }
        val records = seed.getAsJsonArray(mine).map { dated(it.asJsonObject) }.filter { it.get("owner").asString == owner }
        val doc = q["doc"]
        when {
            q["main_type"] == "Service_next_detail" -> call.respond(200, records.firstOrNull { it.get("numb").asString == doc }
                ?: JsonObject().apply { addProperty("error", "Документ не найден") })
            q["main_type"] == "GetImageList" -> call.respond(200, records.firstOrNull { (it.get("numb") ?: it.get("idzn")).asString == (doc ?: q["car"]) }
                ?.getAsJsonArray("photos")?.onEach { it.asJsonObject.addProperty("url", server.served(it.asJsonObject.get("url").asString)) } ?: JsonArray())
            doc != null -> call.respond(200, JsonArray().apply { records.filter { it.get("idzn").asString == doc }.forEach(::add) })
            else -> call.respond(200, JsonArray().apply { records.forEach(::add) })
        }
        return true
    }

    private fun numbers(kind: String) = seed.getAsJsonArray(kind).map { it.asJsonObject.get("numb").asString }

    /** The record with each day offset ("+0", "-1") made a date. */
    private fun dated(record: JsonObject) = record.deepCopy().apply {
        for (key in listOf("date", "date_doc", "date_zapis", "date_zn")) {
            val offset = get(key)?.asString?.toLongOrNull() ?: continue
            addProperty(key, LocalDate.now().plusDays(offset).format(days))
        }
    }
}
