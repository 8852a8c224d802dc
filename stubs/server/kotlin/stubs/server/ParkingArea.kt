package stubs.server

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import java.util.concurrent.atomic.AtomicInteger

/**
 * The employee parking (seed: stand-in/parking.json): the parking clients with their vehicles, the parking
 * lots with their periods, tariffs and places, and the contracts. Main API, for a signed-in user:
 * api/v1/clients/search, api/v1/manager/parking (list and create), .../{id}, .../{id}/transport,
 * .../{id}/prolongation, .../replace and .../vehicle/{id}/parking-list. A contract takes its place for its
 * period: a taken place is not offered again and can't be booked twice.
 * Old API (getData.php, the client by its hash): DeviceZennetix (the barriers), TravelCount (the client's perpetual
 * and day passes), TravelComplete (opens a barrier: a paid one spends a day pass unless the client has a perpetual
 * one, and is refused with none left) and ParkingHistory (the passes, newest first, from offset num).
 * The client's own parking: Parking (the client's parking documents), api/parking_prolongation.php?type=0 (prolongs
 * a paid document that offers it by a month, once) and the info pages lic_text/info_parking.php, info_nightParking.php.
 */
class ParkingArea(private val server: StandInServer) : Area {
    private val seed = server.seed("parking")
    private val clients = seed.getAsJsonArray("clients").map { it.asJsonObject }
    private val parkings = seed.getAsJsonArray("parkings").map { it.asJsonObject }
    private val contracts = seed.getAsJsonArray("contracts").map { it.asJsonObject }.toMutableList()
    private val numbers = AtomicInteger(seed.get("firstContractNumber").asInt)

    /** Each client's passes and pass history, by the old API's client hash. */
    private val passes = java.util.concurrent.ConcurrentHashMap<String, JsonObject>()
    private val gates = seed.getAsJsonArray("gates").map { it.asJsonObject }
    /** Each client's parking documents, by the old API's client hash. */
    private val documents = java.util.concurrent.ConcurrentHashMap<String, JsonArray>()

    override fun handle(call: Call): Boolean {
        val path = call.path.removePrefix("/")
        if (path == "app_android/api/getData.php") return oldApi(call)
        if (path == "app_android/api/parking_prolongation.php") return prolong(call)
        seed.getAsJsonObject("infoTexts").get(path.removePrefix("lic_text/"))?.takeIf { path.startsWith("lic_text/") }?.let {
            call.respondBytes(200, "text/html; charset=utf-8", it.asString.toByteArray())
            return true
        }
        if (path != "api/v1/clients/search" && !path.startsWith("api/v1/manager/parking")) return false
        if (server.tokens.verify(call.header("Authorization")?.removePrefix("Bearer ")) == null) {
            call.error(401, "Unauthorized", "Требуется авторизация")
            return true
        }
        synchronized(this) {
            val parts = path.removePrefix("api/v1/manager/parking").trim('/').split('/').filter { it.isNotEmpty() }
            when {
                path == "api/v1/clients/search" && call.method == "POST" -> searchClients(call)
                parts.isEmpty() && call.method == "GET" -> searchContracts(call)
                parts.isEmpty() && call.method == "POST" -> create(call)
                parts == listOf("replace") && call.method == "POST" -> replace(call)
                parts.size == 3 && parts[0] == "vehicle" && parts[2] == "parking-list" -> call.data(parkingList())
                parts.size == 1 -> contract(call, parts[0])?.let { call.data(toModel(it)) }
                parts.size == 2 && parts[1] == "transport" -> contract(call, parts[0])?.let { call.data(transport(it)) }
                parts.size == 2 && parts[1] == "prolongation" -> contract(call, parts[0])?.let { prolongation(call, it) }
                else -> call.error(404, "NotFound", "Not found")
            }
        }
        return true
    }

    /** POST api/v1/clients/search {type, data}: by phone (its last ten digits), plate, name or VIN. */
    private fun searchClients(call: Call) {
        val text = call.body.get("data")?.asString.orEmpty().trim()
        fun String.norm() = uppercase().filter { it.isLetterOrDigit() }
        val found = clients.filter { client ->
            val vehicles = client.getAsJsonArray("vehicles").map { it.asJsonObject }
            when (call.body.get("type")?.asString) {
                "phone" -> text.filter { it.isDigit() }.takeLast(10).let { it.length == 10 && client.get("phone").asString.endsWith(it) }
                "numb" -> text.isNotEmpty() && vehicles.any { it.get("numb").asString.norm() == text.norm() }
                "fio" -> text.length >= 3 && client.get("fio").asString.contains(text, ignoreCase = true)
                "vin" -> text.length >= 6 && vehicles.any { it.get("vin").asString.contains(text, ignoreCase = true) }
                else -> false
            }
        }
        call.data(page(call, found.map { client ->
            JsonObject().apply {
                add("contact", contact(client))
                add("vehicles", client.get("vehicles").deepCopy())
            }
        }))
    }

    /** GET api/v1/manager/parking?offset&limit&filter&search: the newest first, by status and text. */
    private fun searchContracts(call: Call) {
        val filter = call.query["filter"]?.toIntOrNull()
        val text = call.query["search"].orEmpty().trim()
        val found = contracts.reversed().filter { contract ->
            (filter == null || contract.get("status").asInt == filter) &&
                (text.isEmpty() || searchable(contract).any { it.contains(text, ignoreCase = true) })
        }
        call.data(page(call, found.map { toModel(it) }))
    }

    private fun searchable(contract: JsonObject): List<String> {
        val client = client(contract.get("client").asString)
        return listOf(contract.get("numb").asString, client.get("fio").asString, client.get("phone").asString) +
            vehicles(contract).flatMap { listOf(it.get("vin").asString, it.get("numb").asString) }
    }

    private fun page(call: Call, items: List<JsonElement>): JsonArray {
        val offset = call.query["offset"]?.toIntOrNull() ?: 0
        val limit = call.query["limit"]?.toIntOrNull() ?: items.size
        return JsonArray().apply { items.drop(offset).take(limit).forEach { add(it) } }
    }

    private fun contract(call: Call, guid: String): JsonObject? =
        contracts.firstOrNull { it.get("guid").asString == guid } ?: null.also { call.error(404, "NotFound", "Договор не найден") }

    private fun client(guid: String) = clients.first { it.get("guid").asString == guid }

    private fun parking(guid: String) = parkings.first { it.get("guid").asString == guid }

    private fun vehicles(contract: JsonObject): List<JsonObject> {
        val own = client(contract.get("client").asString).getAsJsonArray("vehicles").map { it.asJsonObject }
        return contract.getAsJsonArray("vehicles").map { id -> own.first { it.get("guid").asString == id.asString } }
    }

    private fun contact(client: JsonObject) = JsonObject().apply {
        add("guid", client.get("guid"))
        add("fio", client.get("fio"))
        add("phone", client.get("phone"))
        add("picture", client.get("picture"))
        add("email", client.get("email"))
    }

    private fun period(parking: JsonObject, index: Int): JsonObject? = parking.getAsJsonArray("periods").getOrNull(index)

    private fun JsonArray.getOrNull(index: Int) = if (index in 0 until size()) get(index).asJsonObject else null

    private fun rate(period: JsonObject, guid: String) = period.getAsJsonArray("rates").map { it.asJsonObject }.first { it.get("guid").asString == guid }

    /** The contract as the app's EmployeeParkingModel reads it. */
    private fun toModel(contract: JsonObject): JsonObject {
        val parking = parking(contract.get("parking").asString)
        val period = period(parking, contract.get("period").asInt)!!
        val rate = rate(period, contract.get("rate").asString)
        val place = rate.getAsJsonArray("places").map { it.asJsonObject }.first { it.get("guid").asString == contract.get("place").asString }
        val status = contract.get("status").asInt
        val paid = contract.get("paid").asString
        return JsonObject().apply {
            add("guid", contract.get("guid"))
            add("numb", contract.get("numb"))
            addProperty("status", status)
            add("place", place.get("place"))
            add("rate", rate.get("title"))
            addProperty("debt", paid.toInt() < rate.get("price").asString.toInt())
            add("date_in", period.getAsJsonObject("date").get("begin"))
            add("date_out", period.getAsJsonObject("date").get("end"))
            add("parking", parking.get("title"))
            add("org", parking.get("org"))
            add("vehicles", JsonArray().apply { vehicles(contract).forEach { add(it.deepCopy()) } })
            add("contact", contact(client(contract.get("client").asString)))
            add("summ", rate.get("price"))
            addProperty("summ_paid", paid)
            add("flags", JsonObject().apply {
                addProperty("flag_prolongation", status == 1 && period(parking, contract.get("period").asInt + 1) != null)
                addProperty("flag_replication", status != 4)
            })
        }
    }

    /** The client's vehicles that may take the contract's place: those not already in it. */
    private fun transport(contract: JsonObject): JsonArray {
        val inContract = contract.getAsJsonArray("vehicles").map { it.asString }.toSet()
        return JsonArray().apply {
            client(contract.get("client").asString).getAsJsonArray("vehicles").map { it.asJsonObject }.forEach { vehicle ->
                add(JsonObject().apply {
                    add("vehicle", vehicle.deepCopy())
                    add("flags", JsonObject().apply { addProperty("flag_available", vehicle.get("guid").asString !in inContract) })
                })
            }
        }
    }

    /** The contract booked again for the lot's next period (for a copy or a prolongation), with its place and tariff. */
    private fun prolongation(call: Call, contract: JsonObject) {
        val parking = parking(contract.get("parking").asString)
        val next = period(parking, contract.get("period").asInt + 1)
            ?: return call.error(400, "ValidationError", "Нет следующего периода для продления")
        val rate = next.getAsJsonArray("rates").map { it.asJsonObject }.firstOrNull { it.get("guid") == contract.get("rate") }
            ?: return call.error(400, "ValidationError", "Тариф договора не действует в следующем периоде")
        call.data(toModel(contract).apply {
            add("place_guid", contract.get("place"))
            add("rate_guid", rate.get("guid"))
            add("rate_price", rate.get("cost"))
            add("parking_guid", parking.get("guid"))
            add("date_amount", rate.get("amount_days"))
            add("summ", rate.get("price"))
            add("period", JsonObject().apply {
                add("name", next.get("title"))
                add("begin", next.getAsJsonObject("date").get("begin"))
                add("end", next.getAsJsonObject("date").get("end"))
            })
        })
    }

    private fun taken(parking: String, period: Int, place: String) = contracts.any {
        it.get("parking").asString == parking && it.get("period").asInt == period &&
            it.get("place").asString == place && it.get("status").asInt in setOf(1, 2)
    }

    /** Every lot with its periods and tariffs, each tariff with its places still free. */
    private fun parkingList() = JsonArray().apply {
        parkings.forEach { parking ->
            add(JsonObject().apply {
                add("guid", parking.get("guid"))
                add("title", parking.get("title"))
                add("periods", JsonArray().apply {
                    parking.getAsJsonArray("periods").forEachIndexed { index, period ->
                        add(period.deepCopy().asJsonObject.apply {
                            getAsJsonArray("rates").forEach { rate ->
                                val free = rate.asJsonObject.getAsJsonArray("places").filterNot {
                                    taken(parking.get("guid").asString, index, it.asJsonObject.get("guid").asString)
                                }
                                rate.asJsonObject.add("places", JsonArray().apply { free.forEach { add(it) } })
                            }
                        })
                    }
                })
            })
        }
    }

    /** POST api/v1/manager/parking {contact, vehicle, period{begin, end}, parking, rate, place}: a contract awaiting payment. */
    private fun create(call: Call) {
        val body = call.body
        fun field(name: String) = body.get(name)?.takeUnless { it is JsonNull }?.asString
        val client = clients.firstOrNull { it.get("guid").asString == field("contact") }
            ?: return call.error(400, "ValidationError", "Клиент не найден")
        if (client.getAsJsonArray("vehicles").none { it.asJsonObject.get("guid").asString == field("vehicle") })
            return call.error(400, "ValidationError", "Техника не принадлежит клиенту")
        val parking = parkings.firstOrNull { it.get("guid").asString == field("parking") }
            ?: return call.error(400, "ValidationError", "Парковка не найдена")
        val begin = body.getAsJsonObject("period")?.get("begin")?.asString
        val periodIndex = parking.getAsJsonArray("periods").indexOfFirst { it.asJsonObject.getAsJsonObject("date").get("begin").asString == begin }
        val period = period(parking, periodIndex) ?: return call.error(400, "ValidationError", "Период не найден")
        val rate = period.getAsJsonArray("rates").map { it.asJsonObject }.firstOrNull { it.get("guid").asString == field("rate") }
            ?: return call.error(400, "ValidationError", "Тариф не найден")
        val place = field("place")
        if (rate.getAsJsonArray("places").none { it.asJsonObject.get("guid").asString == place })
            return call.error(400, "ValidationError", "Место не найдено")
        if (taken(parking.get("guid").asString, periodIndex, place!!))
            return call.error(400, "ValidationError", "Место уже занято")
        val number = numbers.getAndIncrement()
        contracts += JsonObject().apply {
            addProperty("guid", "ct-%03d".format(number))
            addProperty("numb", "П-%04d".format(number))
            addProperty("status", 2)
            add("client", client.get("guid"))
            add("vehicles", JsonArray().apply { add(field("vehicle")) })
            add("parking", parking.get("guid"))
            addProperty("period", periodIndex)
            add("rate", rate.get("guid"))
            addProperty("place", place)
            addProperty("paid", "0")
        }
        call.data(JsonObject().apply {
            add("response", JsonObject().apply { addProperty("error", 0); addProperty("description", "Документ сформирован") })
        })
    }

    /** POST api/v1/manager/parking/replace {doc_guid, vehicle_in, vehicle_out}: swaps a vehicle, or adds one without vehicle_out. */
    private fun replace(call: Call) {
        val contract = contract(call, call.body.get("doc_guid")?.asString.orEmpty()) ?: return
        val incoming = call.body.get("vehicle_in")?.asString
        val outgoing = call.body.get("vehicle_out")?.takeUnless { it is JsonNull }?.asString
        val own = client(contract.get("client").asString).getAsJsonArray("vehicles").map { it.asJsonObject.get("guid").asString }
        val ids = contract.getAsJsonArray("vehicles").map { it.asString }.toMutableList()
        when {
            incoming !in own -> return call.error(400, "ValidationError", "Техника не принадлежит клиенту")
            incoming in ids -> return call.error(400, "ValidationError", "Техника уже в договоре")
            outgoing != null && outgoing !in ids -> return call.error(400, "ValidationError", "Заменяемой техники нет в договоре")
        }
        if (outgoing == null) ids += incoming!! else ids[ids.indexOf(outgoing)] = incoming!!
        contract.add("vehicles", JsonArray().apply { ids.forEach { add(it) } })
        call.data(com.google.gson.JsonPrimitive("OK"))
    }

    private fun oldApi(call: Call): Boolean {
        val mainType = call.query["main_type"]
        if (mainType !in setOf("DeviceZennetix", "TravelCount", "TravelComplete", "ParkingHistory", "Parking")) return false
        val hash = call.query["id"]
        if (server.clients.byHash(hash) == null) {
            call.respond(200, JsonObject().apply { addProperty("error", "Требуется авторизация") })
            return true
        }
        if (mainType == "Parking") return true.also { call.respond(200, documents(hash!!)) }
        val account = passes.computeIfAbsent(hash!!) {
            seed.getAsJsonObject("passes").deepCopy().apply { add("history", seed.getAsJsonArray("history").deepCopy()) }
        }
        synchronized(account) {
            when (mainType) {
                "DeviceZennetix" -> call.respond(200, JsonArray().apply { gates.forEach { add(it) } })
                "TravelCount" -> call.respond(200, JsonArray().apply {
                    add(count("Бессрочный", account.get("perpetual").asInt))
                    add(count("Проезд на день", account.get("days").asInt))
                })
                "TravelComplete" -> openGate(call, account)
                else -> {
                    val offset = call.query["num"]?.toIntOrNull() ?: 0
                    val size = seed.get("historyPageSize").asInt
                    call.respond(200, JsonArray().apply { account.getAsJsonArray("history").drop(offset).take(size).forEach { add(it) } })
                }
            }
        }
        return true
    }

    private fun count(limit: String, value: Int) = JsonObject().apply {
        addProperty("type_limit", limit)
        addProperty("cnt_travel_by_limit", value.toString())
        addProperty("cnt_travel", value.toString())
    }

    /** TravelComplete?ip&code&rele: the barrier opens; a paid one takes a day pass unless a perpetual one covers it. */
    private fun openGate(call: Call, account: JsonObject) {
        val gate = gates.firstOrNull {
            it.get("ip").asString == call.query["ip"] && it.get("code").asString == call.query["code"] && it.get("rele").asString == call.query["rele"]
        } ?: return call.respond(200, JsonObject().apply { addProperty("error", "Шлагбаум не найден") })
        val paid = gate.get("free").asString.equals("нет", ignoreCase = true)
        val perpetual = account.get("perpetual").asInt > 0
        val days = account.get("days").asInt
        if (paid && !perpetual && days == 0) return call.respond(200, JsonObject().apply { addProperty("error", "Недостаточно проездов") })
        if (paid && !perpetual) account.addProperty("days", days - 1)
        val now = java.text.SimpleDateFormat("dd.MM.yyyy HH:mm", java.util.Locale.ROOT).format(java.util.Date())
        account.getAsJsonArray("history").asList().add(0, JsonObject().apply {
            addProperty("date_doc", now)
            add("from_zone", gate.get("zone_out"))
            add("to_zone", gate.get("zone_in"))
            addProperty("type_limit", if (!paid) "Бесплатный проезд" else if (perpetual) "Бессрочный" else "Проезд на день")
            addProperty("add_travel", 0)
            addProperty("cnt_travel", if (paid && !perpetual) 1 else 0)
        })
        call.respond(200, JsonObject().apply { addProperty("responce", "Шлагбаум открыт") })
    }

    private fun documents(hash: String) = documents.computeIfAbsent(hash) { seed.getAsJsonArray("documents").deepCopy() }

    /** A parking document paid (api/doc_pay_insert.php?doc_type=2, which ContentArea answers): nothing is left to pay on it. */
    fun markPaid(hash: String, number: String) {
        val docs = documents(hash)
        synchronized(docs) {
            docs.map { it.asJsonObject }.firstOrNull { it.get("id_doc").asString == number }?.apply {
                addProperty("fact_pay", get("summ_pay").asString)
                addProperty("summ_pay", "0")
                addProperty("need_pay", "0")
            }
        }
    }

    /** type=0&id&doc: a paid document that offers a prolongation ends a month later and offers none. */
    private fun prolong(call: Call): Boolean {
        val hash = call.query["id"]
        if (server.clients.byHash(hash) == null) return true.also { call.respond(200, JsonObject().apply { addProperty("error", "Требуется авторизация") }) }
        val docs = documents(hash!!)
        synchronized(docs) {
            val doc = docs.map { it.asJsonObject }.firstOrNull { it.get("id_doc").asString == call.query["doc"] }
            if (doc == null || doc.get("summ_pay").asString != "0" || doc.get("is_prolong").asString == "0") {
                return true.also { call.respond(200, JsonObject().apply { addProperty("error", "Документ нельзя продлить") }) }
            }
            val format = java.text.SimpleDateFormat("dd.MM.yyyy", java.util.Locale.ROOT)
            val end = java.util.Calendar.getInstance().apply { time = format.parse(doc.get("doc_end").asString); add(java.util.Calendar.MONTH, 1) }
            doc.addProperty("doc_end", format.format(end.time))
            doc.addProperty("date_end", format.format(end.time))
            doc.addProperty("is_prolong", "0")
        }
        call.respond(200, JsonObject().apply { addProperty("responce", "Парковка продлена") })
        return true
    }
}
