package stubs.server

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import java.util.concurrent.ConcurrentHashMap

/**
 * The car and motorcycle shops of the main API (api/v2/proxy/carshop/..., api/v2/proxy/bikeshop/...; seed:
 * stand-in/catalog.json, one stock per shop): the filter parameters worked out from the stock of the asked
 * stock type, the filtered, sorted and paged vehicles, one vehicle, banners, each client's favourites and the
 * requests (an offer, or a loan with its deposit) the app sends. Favourites and requests need the bearer.
 */
class CatalogArea(private val server: StandInServer) : Area {
    private val seed = server.seed("catalog")
    private val shops = mapOf("carshop" to seed.getAsJsonObject("car"), "bikeshop" to seed.getAsJsonObject("bike"))

    /** Favourite vehicle uids by shop and client uid. */
    private val favorites = ConcurrentHashMap<String, MutableSet<String>>()

    /** The requests the app sent: shop, client uid and the request's body. */
    val requests = mutableListOf<Triple<String, String, JsonObject>>()

    override fun handle(call: Call): Boolean {
        val parts = call.path.removePrefix("/").split('/')
        if (parts.size < 5 || parts.take(3) != listOf("api", "v2", "proxy")) return false
        val shopName = parts[3]
        val shop = shops[shopName] ?: return false
        val stock = shop.getAsJsonArray("vehicles").map { it.asJsonObject }
        when {
            call.method == "GET" && parts[4] == "init-filter" -> call.data(filterParameters(shop, stock.ofType(call)))
            call.method == "GET" && parts[4] == "banners" ->
                call.data(shop.getAsJsonArray("banners").deepCopy().onEach { server.serve(it.asJsonObject, "image") })
            call.method == "GET" && parts[4] == "vehicles" && parts.size == 5 -> {
                val liked = favoriteSet(shopName, clientUid(call))
                val found = filtered(stock.ofType(call), call.query).sortedWith(sorting(call.query["sort"]))
                call.data(page(found, call.query).map { it.answer(it.uid in liked) }.toJsonArray())
            }
            call.method == "GET" && parts[4] == "vehicles" -> {
                val vehicle = stock.firstOrNull { it.uid == parts[5] }
                    ?: return call.error(404, "NotFoundError", "Автомобиль не найден").let { true }
                call.data(vehicle.answer(vehicle.uid in favoriteSet(shopName, clientUid(call))))
            }
            parts[4] == "favorites" -> favoritesCall(call, shopName, stock)
            call.method == "POST" && parts[4] == "request" -> {
                val client = clientUid(call) ?: return unauthorized(call)
                val uid = call.body.get("uid")?.asString
                if (stock.none { it.uid == uid }) return call.error(404, "NotFoundError", "Автомобиль не найден").let { true }
                requests += Triple(shopName, client, call.body)
                call.data(com.google.gson.JsonPrimitive("Заявка отправлена"))
            }
            else -> return false
        }
        return true
    }

    /** GET lists the client's favourites (offset, limit); POST adds {uid} ("add"), DELETE removes it ("delete"). */
    private fun favoritesCall(call: Call, shopName: String, stock: List<JsonObject>) {
        val client = clientUid(call) ?: return unauthorized(call).let { }
        val liked = favoriteSet(shopName, client)
        if (call.method == "GET") {
            return call.data(page(stock.filter { it.uid in liked }, call.query).map { it.answer(true) }.toJsonArray())
        }
        val uid = call.body.get("uid")?.asString
        if (stock.none { it.uid == uid }) return call.error(404, "NotFoundError", "Автомобиль не найден")
        val status = if (call.method == "DELETE") "delete".also { liked.remove(uid) } else "add".also { liked.add(uid!!) }
        call.data(JsonObject().apply { addProperty("status", status) })
    }

    private fun unauthorized(call: Call): Boolean {
        call.error(401, "Unauthorized", "Требуется авторизация")
        return true
    }

    private fun clientUid(call: Call): String? = server.tokens.verify(call.header("Authorization")?.removePrefix("Bearer "))

    private fun favoriteSet(shopName: String, client: String?): MutableSet<String> =
        if (client == null) mutableSetOf() else favorites.getOrPut("$shopName/$client") { ConcurrentHashMap.newKeySet() }

    private fun List<JsonObject>.ofType(call: Call): List<JsonObject> = when (call.query["stockType"]) {
        "new" -> filter { it.get("isNew").asBoolean }
        "used" -> filter { !it.get("isNew").asBoolean }
        else -> this
    }

    /** What the settings screen offers for these vehicles: their brands and models, values and ranges. */
    private fun filterParameters(shop: JsonObject, vehicles: List<JsonObject>) = JsonObject().apply {
        val brands = vehicles.groupBy { it.getAsJsonObject("brand").get("slug").asString }.map { (slug, group) ->
            JsonObject().apply {
                addProperty("name", slug)
                addProperty("title", group[0].getAsJsonObject("brand").get("title").asString)
                addProperty("slug", slug)
                add("icon", null)
                add("models", group.map { it.getAsJsonObject("model") }.distinctBy { it.get("slug").asString }.map { model ->
                    JsonObject().apply {
                        addProperty("name", model.get("slug").asString)
                        addProperty("title", model.get("title").asString)
                        addProperty("slug", model.get("slug").asString)
                    }
                }.toJsonArray())
            }
        }.toJsonArray()
        add("brandList", brands)
        add("brands", brands)
        for (field in listOf("bodyType", "engineType", "gearboxType", "driveType")) {
            add(field + "s", vehicles.mapNotNull { it.text(field) }.distinct().map { titleValue(it, it) }.toJsonArray())
        }
        // Only the bike shop's stock has types: the car shop sends none, so its filter shows the bodies instead.
        vehicles.mapNotNull { it.obj("type")?.text("title") }.distinct().takeIf { it.isNotEmpty() }
            ?.let { types -> add("motoTypes", types.map { titleValue(it, it) }.toJsonArray()) }
        add("bodyColors", vehicles.mapNotNull { it.obj("bodyColor") }.distinctBy { it.text("hex") }.map {
            JsonObject().apply { add("title", it.get("title")); add("value", it.get("hex")); add("hex", it.get("hex")) }
        }.toJsonArray())
        add("availability", vehicles.mapNotNull { it.obj("availabilityStatus") }.distinctBy { it.text("title") }.map {
            JsonObject().apply { add("title", it.get("title")); add("value", it.get("title")); add("color", it.get("color")) }
        }.toJsonArray())
        add("price", range(vehicles.map { it.price() }))
        add("enginePower", range(vehicles.mapNotNull { it.number("enginePower") }))
        add("engineVolume", range(vehicles.mapNotNull { it.number("engineVolume") }))
        add("mileage", range(vehicles.mapNotNull { it.number("mileage") }))
        add("seats", vehicles.mapNotNull { it.number("seats") }.distinct().sorted().toJsonArray())
        add("year", vehicles.mapNotNull { it.number("year") }.distinct().sortedDescending().toJsonArray())
        add("categories", vehicles.mapNotNull { it.obj("category") }.distinctBy { it.text("slug") }.mapIndexed { i, c ->
            JsonObject().apply { addProperty("id", i + 1); add("title", c.get("title")); add("slug", c.get("slug")); addProperty("icon_url", "") }
        }.toJsonArray())
        add("sorting", shop.get("sorting"))
    }

    /** The vehicles that pass every filter the request names; an empty value leaves that filter off. */
    private fun filtered(vehicles: List<JsonObject>, query: Map<String, String>): List<JsonObject> {
        fun q(name: String) = query[name]?.takeIf { it.isNotBlank() }
        fun List<JsonObject>.oneOf(name: String, value: (JsonObject) -> String?) =
            q(name)?.split(',')?.let { wanted -> filter { value(it) in wanted } } ?: this
        fun List<JsonObject>.within(name: String, value: (JsonObject) -> Int?) = q(name)?.split(',')?.let { (min, max) ->
            filter { v -> value(v)?.let { it in min.toInt()..max.toInt() } ?: false }
        } ?: this
        return vehicles
            .oneOf("brand") { it.getAsJsonObject("brand").text("slug") }
            .oneOf("model") { it.getAsJsonObject("model").text("slug") }
            .within("price") { it.price() }
            .oneOf("engineType") { it.text("engineType") }
            .oneOf("driveType") { it.text("driveType") }
            .oneOf("gearboxType") { it.text("gearboxType") }
            .oneOf("bodyType") { it.text("bodyType") }
            .within("enginePower") { it.number("enginePower") }
            .oneOf("bodyColor") { it.obj("bodyColor")?.text("hex") }
            .oneOf("availability") { it.obj("availabilityStatus")?.text("title") }
            .within("engineVolume") { it.number("engineVolume") }
            .oneOf("seats") { it.number("seats")?.toString() }
            .within("mileage") { it.number("mileage") }
            .oneOf("year") { it.number("year")?.toString() }
            .oneOf("category") { it.obj("category")?.text("slug") }
            .oneOf("motoType") { it.obj("type")?.text("title") }
    }

    private fun sorting(sort: String?): Comparator<JsonObject> = when (sort) {
        "price_asc" -> compareBy { it.price() }
        "price_desc" -> compareByDescending { it.price() }
        "year_desc" -> compareByDescending { it.number("year") ?: 0 }
        else -> compareBy { 0 }
    }

    private fun page(items: List<JsonObject>, query: Map<String, String>): List<JsonObject> {
        val offset = query["offset"]?.toIntOrNull() ?: 0
        return items.drop(offset).take(query["limit"]?.toIntOrNull() ?: items.size)
    }

    /** A vehicle as the app gets it: its photos (the seed's image paths, ImageArea) on the stand-in's address. */
    private fun JsonObject.answer(favorite: Boolean) = deepCopy().apply {
        addProperty("favorite", favorite)
        getAsJsonArray("photos")?.forEach { it.asJsonObject.addProperty("url", server.served(it.asJsonObject.get("url").asString)) }
    }

    private val JsonObject.uid: String get() = get("uid").asString

    private fun JsonObject.text(name: String): String? = get(name)?.takeIf { !it.isJsonNull }?.asString

    private fun JsonObject.obj(name: String): JsonObject? = get(name)?.takeIf { it.isJsonObject }?.asJsonObject

    /** A number field, also one written as text with spaces ("152 335"). */
    private fun JsonObject.number(name: String): Int? = text(name)?.filter { it.isDigit() }?.toIntOrNull()

    /** The price the list shows: the discounted one when there is one. */
    private fun JsonObject.price(): Int = getAsJsonObject("price").let { p ->
        p.get("priceWithDiscount").asInt.takeIf { it > 0 } ?: p.get("default").asInt
    }

    private fun range(values: List<Int>): JsonElement? = values.takeIf { it.isNotEmpty() }?.let {
        JsonObject().apply { addProperty("min", it.min()); addProperty("max", it.max()) }
    }

    private fun titleValue(title: String, value: String) = JsonObject().apply { addProperty("title", title); addProperty("value", value) }

    private fun List<Any>.toJsonArray() = JsonArray().also { array ->
        forEach { if (it is JsonElement) array.add(it) else array.add(it as Number) }
    }
}
