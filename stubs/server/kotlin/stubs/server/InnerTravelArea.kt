package stubs.server

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.util.concurrent.ConcurrentHashMap

/**
 * The staff's inner travel (seed: stand-in/innertravel.json), old API getData.php for a signed-in user (id = client
 * hash): the zones (Location_list), the cars by VIN or stock number (inner_travel_allround, search_by 0 or 1), the demo zone's transits by VIN, plate or stock number (inner_travel_demozone_travel), its acts
 * (inner_travel_demozone_act_list: type 0 all, 1 today's, 2 those the employee holds) and its requests (inner_travel_demozone_request: type 0 the list, status 0 all,
 * 1 in progress, 2 overdue, 3 done, 4 free; type 3 one by request_id; type 1 files one for a car, kept; type 2 marks one done), the permissions to leave the technical zone (inner_travel_permission), the other cars (inner_travel_specTech) with the vendors and their models for a new one (OtherRideCarList, OtherRideCarModelList by car); the stock cars by VIN (inner_travel_newTech, type 0), the barriers out of a zone (DeviceZennetix_Tech by
 * zone_code), a car's photos (GetImageList, type 1: those seeded under car_photos, then those uploaded), and a car let through a barrier (inner_travel_newTech, type 2:
 * the car stands in the barrier's zone_in from then on, and the movement is kept); an act (inner_travel_demozone_act_item:
 * type 0 one by act_id, type 2 the employee's part of it, kept) and the photos of a car or an act (service/set_image_car.php,
 * kept under the car's VIN and listed by GetImageList, their files answered at image.php). A seeded act's or request's date
 * that starts with + or - is a day offset from today.
 */
class InnerTravelArea(private val server: StandInServer) : Area {
    private val seed = server.seed("innertravel")
    private val day = DateTimeFormatter.ofPattern("dd.MM.yyyy")
    private val cars = seed.getAsJsonArray("cars").map { it.asJsonObject.deepCopy() }
    private val barriers = seed.getAsJsonObject("barriers")
    /** The demo zone's requests: seeded, then those the app files. */
    val requests = seed.getAsJsonArray("requests").map { dated(it.asJsonObject.deepCopy(), "required_date") }.toMutableList()
    /** The cars let through a barrier: vin, code (the barrier), zone_out, zone_in, user. */
    val movements = mutableListOf<JsonObject>()
    /** The demo zone's acts, with the parts of them that the app sends. */
    val acts = records("acts").map { dated(it, "act_date", "manager_from_status_date", "manager_to_status_date") }
    /** The photos, seeded (car_photos: pictures of stand-in/images, which ImageArea answers) and uploaded: their names by the car's VIN, and the uploaded ones' bytes by name. */
    val carPhotos = ConcurrentHashMap(seed.getAsJsonObject("car_photos").entrySet().associate { (vin, names) -> vin to names.asJsonArray.map { it.asString }.toMutableList() })
    private val files = ConcurrentHashMap<String, ByteArray>()

    override fun handle(call: Call): Boolean {
        val path = call.path.removePrefix("/")
        if (path == "app_android/service/set_image_car.php" && call.method == "POST") return true.also { photo(call) }
        val file = files[call.query["val"].orEmpty()]
        if (path == "app_ios/api/image.php" && file != null) return true.also { call.respondBytes(200, "image/jpeg", file) }
        if (path != "app_android/api/getData.php") return false
        val q = call.query
        val type = q["main_type"].orEmpty()
        val photos = type == "GetImageList" && q["type"] == "1" && cars.any { it.get("vin").asString == q["car"] }
        if (!type.startsWith("inner_travel_") && type !in setOf("DeviceZennetix_Tech", "Location_list", "OtherRideCarList", "OtherRideCarModelList") && !photos) return false
        val user = server.clients.byHash(q["id"])
        if (user == null)
            return true.also { call.respond(200, JsonObject().apply { addProperty("error", "Требуется авторизация") }) }
        val car = q["car"].orEmpty()
        when (type) {
            "inner_travel_demozone_travel" -> call.respond(200, list(cars.filter { matches(it, car) }.map(::transit)))
            "inner_travel_demozone_act_list" -> call.respond(200, list(acts.filter { matches(it, car) && when (q["type"]) {
                "1" -> it.get("act_date").asString.startsWith(LocalDate.now().format(day))
                "2" -> it.get("manager").asString == user.getAsJsonObject("card").get("name").asString
                else -> true
            } }))
            "inner_travel_demozone_act_item" -> act(call, user)
            "inner_travel_demozone_request" -> when (q["type"]) {
                "1" -> file(call, user, car)
                "2", "3" -> {
                    val request = requests.firstOrNull { it.get("request_id").asString == q["request_id"] }
                        ?: return true.also { call.respond(200, JsonObject().apply { addProperty("error", "Заявка не найдена") }) }
                    if (q["type"] == "2") request.addProperty("manager_to_status", 2)
                    call.respond(200, request)
                }
                else -> {
                    val status = q["status"]?.toIntOrNull() ?: 0
                    call.respond(200, list(requests.filter { matches(it, car) && (status == 0 || status(it) == status) }))
                }
            }
            "inner_travel_newTech" -> when (q["type"]) {
                "2" -> move(call, user, car, q["code"].orEmpty())
                else -> call.respond(200, list(cars.filter { it.get("vin").asString.contains(car, ignoreCase = true) && car.isNotEmpty() }))
            }
            "inner_travel_specTech" -> call.respond(200, seed.getAsJsonArray("other_cars"))
            "inner_travel_permission" -> call.respond(200, seed.getAsJsonArray("permissions"))
            "inner_travel_allround" -> call.respond(200, list(cars.filter { car.isNotEmpty() &&
                it.get(if (q["search_by"] == "1") "sklad_num" else "vin").asString.contains(car, ignoreCase = true) }))
            "OtherRideCarList" -> call.respond(200, seed.getAsJsonArray("vendors"))
            "OtherRideCarModelList" -> call.respond(200, seed.getAsJsonObject("models").getAsJsonArray(car) ?: JsonArray())
            "Location_list" -> call.respond(200, seed.getAsJsonArray("zones"))
            "DeviceZennetix_Tech" -> call.respond(200, barriers.getAsJsonArray(q["zone_code"].orEmpty()) ?: JsonArray())
            "GetImageList" -> call.respond(200, list(carPhotos[car].orEmpty().map { JsonObject().apply { addProperty("url", it) } }))
            else -> return false
        }
        return true
    }

    /** The car through the barrier [code] of its zone: it stands in the barrier's zone_in, its travel confirmed. */
    private fun move(call: Call, user: JsonObject, vin: String, code: String) {
        val car = cars.firstOrNull { it.get("vin").asString == vin }
            ?: return call.respond(200, JsonObject().apply { addProperty("error", "Автомобиль не найден") })
        val barrier = barriers.entrySet().flatMap { it.value.asJsonArray }.map { it.asJsonObject }
            .firstOrNull { it.get("code").asString == code && it.get("zone_out").asString == car.get("zona").asString }
            ?: return call.respond(200, JsonObject().apply { addProperty("error", "Шлагбаум не ведёт из зоны автомобиля") })
        movements += JsonObject().apply {
            addProperty("vin", vin); addProperty("code", code); add("zone_out", car.get("zona")); add("zone_in", barrier.get("zone_in"))
            add("user", user.get("uid"))
        }
        car.add("zona", barrier.get("zone_in"))
        car.addProperty("confirm_travel", "1")
        car.addProperty("date_travel", stamp())
        call.respond(200, JsonObject().apply { addProperty("responce", "Проезд разрешён") })
    }

    /**
     * An act by act_id (type 0), or the employee's part of it (type 2): the sender's while it runs (keys_count, immo,
     * secrets and a note), after which the receiver's turn begins; then anyone but the sender accepts it with a note.
     */
    private fun act(call: Call, user: JsonObject) {
        val q = call.query
        val act = acts.firstOrNull { it.get("act_id").asString == q["act_id"] }
            ?: return call.respond(200, JsonObject().apply { addProperty("error", "Акт не найден") })
        if (q["type"] != "2") return call.respond(200, act)
        val name = user.getAsJsonObject("card").get("name").asString
        val side = when {
            name == act.get("manager_from").asString && act.get("manager_from_status").asInt == 1 -> "manager_from"
            name != act.get("manager_from").asString && act.get("manager_to_status").asInt == 1 && act.get("manager_from_status").asInt == 2 -> "manager_to"
            else -> return call.respond(200, JsonObject().apply { addProperty("error", "Акт уже подписан") })
        }
        if (side == "manager_from") {
            act.addProperty("keys_count", q["keys_count"].orEmpty())
            for (key in listOf("immo", "secrets")) act.addProperty(key, q[key]?.toIntOrNull() ?: 0)
            act.addProperty("manager_to_status", 1)
        } else {
            act.addProperty("act_status", 1)
            act.add("manager", act.get("manager_to"))
        }
        act.addProperty("${side}_status", 2)
        act.addProperty("${side}_status_date", stamp())
        act.addProperty("${side}_status_note", q["note"].orEmpty())
        call.respond(200, JsonObject().apply { addProperty("responce", if (side == "manager_from") "Акт сдан" else "Акт принят") })
    }

    /** A photo (the part "file": <act_id>.jpg for an act's, <vin>.jpg for a car's), kept under the car's VIN. */
    private fun photo(call: Call) {
        server.clients.byHash(call.query["id"])
            ?: return call.respond(200, JsonObject().apply { addProperty("error", "Требуется авторизация") })
        val part = Multipart.parse(call).firstOrNull { it.name == "file" && it.bytes.isNotEmpty() }
            ?: return call.respond(200, JsonObject().apply { addProperty("error", "Нет фотографии") })
        val id = part.filename.orEmpty().removeSuffix(".jpg")
        val vin = acts.firstOrNull { it.get("act_id").asString == id }?.get("vin")?.asString ?: id
        val name = "car-photo-${files.size + 1}.jpg"
        files[name] = part.bytes
        carPhotos.getOrPut(vin) { mutableListOf() } += name
        call.respond(200, JsonObject().apply { addProperty("responce", "Фото загружено") })
    }

    /** A request to move the car [vin] into the demo zone, at the date and time given, for the reason given. */
    private fun file(call: Call, user: JsonObject, vin: String) {
        val car = cars.firstOrNull { it.get("vin").asString == vin }
            ?: return call.respond(200, JsonObject().apply { addProperty("error", "Автомобиль не найден") })
        val reason = call.query["required_reason"].orEmpty()
        if (reason.isEmpty()) return call.respond(200, JsonObject().apply { addProperty("error", "Причина должна быть указана") })
        requests += JsonObject().apply {
            for (key in listOf("vin", "marka", "model", "gos_num", "parking_num", "sklad_num")) add(key, car.get(key))
            addProperty("request_id", "З-${300 + requests.size + 1}")
            add("manager_from", user.getAsJsonObject("card").get("name")); addProperty("manager_from_id", user.get("uid").asString)
            addProperty("manager_from_post", ""); addProperty("manager_from_status", "1"); addProperty("manager_from_note", call.query["note"].orEmpty())
            val now = stamp()
            addProperty("manager_from_status_date", now); addProperty("manager_from_icon", "")
            for (key in listOf("manager_to", "manager_to_id", "manager_to_post", "manager_to_note", "manager_to_icon")) addProperty(key, "")
            addProperty("manager_to_status", 0); addProperty("manager_to_status_date", now)
            add("zone_out", car.get("zona")); addProperty("zone_in", "Демозона")
            addProperty("required_reason", reason); addProperty("required_date", call.query["required_date"].orEmpty().substringBefore(' '))
            addProperty("required_time", call.query["required_time"].orEmpty().substringBeforeLast(':')); add("link_act_id", null)
        }
        call.respond(200, JsonObject().apply { addProperty("responce", "Заявка создана") })
    }

    /** A request's status as the list's filter numbers it: 3 done, 2 overdue (not done by its date and time), 1 in progress, 4 free. */
    private fun status(request: JsonObject): Int {
        val due = LocalDateTime.parse("${request.get("required_date").asString} ${request.get("required_time").asString}", DateTimeFormatter.ofPattern("dd.MM.yyyy HH:mm"))
        val taken = request.get("manager_to_status").asInt
        return if (taken == 2) 3 else if (due.isBefore(LocalDateTime.now())) 2 else if (taken == 1) 1 else 4
    }

    /** A seeded record whose dates at [keys] may be day offsets from today ("+1", "-2 09:15:00"), given those days' dates. */
    private fun dated(record: JsonObject, vararg keys: String) = record.apply {
        for (key in keys) {
            val value = get(key).asString
            val offset = value.substringBefore(' ')
            if (value.startsWith("+") || value.startsWith("-")) addProperty(key, LocalDate.now().plusDays(offset.toLong()).format(day) + value.removePrefix(offset))
        }
    }

    private fun stamp() = java.time.LocalDateTime.now().format(java.time.format.DateTimeFormatter.ofPattern("dd.MM.yyyy HH:mm:ss"))

    private fun records(kind: String) = seed.getAsJsonArray(kind).map { it.asJsonObject }

    /** A car whose VIN, plate or stock number holds the query (any case). */
    private fun matches(record: JsonObject, query: String) = query.isNotEmpty() &&
        listOf("vin", "gos_num", "sklad_num").any { record.get(it)?.takeUnless { v -> v.isJsonNull }?.asString.orEmpty().contains(query, ignoreCase = true) }

    /** A car as the demo zone's transit: where it stands, and what the employee may do with it. */
    private fun transit(car: JsonObject) = JsonObject().apply {
        for (key in listOf("vin", "marka", "model", "gos_num", "parking_num", "sklad_num", "zona")) add(key, car.get(key))
        for (key in listOf("travel_allow", "request_allow", "create_act_allow", "parking_num_allow")) addProperty(key, 1)
        add("link_act_id", null)
        add("link_request_id", null)
    }

    private fun list(records: List<JsonObject>) = JsonArray().apply { records.forEach(::add) }
}
