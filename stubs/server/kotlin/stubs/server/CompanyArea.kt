package stubs.server

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive

/**
 * Companies' requests (seed: stand-in/company.json): api/v1/organization (organisations whose INN, OGRN or name holds
 * the query), api/v1/service/organization/brands (the brands a company's fleet may be), and the requests themselves,
 * api/v1/service/organization (service for a fleet) and api/v1/service/spares (spare parts), kept in [requests] as sent.
 */
class CompanyArea(private val server: StandInServer) : Area {
    private val seed = server.seed("company")
    private val organizations = seed.getAsJsonArray("organizations").map { it.asJsonObject }

    /** The requests posted, with the client who sent them ("client") and where ("kind": service or spares). */
    val requests = mutableListOf<JsonObject>()

    override fun handle(call: Call): Boolean {
        val path = call.path.removePrefix("/")
        when {
            path == "api/v1/organization" && call.method == "GET" -> client(call)?.let {
                val query = call.query["query"].orEmpty().trim().lowercase()
                call.data(JsonArray().apply {
                    organizations.filter { o -> listOf("inn", "ogrn", "title").any { o.str(it).orEmpty().lowercase().contains(query) } }
                        .forEach(::add)
                })
            }
            path == "api/v1/service/organization/brands" && call.method == "GET" -> client(call)?.let { call.data(seed.get("brands")) }
            path == "api/v1/service/organization" && call.method == "POST" -> client(call)?.let { keep(call, it, "service") }
            path == "api/v1/service/spares" && call.method == "POST" -> client(call)?.let { keep(call, it, "spares") }
            else -> return false
        }
        return true
    }

    /** The signed-in client's uid; without one the answer is 401. */
    private fun client(call: Call): String? = server.tokens.verify(call.header("Authorization")?.removePrefix("Bearer "))
        ?: null.also { call.error(401, "Unauthorized", "Требуется авторизация") }

    /** A request names a known organisation by its INN; the answer is true once it is kept. */
    private fun keep(call: Call, client: String, kind: String) {
        val inn = call.body.str("inn")
        if (organizations.none { it.str("inn") == inn }) return call.error(400, "BadRequest", "Организация не найдена")
        synchronized(requests) {
            requests += call.body.deepCopy().apply { addProperty("client", client); addProperty("kind", kind) }
        }
        call.data(JsonPrimitive(true))
    }

    private fun JsonObject.str(key: String): String? = get(key)?.takeIf { !it.isJsonNull }?.asString
}
