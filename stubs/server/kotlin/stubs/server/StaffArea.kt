/*
 * Answers the staff tools' requests from the "staff" seed: the main API (inventories, managers,
 * the deal calculator, birthday greetings) checks a bearer through server.tokens, and the old PHP
 * API under app_android/ checks a client hash through server.clients. handle returns false for any
 * path or main_type it does not serve, so the server can hand the call to another area.
 * Inventories, managers and deals are deep-copied from the seed when the area is built, and
 * counts, decisions, ratings, favourites, workdays and messages then change only in memory for the
 * run. Each inventory line starts uncounted (status 0), and an inventory can be finished only once
 * none of its lines still has status 0. Main API errors go out through call.error, while old API
 * errors are a 200 with {"error": text}.
 */
package stubs.server

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * The staff tools (seed: stand-in/staff.json). Main API: api/v1/inventory and below — inventories and their
 * lines, counting a line (quantity, zone, photos, geotag), comments, finishing, the zones, photo
 * uploads and the CSV link; and the deal calculator (api/v1/calculate/zhok). It keeps what the app
 * confirms and decides for the run.
 */
class StaffArea(private val server: StandInServer) : Area {
    private val seed = server.seed("staff")
    private val nomenclature = seed.getAsJsonArray("nomenclature").map { it.asJsonObject }
    private val dates = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.ROOT).apply { timeZone = TimeZone.getTimeZone("UTC") }

    /** Inventories by id: the seed's fields, with "items" holding the counted state of each line. */
    val inventories: Map<String, JsonObject> = seed.getAsJsonArray("inventories").associate { element ->
        val inventory = element.asJsonObject.deepCopy()
        inventory.getAsJsonArray("items").forEach { line ->
            line.asJsonObject.apply {
                addProperty("quantity_fact", 0)
                addProperty("status", 0)
                add("comment", JsonNull.INSTANCE)
                add("user", JsonNull.INSTANCE)
                add("date_record", JsonNull.INSTANCE)
                add("photo", JsonArray())
            }
        }
        inventory.get("id_inv").asString to inventory
    }

    override fun handle(call: Call): Boolean {
        val path = call.path.removePrefix("/")
        when {
            path.startsWith("api/v1/inventory") -> inventory(call, path.removePrefix("api/v1/inventory").removePrefix("/"))
            path.startsWith("files/") -> call.respond(200, JsonObject().apply { addProperty("file", path) })
            path.startsWith("api/v1/calculate/zhok") -> deals(call, path.removePrefix("api/v1/calculate/zhok").removePrefix("/"))
            path.startsWith("api/v1/clients/manager") -> managers(call, path.removePrefix("api/v1/clients/manager").removePrefix("/"))
            path == "api/v1/clients/congratulation/birthday" -> client(call)?.let {
                val card = call.body.get("card").asLong
                val person = people.firstOrNull { it.get("id").asLong == card } ?: return@let call.error(404, "NotFound", "Сотрудник не найден")
                // Each call offers the next of the seed's greetings, addressed to the colleague.
                val greetings = seed.getAsJsonArray("greetings")
                val text = greetings[greetingCalls.getAndIncrement() % greetings.size()].asString.format(person.get("first_name").asString)
                call.data(JsonObject().apply { addProperty("status", "ok"); addProperty("text", text) })
            }
            path.startsWith("app_android/") -> return oldApi(call, path.removePrefix("app_android/"))
            else -> return false
        }
        return true
    }

    private val greetingCalls = java.util.concurrent.atomic.AtomicInteger()

    /** Colleagues (the old API's cards), managers and the menu of the staff home, from the seed. */
    private val people = seed.getAsJsonArray("people").map { it.asJsonObject }
    private val managers = seed.getAsJsonArray("managers").map { it.asJsonObject.deepCopy() }
    /** Ratings by card, then by author; favourites and the workday (status, in, out) by client hash. */
    private val ratings = mutableMapOf<Int, MutableMap<String, Float>>()
    private val favorites = mutableMapOf<String, MutableSet<String>>()
    private val workdays = mutableMapOf<String, JsonObject>()
    val reviews = mutableListOf<JsonObject>()
    /** Anonymous messages to the management by message_id (a resend under the same id replaces it). */
    val messages = linkedMapOf<String, String>()

    /** The old PHP API's staff calls (?id=<client hash>): errors are 200 {"error": text}. */
    private fun oldApi(call: Call, action: String): Boolean {
        val hash = call.query["id"]
        val fail = { text: String -> call.respond(200, JsonObject().apply { addProperty("error", text) }) }
        if (server.clients.byHash(hash) == null) {
            if (action == "api/getData.php" && call.query["main_type"] !in setOf("AccessMenuItems", "ManagerFavoritesList")) return false
            fail("Требуется авторизация"); return true
        }
        val card = call.query["card"]?.toIntOrNull()
        val ok = JsonObject().apply { addProperty("response", "ok") }
        when (action) {
            "api/getData.php" -> when (call.query["main_type"]) {
                "AccessMenuItems" -> call.respond(200, seed.getAsJsonArray("menu"))
                "ManagerFavoritesList" -> {
                    val mine = favorites.getOrPut(hash!!) { mutableSetOf() }
                    if (call.query["type"] == "1") mine += call.query["manager"].orEmpty() else mine -= call.query["manager"].orEmpty()
                    call.respond(200, ok)
                }
                else -> return false
            }
            "local/people_all_new.php" -> {
                val search = call.query["search"].orEmpty().lowercase()
                val mine = favorites[hash].orEmpty()
                val found = people.filter { p ->
                    (search.isEmpty() || listOf("first_name", "last_name", "post", "struct", "email", "phone").any { p.get(it)?.takeUnless { v -> v.isJsonNull }?.asString.orEmpty().lowercase().contains(search) }) &&
                        (call.query["favorite"] != "1" || p.get("id").asString in mine)
                }
                call.respond(200, page(found, call.query["offset"]?.toIntOrNull() ?: 0, call.query["limit"]?.toIntOrNull() ?: 20) { p ->
                    JsonObject().apply {
                        add("id", p.get("id")); add("post", p.get("post")); add("email", p.get("email")); add("phone", p.get("phone"))
                        add("icon", p.get("icon")); add("status", p.get("status")); add("birthday_today", p.get("birthday_today"))
                        add("name", JsonObject().apply { add("first_name", p.get("first_name")); add("last_name", p.get("last_name")) })
                        addProperty("rating_local", rating(p.get("id").asInt))
                        addProperty("favorite", p.get("id").asString in mine)
                    }
                })
            }
            "local/people_detail.php" -> {
                val p = people.firstOrNull { it.get("id").asInt == card } ?: return true.also { fail("Сотрудник не найден") }
                call.respond(200, JsonObject().apply {
                    add("id", p.get("id")); add("firstName", p.get("first_name")); add("lastName", p.get("last_name"))
                    add("position", p.get("post")); add("department", p.get("struct")); add("phone", p.get("phone")); add("email", p.get("email"))
                    add("photo", p.get("icon")); add("birthday", p.get("birthday")); add("status", p.get("status")); add("isMarked", p.get("birthday_today"))
                    addProperty("rating", rating(p.get("id").asInt))
                    addProperty("favoriteState", if (p.get("id").asString in favorites[hash].orEmpty()) 1 else 0)
                })
            }
            "local/card_rating_get.php" -> call.respond(200, JsonObject().apply {
                add("data", ratings[card]?.get(call.query["fio_author"].orEmpty())?.let { r -> JsonObject().apply { addProperty("rating", r) } })
            })
            "local/card_rating_set.php" -> {
                val value = call.query["rating"]?.toFloatOrNull()
                if (card == null || value == null || value !in 1f..5f) return true.also { fail("Поставьте оценку от 1 до 5") }
                ratings.getOrPut(card) { mutableMapOf() }[call.query["fio_author"].orEmpty()] = value
                call.respond(200, ok)
            }
            "local/messageLocal.php" -> {
                val text = call.query["message"].orEmpty().trim()
                if (text.isEmpty()) return true.also { fail("Введите текст сообщения") }
                messages[call.query["message_id"].orEmpty()] = text
                call.respond(200, JsonObject().apply { addProperty("responce", "Сообщение отправлено анонимно") })
            }
            "api/manager_status.php" -> {
                val day = workdays.getOrPut(hash!!) { JsonObject().apply { addProperty("status", 0); add("in", JsonNull.INSTANCE); add("out", JsonNull.INSTANCE) } }
                when (call.query["type"]) {
                    "0" -> return true.also { call.respond(200, day) }
                    "1" -> if (day.get("status").asInt == 1) return true.also { fail("Рабочий день уже начат") } else day.apply { addProperty("status", 1); addProperty("in", call.query["time"]); add("out", JsonNull.INSTANCE) }
                    "2" -> if (day.get("status").asInt != 1) return true.also { fail("Рабочий день не начат") } else day.apply { addProperty("status", 2); addProperty("out", call.query["time"]) }
                }
                call.respond(200, ok)
            }
            else -> return false
        }
        return true
    }

    /** An employee's rating: the mean of the ratings given, 0 without one. */
    private fun rating(card: Int) = ratings[card]?.values?.average()?.toFloat() ?: 0f

    /** The main API's managers (app.model.Manager): the list with search and favourites, one card, favourites, reviews. */
    private fun managers(call: Call, action: String) {
        val client = client(call) ?: return
        val mine = favorites.getOrPut(client.get("hash").asString) { mutableSetOf() }
        val shaped = { m: JsonObject -> m.deepCopy().apply { remove("clients"); addProperty("is_favorites", m.get("uid").asString in mine) } }
        val id = action.substringBefore('/')
        val manager = managers.firstOrNull { it.get("uid").asString == id }
        when {
            action.isEmpty() -> {
                val search = call.query["search"].orEmpty().lowercase()
                val found = managers.filter { m ->
                    (search.isEmpty() || listOf("family", "name", "post").any { m.get(it).asString.lowercase().contains(search) }) &&
                        (call.query["favorites"] != "1" || m.get("uid").asString in mine) &&
                        (call.query["work_user"] != "1" || m.getAsJsonArray("clients").any { it.asString == client.get("uid").asString })
                }
                call.data(page(found, call.query["offset"]?.toIntOrNull() ?: 0, call.query["limit"]?.toIntOrNull() ?: 20, shaped))
            }
            manager == null -> call.error(404, "NotFound", "Менеджер не найден")
            action.endsWith("/favorites") -> {
                if (call.method == "POST") mine += id else mine -= id
                call.data(com.google.gson.JsonPrimitive("ok"))
            }
            action.endsWith("/reviews") -> {
                val rating = call.body.get("rating")?.asInt ?: 0
                if (rating !in 1..5) return call.error(400, "ValidationError", "Поставьте оценку от 1 до 5")
                reviews += call.body.deepCopy().apply { addProperty("manager", id) }
                call.data(com.google.gson.JsonPrimitive("ok"))
            }
            else -> call.data(shaped(manager))
        }
    }

    /** Deal calculations by guid, keeping the decisions made in the run. */
    private val deals = seed.getAsJsonArray("deals").map { it.asJsonObject.deepCopy() }
    private val dealDirector = seed.getAsJsonObject("deal_director")

    /**
     * The deal calculator (app.norvatix.model.DealCalculatorResponse): the list by status code, the search,
     * one calculation, and its approval ("approval") or refusal ("denied", which needs a reason) by its approver.
     * A refused decision is a 200 with the envelope's error: the app reads these calls' bodies as they come.
     */
    private fun deals(call: Call, action: String) {
        val client = client(call) ?: return
        val offset = call.query["offset"]?.toIntOrNull() ?: 0
        val limit = call.query["limit"]?.toIntOrNull() ?: 20
        val shaped = { deal: JsonObject ->
            deal.deepCopy().apply {
                listOf("approver", "director_comment").forEach { remove(it) }
                add("director", dealDirector.deepCopy().apply { remove("uid"); add("comment", deal.get("director_comment") ?: JsonNull.INSTANCE) })
                addProperty("can_save", deal.get("status").asInt == 1 && deal.get("approver").asString == client.get("uid").asString)
            }
        }
        when {
            call.method == "GET" && action.isEmpty() -> {
                val status = call.query["filter"]?.toIntOrNull()
                call.data(page(deals.filter { status == null || it.get("status").asInt == status }, offset, limit, shaped))
            }
            call.method == "GET" -> call.data(shaped(deals.firstOrNull { it.get("guid").asString == action } ?: return call.error(404, "NotFound", "Калькулятор не найден")))
            action == "search" -> {
                val text = call.body.get("text")?.asString.orEmpty().trim().lowercase()
                val found = deals.filter { deal ->
                    val auto = deal.getAsJsonObject("auto")
                    listOf(deal.get("number"), auto.get("brand"), auto.get("model"), auto.get("vin"), deal.getAsJsonObject("author").get("fio"))
                        .any { it.asString.lowercase().contains(text) }
                }
                call.data(page(found, offset, limit, shaped))
            }
            action.isEmpty() -> {
                val deal = deals.firstOrNull { it.get("guid").asString == call.body.get("guid")?.asString } ?: return call.error(404, "NotFound", "Калькулятор не найден")
                val comment = call.body.get("comment")?.takeIf { !it.isJsonNull }?.asString.orEmpty().trim()
                val approve = call.body.get("status")?.asString == "approval"
                when {
                    deal.get("approver").asString != client.get("uid").asString -> call.error(200, "Forbidden", "Нет прав на согласование")
                    deal.get("status").asInt != 1 -> call.error(200, "ValidationError", "Калькулятор уже рассмотрен")
                    !approve && comment.isEmpty() -> call.error(200, "ValidationError", "Укажите причину отказа")
                    else -> {
                        deal.addProperty("status", if (approve) 2 else 3)
                        if (comment.isNotEmpty()) deal.addProperty("director_comment", comment)
                        call.data(com.google.gson.JsonPrimitive(true))
                    }
                }
            }
            else -> call.error(404, "NotFound", "Not found")
        }
    }

    /** The client the main API's bearer belongs to; answers 401 and gives null without one. */
    private fun client(call: Call): JsonObject? {
        val client = server.tokens.verify(call.header("Authorization")?.removePrefix("Bearer "))?.let { server.clients.byUid(it) }
        if (client == null) call.error(401, "Unauthorized", "Требуется авторизация")
        return client
    }

    private fun inventory(call: Call, action: String) {
        val client = client(call) ?: return
        val offset = call.query["offset"]?.toIntOrNull() ?: 0
        val limit = call.query["limit"]?.toIntOrNull() ?: 20
        val get = call.method == "GET"
        when {
            get && action.isEmpty() -> {
                // filter: 0 in work (planned or in progress), 1 overdue, none: all
                val filter = call.query["filter"]?.toIntOrNull()
                val list = inventories.values.filter {
                    when (filter) { 0 -> it.get("status").asInt in 0..1; 1 -> it.get("status").asInt == 3; else -> true }
                }
                call.data(page(list, offset, limit) { render(it, null) })
            }
            get && action == "zone" -> call.data(seed.getAsJsonArray("zones"))
            get && action.endsWith("/users") -> {
                val inventory = find(call, action.removeSuffix("/users")) ?: return
                val users = lines(inventory).mapNotNull { it.get("user").takeIf { u -> !u.isJsonNull }?.asJsonObject }
                call.data(JsonArray().apply {
                    users.groupBy { it.get("id").asLong }.forEach { (_, counted) ->
                        add(counted.first().deepCopy().apply { addProperty("count", counted.size) })
                    }
                })
            }
            get && action.endsWith("/csv") -> {
                val id = action.removeSuffix("/csv")
                find(call, id) ?: return
                call.data(JsonObject().apply { addProperty("url", "${server.url}/files/inventory-$id.csv") })
            }
            get -> {
                val inventory = find(call, action) ?: return
                call.data(render(inventory, lineFilter(call.query["filter"]?.toIntOrNull(), call.query["user"]?.toLongOrNull()), offset, limit))
            }
            action == "search" -> {
                val text = call.body.get("text")?.asString.orEmpty().lowercase()
                val list = inventories.values.filter { inv ->
                    listOf("id_inv", "type", "comment").any { key -> inv.get(key)?.takeIf { !it.isJsonNull }?.asString?.lowercase()?.contains(text) == true }
                }
                call.data(page(list, offset, limit) { render(it, null) })
            }
            action == "nomenclature/search/text" -> {
                val inventory = find(call, call.body.get("inventory")?.asString.orEmpty()) ?: return
                val text = call.body.get("text")?.asString.orEmpty().lowercase()
                val found = lines(inventory).filter { line ->
                    val n = nomenclatureOf(line)
                    n.get("qrcode").asString.contains(text) || n.get("type").asString.lowercase().contains(text)
                }
                call.data(page(found, offset, limit) { item(inventory, it) })
            }
            action == "nomenclature/search" -> {
                val inventory = find(call, call.body.get("inventory")?.asString.orEmpty()) ?: return
                val qrcode = call.body.get("qrcode")?.asString.orEmpty()
                val line = lines(inventory).firstOrNull { nomenclatureOf(it).get("qrcode").asString == qrcode }
                when {
                    line != null -> call.data(item(inventory, line).apply { addProperty("included", true) })
                    // A known code outside this inventory is offered to be added to it.
                    byCode(qrcode) != null -> call.data(item(inventory, newLine(byCode(qrcode)!!)).apply { addProperty("included", false) })
                    else -> call.data(JsonNull.INSTANCE)
                }
            }
            action == "nomenclature/comment" -> {
                val inventory = find(call, call.body.get("inventory")?.asString.orEmpty()) ?: return
                val line = lines(inventory).firstOrNull { it.get("nomenclature").asLong == call.body.get("id")?.asLong }
                    ?: return call.error(404, "NotFound", "Позиция не найдена")
                line.addProperty("comment", call.body.get("comment")?.asString)
                call.data(item(inventory, line))
            }
            action == "nomenclature" -> save(call, client)
            action == "qrcode" -> {
                val n = byCode(call.body.get("qrcode")?.asString.orEmpty()) ?: return call.data(JsonNull.INSTANCE)
                // The stock of a nomenclature: what the inventories counted of it, else what they list.
                val stock = inventories.values.flatMap { lines(it) }.filter { it.get("nomenclature").asLong == n.get("id").asLong }
                val line = newLine(n).apply {
                    addProperty("quantity_fact", stock.sumOf { if (it.get("status").asInt == 0) it.get("quantity_uch").asInt else it.get("quantity_fact").asInt })
                    addProperty("locate", stock.firstOrNull()?.get("locate")?.asString ?: "")
                }
                call.data(item(null, line))
            }
            action == "upload" -> call.data(JsonObject().apply {
                addProperty("status", true)
                addProperty("url", "${server.url}/files/photo-${System.nanoTime()}.jpg")
            })
            action.isEmpty() -> {
                // Finishing: every line must have been counted.
                val inventory = find(call, call.body.get("inventory")?.asString.orEmpty()) ?: return
                if (!canFinish(inventory)) return call.error(400, "ValidationError", "Не все позиции проверены")
                inventory.addProperty("status", 2)
                inventory.addProperty("date_fact_end", dates.format(Date()))
                call.data(com.google.gson.JsonPrimitive(true))
            }
            else -> call.error(404, "NotFound", "Not found")
        }
    }

    /** Counts a line: the quantity decides processed (1), deficit (2) or overflow (3); a mismatch report is a deficit. */
    private fun save(call: Call, client: JsonObject) {
        val body = call.body
        val inventory = find(call, body.get("inventory")?.asString.orEmpty()) ?: return
        if (inventory.get("status").asInt == 2) return call.error(400, "ValidationError", "Инвентаризация завершена")
        val id = body.get("id").asLong
        val line = lines(inventory).firstOrNull { it.get("nomenclature").asLong == id }
            ?: newLine(nomenclature.firstOrNull { it.get("id").asLong == id } ?: return call.error(404, "NotFound", "Номенклатура не найдена"))
                .also { inventory.getAsJsonArray("items").add(it) }
        if (line.get("need_geo").asBoolean && (body.get("latitude")?.asDouble ?: 0.0) == 0.0 && (body.get("longitude")?.asDouble ?: 0.0) == 0.0) {
            return call.error(400, "ValidationError", "Не получена геолокация")
        }
        val quantity = body.get("quantity").asInt
        val planned = line.get("quantity_uch").asInt
        line.addProperty("quantity_fact", quantity)
        line.addProperty("status", if (!body.get("status").asBoolean) 2 else if (quantity == planned) 1 else if (quantity < planned) 2 else 3)
        body.get("comment")?.takeIf { !it.isJsonNull }?.let { line.add("comment", it) }
        body.get("zone")?.takeIf { !it.isJsonNull }?.let { line.add("zone", it) }
        line.add("photo", body.getAsJsonArray("photo") ?: JsonArray())
        line.add("user", JsonObject().apply {
            addProperty("id", client.get("uid").asString.filter { it.isDigit() }.toLongOrNull() ?: 0L)
            add("name", client.get("name"))
            add("picture", JsonNull.INSTANCE)
        })
        line.addProperty("date_record", dates.format(Date()))
        if (inventory.get("status").asInt == 0) inventory.addProperty("status", 1)
        call.data(item(inventory, line))
    }

    private fun find(call: Call, id: String): JsonObject? =
        inventories[id] ?: run { call.error(404, "NotFound", "Инвентаризация не найдена"); null }

    private fun byCode(qrcode: String) = nomenclature.firstOrNull { it.get("qrcode").asString == qrcode }

    private fun lines(inventory: JsonObject) = inventory.getAsJsonArray("items").map { it.asJsonObject }

    private fun nomenclatureOf(line: JsonObject) = nomenclature.first { it.get("id").asLong == line.get("nomenclature").asLong }

    private fun newLine(n: JsonObject) = JsonObject().apply {
        add("nomenclature", n.get("id"))
        addProperty("quantity_uch", 0)
        addProperty("quantity_fact", 0)
        addProperty("locate", "")
        add("zone", JsonNull.INSTANCE)
        addProperty("need_location", false)
        addProperty("need_geo", false)
        addProperty("status", 0)
        add("comment", JsonNull.INSTANCE)
        add("user", JsonNull.INSTANCE)
        add("date_record", JsonNull.INSTANCE)
        add("photo", JsonArray())
    }

    private fun canFinish(inventory: JsonObject) = inventory.get("status").asInt != 2 && lines(inventory).none { it.get("status").asInt == 0 }

    /**
     * The sheet's tab filter (the app sends the tab's ordinal): 1 not counted, 2 counted, 3 overflow,
     * 4 with a comment, 5 counted or commented; 0 or none: every line. [user] keeps what one user counted.
     */
    private fun lineFilter(filter: Int?, user: Long?): (JsonObject) -> Boolean = { line ->
        val status = line.get("status").asInt
        val commented = line.get("comment")?.takeIf { !it.isJsonNull }?.asString?.isNotBlank() == true
        val byFilter = when (filter) {
            1 -> status == 0
            2 -> status == 1 || status == 2
            3 -> status == 3
            4 -> commented
            5 -> status != 0 || commented
            else -> true
        }
        byFilter && (user == null || line.get("user")?.takeIf { !it.isJsonNull }?.asJsonObject?.get("id")?.asLong == user)
    }

    /** An inventory in the app's shape (app.inventory4.Inventory), its lines filtered and paged. */
    private fun render(inventory: JsonObject, filter: ((JsonObject) -> Boolean)?, offset: Int = 0, limit: Int = 20) = JsonObject().apply {
        listOf("type", "id_inv", "date", "date_begin", "date_plan_end", "date_fact_end", "comment", "manager", "manager_post", "manager_icon", "status")
            .forEach { add(it, inventory.get(it)) }
        val all = lines(inventory)
        addProperty("quantity_items", all.size)
        addProperty("progress_quantity", all.count { it.get("status").asInt != 0 })
        addProperty("can_finish", canFinish(inventory))
        add("counters", JsonObject().apply {
            addProperty("not_verified", all.count { it.get("status").asInt == 0 })
            addProperty("verified", all.count { it.get("status").asInt in 1..2 })
            addProperty("superfluous", all.count { it.get("status").asInt == 3 })
            addProperty("have_comments", all.count { it.get("comment")?.takeIf { c -> !c.isJsonNull }?.asString?.isNotBlank() == true })
        })
        add("inventory_items", if (filter == null) JsonNull.INSTANCE else page(all.filter(filter), offset, limit) { item(inventory, it) })
    }

    /** A line in the app's shape (app.inventory4.Inventory.Item). */
    private fun item(inventory: JsonObject?, line: JsonObject) = JsonObject().apply {
        val n = nomenclatureOf(line)
        addProperty("id", n.get("id").asLong.toString())
        add("quantity_uch", line.get("quantity_uch"))
        add("quantity_fact", line.get("quantity_fact"))
        add("locate", line.get("locate"))
        add("zone", line.get("zone"))
        add("comment", line.get("comment"))
        add("date_record", line.get("date_record"))
        add("user_record", line.get("date_record"))
        add("status", line.get("status"))
        add("nomenclature", n.deepCopy().apply { add("photo", JsonArray().apply { addAll(n.getAsJsonArray("photo")); addAll(line.getAsJsonArray("photo")) }) })
        add("user", line.get("user"))
        addProperty("included", inventory?.let { lines(it).contains(line) } ?: false)
        add("need_location", line.get("need_location"))
        add("need_geo", line.get("need_geo"))
    }

    private fun <T> page(list: List<T>, offset: Int, limit: Int, shape: (T) -> JsonElement) =
        JsonArray().apply { list.drop(offset).take(limit).forEach { add(shape(it)) } }
}
