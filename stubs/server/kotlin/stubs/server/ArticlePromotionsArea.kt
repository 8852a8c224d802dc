package stubs.server

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The promotions of the site API (seed: stand-in/promotions.json): the selector's promotion types
 * (api/v1/articles/selector), a page of promotions of one type and the client's brands
 * (api/v1/articles/promotions?offset&limit&category&brand), one promotion (api/v1/articles/promotions/{id}),
 * the client's request for promotions of a type (POST api/v1/articles/want-promotion), and the home tab's blocks
 * (api/v1/articles/home-promotions?category=sale|service&brand: "service" the service promotions, "sale" the others).
 * Its name sorts before ContentArea, which answers the site API's other topics.
 */
class ArticlePromotionsArea(private val server: StandInServer) : Area {
    private val seed = server.seed("promotions")

    /** The requests for promotions the app posted: {category, phone, email, client}. */
    val wanted = CopyOnWriteArrayList<JsonObject>()

    override fun handle(call: Call): Boolean {
        val path = call.path.removePrefix("/")
        when {
            path == "api/v1/articles/selector" && call.method == "GET" ->
                call.respond(200, JsonObject().apply { add("category", seed.getAsJsonArray("categories")) })
            path == "api/v1/articles/want-promotion" && call.method == "POST" -> want(call)
            path == "api/v1/articles/promotions" && call.method == "GET" -> page(call)
            // The home tab's blocks: "service" the service promotions, "sale" the others.
            path == "api/v1/articles/home-promotions" && call.method == "GET" -> page(call, home = call.query["category"])
            path.startsWith("api/v1/articles/promotions/") && call.method == "GET" -> {
                val id = path.removePrefix("api/v1/articles/promotions/")
                val promotion = promotions().firstOrNull { it.get("id").asString == id }
                    ?: return true.also { call.respond(404, JsonObject().apply { addProperty("error", "Акция не найдена") }) }
                call.respond(200, promotion)
            }
            else -> return false
        }
        return true
    }

    /** The seeded promotions, their pictures (ImageArea's paths) on the stand-in's address. */
    private fun promotions() = seed.getAsJsonArray("promotions").map { p ->
        p.asJsonObject.deepCopy().apply { getAsJsonObject("image")?.let { server.serve(it, "normal", "mp") } }
    }

    private fun page(call: Call, home: String? = null) {
        val category = call.query["category"]?.takeIf { it.isNotEmpty() && home == null }
        val brands = call.query["brand"]?.split(',')?.filter { it.isNotEmpty() }.orEmpty()
        val chosen = promotions().filter { p ->
            val value = p.getAsJsonObject("category")?.get("value")?.takeIf { !it.isJsonNull }?.asString
            (if (home != null) (value == "service") == (home == "service") else category == null || value == category) &&
                (brands.isEmpty() || p.getAsJsonArray("brands")?.any { it.asString in brands } == true)
        }
        val offset = call.query["offset"]?.toIntOrNull() ?: 0
        val limit = call.query["limit"]?.toIntOrNull() ?: chosen.size
        call.respond(200, JsonArray().apply { chosen.drop(offset).take(limit).forEach(::add) })
    }

    private fun want(call: Call) {
        val phone = call.body.get("phone")?.asString.orEmpty()
        if (phone.length < 11) return call.respond(400, JsonObject().apply { addProperty("error", "Не указан телефон") })
        wanted += call.body
        call.respond(200, JsonObject().apply { addProperty("status", true) })
    }
}
