/*
 * Answers the garage, upload and booking requests from data held in memory, which starts from the
 * "garage" seed and changes as requests come in. handle routes each request by its path and
 * method. The v2 transport and upload paths need a Bearer token, while the old getData.php paths
 * find the client by its hash. A document photo is decoded by looking for a 17-character VIN in
 * its uploaded bytes read as text, and the decoding id it returns must then be posted to add. add
 * copies that VIN's registry entry into the client's garage. Seeded booking dates, given as day
 * offsets, become dd.MM.yyyy dates when the area is built.
 */
package stubs.server

import com.google.gson.JsonArray
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicInteger

/**
 * The garage (seed: stand-in/garage.json). Main API: api/v2/transport/... (the client's vehicles, adding one by its
 * VIN or a registration document photo, the owner's confirmation, photos, the archive) and api/v1/upload (photos,
 * kept and served back at /files/<name>); old API: main_type=Car (a vehicle's card with its mileage).
 * A VIN decodes when the registry holds it; a document photo decodes to the VIN written in the photo's bytes.
 * A vehicle's {id} in a path is its uid or its VIN.
 * Old API bookings (Test_drive_*, Test_new_*, Service_*): the brands and models to test-drive, the days,
 * times and managers of the service, and the client's upcoming visits, which booking, moving and
 * cancelling change. A slot holds one visit; dates are days from today ("+3") in the seed.
 */
class GarageArea(private val server: StandInServer) : Area {
    private val seed = server.seed("garage")
    private val vehicles = seed.getAsJsonArray("vehicles").map { it.asJsonObject }.toMutableList()
    private val registry = seed.getAsJsonArray("registry").map { it.asJsonObject }
    private val uids = AtomicInteger(300)

    /** Uploaded files by name: their bytes. */
    val files = ConcurrentHashMap<String, ByteArray>()

    /** Document photos decoded, by decoding id: the VIN read from them. */
    private val decoded = ConcurrentHashMap<String, String>()

    /** Owner confirmations asked for: {client, uid, front, back, mileage}. */
    val confirmations = mutableListOf<JsonObject>()

    override fun handle(call: Call): Boolean {
        val path = call.path.removePrefix("/")
        when {
            path.startsWith("api/v2/transport") -> transport(call, path.removePrefix("api/v2/transport").trim('/'))
            path == "api/v1/upload" && call.method == "POST" -> upload(call)
            path.startsWith("files/") && call.method == "GET" ->
                files[path.removePrefix("files/")]?.let { call.respondBytes(200, "image/jpeg", it) }
                    ?: call.error(404, "NotFound", "Файл не найден")
            path == "app_android/api/getData.php" && call.query["main_type"] == "Car" -> oldApiCar(call)
            path == "app_android/api/getData.php" && call.query["main_type"].orEmpty().let { it.startsWith("Test_") || it.startsWith("Service_") } ->
                bookings(call, call.query["main_type"]!!)
            else -> return false
        }
        return true
    }

    private fun client(call: Call): String? {
        val uid = server.tokens.verify(call.header("Authorization")?.removePrefix("Bearer "))
        if (uid == null) call.error(401, "Unauthorized", "Требуется авторизация")
        return uid
    }

    @Synchronized
    private fun vehicle(owner: String, id: String): JsonObject? =
        vehicles.firstOrNull { it.str("owner") == owner && (it.str("uid") == id || it.str("vin") == id) }

    private fun transport(call: Call, rest: String) {
        val owner = client(call) ?: return
        val parts = rest.split('/').filter { it.isNotEmpty() }
        when {
            call.method == "GET" && parts.isEmpty() -> call.data(garage(owner))
            call.method == "GET" && rest == "archive" -> call.data(JsonArray().apply {
                mine(owner).filter { it.get("archive").asBoolean }.forEach { add(archiveItem(it)) }
            })
            call.method == "POST" && rest == "decoding/vin" -> decodeVin(call, call.body.str("vin").orEmpty().uppercase())
            call.method == "POST" && rest == "decoding" -> decodeDocument(call)
            call.method == "POST" && rest == "add" -> {
                val vin = decoded[call.body.str("image")] ?: return call.error(400, "ValidationError", "#decoding# Документ не распознан")
                add(call, owner, vin, call.body.get("mileage")?.asInt ?: 0)
            }
            call.method == "POST" && parts.size == 3 && parts[1] == "add" && parts[2] == "vin" ->
                add(call, owner, parts[0].uppercase(), call.body.get("mileage")?.asInt ?: 0)
            call.method == "POST" && rest == "double" -> confirmOwner(call, owner)
            parts.size == 2 && parts[0] == "archive" -> {
                val vehicle = vehicle(owner, parts[1]) ?: return call.error(404, "NotFound", "Транспорт не найден")
                // POST takes the vehicle out of the archive, DELETE puts it there.
                synchronized(this) { vehicle.addProperty("archive", call.method == "DELETE") }
                call.data(JsonPrimitive(if (call.method == "DELETE") "Транспорт перемещён в архив" else "Транспорт восстановлен"))
            }
            call.method == "PATCH" && parts.size == 3 && parts[1] == "image" && parts[2] == "eq" -> {
                val vehicle = vehicle(owner, parts[0]) ?: return call.error(404, "NotFound", "Транспорт не найден")
                val images = call.body.getAsJsonArray("images") ?: JsonArray()
                if (images.size() > 30) return call.error(400, "ValidationError", "Можно загрузить не больше 30 фотографий")
                synchronized(this) { vehicle.add("img", images) }
                call.data(listItem(vehicle))
            }
            call.method == "GET" && parts.size == 1 ->
                vehicle(owner, parts[0])?.let { call.data(info(it)) } ?: call.error(404, "NotFound", "Транспорт не найден")
            call.method == "GET" && parts.size == 2 && parts[1] == "full" ->
                vehicle(owner, parts[0])?.let { call.data(fullInfo(it)) } ?: call.error(404, "NotFound", "Транспорт не найден")
            else -> call.error(404, "NotFound", "Not found")
        }
    }

    @Synchronized
    private fun mine(owner: String) = vehicles.filter { it.str("owner") == owner }

    private fun garage(owner: String) = JsonObject().apply {
        val active = mine(owner).filter { !it.get("archive").asBoolean }
        add("cars", JsonArray().apply { active.filter { it.str("type") != "moto" }.forEach { add(listItem(it)) } })
        add("moto", JsonArray().apply { active.filter { it.str("type") == "moto" }.forEach { add(listItem(it)) } })
    }

    private fun listItem(v: JsonObject) = JsonObject().apply {
        copy(v, this, "uid", "vin", "brand", "model", "car_number", "img")
        addProperty("slug", seed.getAsJsonObject("brands").get(v.str("brand"))?.asString)
        add("brand_img", JsonNull.INSTANCE)
    }

    private fun archiveItem(v: JsonObject) = JsonObject().apply {
        copy(v, this, "uid", "vin", "car_number")
        // The archive names the type as its list heads it (the app checks a car's plate by "Автомобиль").
        addProperty("type", if (v.str("type") == "moto") "Мототехника" else "Автомобиль")
        addProperty("model", "${v.str("brand")} ${v.str("model")}")
        add("icon", JsonNull.INSTANCE)
    }

    private fun info(v: JsonObject) = JsonObject().apply {
        copy(v, this, "uid", "brand", "model", "year", "transmission", "drive", "engine_volume", "fuel", "color", "car_number")
        add("img", photos(v))
    }

    /** The vehicle's photos, seeded ones ("/images/<name>") at this stand-in's address. */
    private fun photos(v: JsonObject) = JsonArray().apply { v.getAsJsonArray("img")?.forEach { add(server.served(it.asString)) } }

    private fun fullInfo(v: JsonObject) = JsonObject().apply {
        copy(v, this, "type", "regulations", "recommendations", "parking", "through_barrier_number", "archive")
        add("img", photos(v))
        add("brand", JsonObject().apply {
            add("img", JsonNull.INSTANCE)
            copy(v, this, "brand", "model")
            add("number", v.get("car_number"))
        })
        add("info", JsonObject().apply { copy(v, this, "mileage", "vin", "year", "warranty") })
    }

    private fun decodeVin(call: Call, vin: String) {
        val found = registry.firstOrNull { it.str("vin") == vin } ?: synchronized(this) { vehicles.firstOrNull { it.str("vin") == vin } }
            ?: return call.error(400, "ValidationError", "#decoding# Не найдены данные по VIN $vin")
        call.data(decoding(found))
    }

    /** POST api/v2/transport/decoding {image}: the uploaded photo's VIN, when one is written in it. */
    private fun decodeDocument(call: Call) {
        val name = call.body.str("image").orEmpty().substringAfterLast("/files/")
        val text = files[name]?.toString(Charsets.ISO_8859_1).orEmpty()
        val vin = VIN.find(text)?.value ?: return call.error(400, "ValidationError", "#decoding# Фотография не распознана")
        val found = registry.firstOrNull { it.str("vin") == vin }
            ?: return call.error(400, "ValidationError", "#decoding# Не найдены данные по VIN $vin")
        val id = "d-" + uids.incrementAndGet()
        decoded[id] = vin
        call.data(decoding(found).apply { addProperty("id", id) })
    }

    private fun decoding(v: JsonObject) = JsonObject().apply {
        copy(v, this, "type", "vin", "brand", "model", "year", "transmission", "drive", "engine_volume", "engine_power", "fuel", "wheel", "color", "car_number")
        add("id", JsonNull.INSTANCE)
    }

    /** Adds a decoded vehicle to the client's garage, unless a garage already holds it. */
    @Synchronized
    private fun add(call: Call, owner: String, vin: String, mileage: Int) {
        val data = registry.firstOrNull { it.str("vin") == vin } ?: return call.error(400, "ValidationError", "#decoding# Не найдены данные по VIN $vin")
        val holder = vehicles.firstOrNull { it.str("vin") == vin && !it.get("archive").asBoolean }
        if (holder != null && holder.str("owner") == owner) return call.error(400, "ValidationError", "Этот транспорт уже есть в вашем гараже")
        if (holder != null) return call.error(400, "DoubleError", "Транспорт уже добавлен другим владельцем (дубль)")
        val vehicle = data.deepCopy().apply {
            addProperty("owner", owner)
            addProperty("uid", "v-" + uids.incrementAndGet())
            addProperty("mileage", mileage.toString())
            addProperty("archive", false)
            addProperty("through_barrier_number", false)
            add("img", JsonArray())
            listOf("warranty", "regulations", "recommendations", "parking").forEach { add(it, JsonNull.INSTANCE) }
        }
        vehicles += vehicle
        call.data(JsonObject().apply { add("uid", vehicle.get("uid")) })
    }

    /** POST api/v2/transport/double {uid, front, back, mileage}: both sides of the document are needed. */
    private fun confirmOwner(call: Call, owner: String) {
        val front = call.body.str("front")
        val back = call.body.str("back")
        if (front.isNullOrBlank() || back.isNullOrBlank()) return call.error(400, "ValidationError", "Загрузите обе стороны СТС")
        synchronized(this) {
            confirmations += JsonObject().apply {
                addProperty("client", owner)
                add("uid", call.body.get("uid"))
                addProperty("front", front)
                addProperty("back", back)
                add("mileage", call.body.get("mileage"))
            }
        }
        call.data(JsonPrimitive("Заявка на подтверждение владельца отправлена. Мы свяжемся с вами после проверки."))
    }

    /** POST api/v1/upload (multipart: image, and the section it is for): the URL the file is served at. */
    private fun upload(call: Call) {
        client(call) ?: return
        val image = Multipart.parse(call).firstOrNull { it.name == "image" && it.bytes.isNotEmpty() }
            ?: return call.error(400, "ValidationError", "Нет изображения")
        val name = "f-${uids.incrementAndGet()}.jpg"
        files[name] = image.bytes
        call.data(JsonObject().apply {
            addProperty("status", true)
            addProperty("url", "${server.url}/files/$name")
        })
    }

    /** GET getData.php?main_type=Car&vin=: the client's vehicle in the old API's card shape (mileage as "Probeg"). */
    private fun oldApiCar(call: Call) {
        val client = server.clients.byHash(call.query["id"])
            ?: return call.respond(200, JsonObject().apply { addProperty("error", "Требуется авторизация") })
        val v = vehicle(client.str("uid")!!, call.query["vin"].orEmpty())
            ?: return call.respond(200, JsonObject().apply { addProperty("error", "Транспорт не найден") })
        call.respond(200, JsonObject().apply {
            addProperty("vin", v.str("vin"))
            addProperty("reg", v.str("car_number").orEmpty())
            addProperty("Probeg", v.str("mileage").orEmpty())
            addProperty("Model", v.str("model"))
            addProperty("God", v.str("year").orEmpty())
            addProperty("Marka", v.str("brand"))
            addProperty("icon", "")
            addProperty("archive", if (v.get("archive").asBoolean) "1" else "0")
        })
    }

    private val bookingNumbers = AtomicInteger(800)

    /** The client's upcoming test drives and service visits: {owner, kind, numb, ..., date (dd.MM.yyyy), time}. */
    val bookings = seed.getAsJsonArray("bookings").map { b ->
        b.asJsonObject.deepCopy().apply { addProperty("date", day(get("date").asString.removePrefix("+").toInt())) }
    }.toMutableList()

    private fun day(offset: Int): String = java.time.LocalDate.now().plusDays(offset.toLong())
        .format(java.time.format.DateTimeFormatter.ofPattern("dd.MM.yyyy"))

    private fun bookings(call: Call, mainType: String) {
        val client = server.clients.byHash(call.query["id"])
            ?: return call.respond(200, JsonObject().apply { addProperty("error", "Требуется авторизация") })
        val owner = client.str("uid")!!
        val q = call.query
        val testDrive = seed.getAsJsonObject("testDrive")
        val service = seed.getAsJsonObject("service")
        when (mainType) {
            "Test_drive_marka" -> call.respond(200, JsonArray().apply {
                testDrive.getAsJsonObject("brands").keySet().forEach { add(JsonObject().apply { addProperty("marka", it) }) }
            })
            "Test_drive_model" -> call.respond(200, testDrive.getAsJsonObject("brands").get(q["marka"].orEmpty().uppercase()) ?: JsonArray())
            "Test_drive_next" -> call.respond(200, JsonArray().apply { upcoming(owner, "testdrive").forEach { add(nextOrder(it)) } })
            "Service_next" -> call.respond(200, JsonArray().apply { upcoming(owner, "service").forEach { add(nextOrder(it)) } })
            "Test_drive_next_detail" -> booking(owner, q["doc"], "testdrive")?.let { b ->
                call.respond(200, JsonObject().apply {
                    addProperty("numb", b.str("numb")); addProperty("vin", b.str("vin")); addProperty("manager", "")
                    addProperty("marka", b.str("marka")); addProperty("model", b.str("model"))
                    add("brand_coordinates", testDrive.getAsJsonObject("points").get(b.str("marka")))
                    add("manager_info", testDrive.get("manager"))
                    addProperty("date_time", "${b.str("date")} ${b.str("time")}:00")
                })
            } ?: call.respond(200, JsonObject().apply { addProperty("error", "Запись не найдена") })
            "Service_next_detail" -> booking(owner, q["doc"], "service")?.let { b ->
                val car = car(b)
                val manager = master(b)
                call.respond(200, JsonObject().apply {
                    addProperty("numb", b.str("numb")); addProperty("marka", car?.str("brand")); addProperty("note", b.str("note"))
                    addProperty("date_time", "${b.str("date")} ${b.str("time")}:00"); addProperty("type", b.get("type").asInt)
                    add("auto", JsonObject().apply {
                        addProperty("model_zn", carTitle(b))
                        addProperty("vin", b.str("vin")); addProperty("gn_zn", car?.str("car_number"))
                    })
                    add("manager_info", manager?.let { m ->
                        JsonObject().apply {
                            addProperty("name", m.str("firstName")); addProperty("family", m.str("lastName"))
                            addProperty("post", m.str("position")); add("icon", JsonNull.INSTANCE); addProperty("rating", 4.9)
                        }
                    } ?: JsonNull.INSTANCE)
                    add("brand_coordinates", service.get("point"))
                })
            } ?: call.respond(200, JsonObject().apply { addProperty("error", "Запись не найдена") })
            "Service_new_date" -> call.respond(200, JsonArray().apply {
                (1..service.get("days").asInt).map(::day).filter { d -> freeTimes(d, q["manager"]).isNotEmpty() }
                    .forEach { add(JsonObject().apply { addProperty("date", it) }) }
            })
            "Service_new_time" -> call.respond(200, JsonArray().apply {
                val free = freeTimes(q["date"].orEmpty(), q["manager"])
                service.getAsJsonArray("times").forEach { t ->
                    add(JsonObject().apply { addProperty("time", t.asString); addProperty("is_free", t.asString in free) })
                }
            })
            "Service_new_manager" -> call.respond(200, JsonArray().apply {
                service.getAsJsonArray("managers").map { it.asJsonObject }
                    .filter { m -> taken(q["date"].orEmpty(), q["time"].orEmpty(), m.str("id")) == null }.forEach { add(it) }
            })
            "Service_new", "Test_drive_new" -> book(call, owner, mainType == "Service_new")
            "Service_new_edit", "Test_new_edit" -> move(call, owner, mainType == "Service_new_edit")
            "Service_new_delete", "Test_new_delete" -> synchronized(this) {
                val b = booking(owner, q["doc"], if (mainType == "Service_new_delete") "service" else "testdrive")
                    ?: return call.respond(200, JsonObject().apply { addProperty("error", "Запись не найдена") })
                bookings.remove(b)
                call.respond(200, JsonObject().apply { addProperty("responce", "Запись отменена") })
            }
            else -> call.respond(200, JsonObject().apply { addProperty("error", "Неизвестный запрос") })
        }
    }

    @Synchronized
    private fun upcoming(owner: String, kind: String) = bookings.filter { it.str("owner") == owner && it.str("kind") == kind }

    @Synchronized
    private fun booking(owner: String, numb: String?, kind: String) =
        bookings.firstOrNull { it.str("owner") == owner && it.str("kind") == kind && it.str("numb") == numb }

    /** The visit that holds the service slot (with the manager, when one is named). */
    @Synchronized
    private fun taken(date: String, time: String, manager: String?) = bookings.firstOrNull {
        it.str("kind") == "service" && it.str("date") == date && it.str("time") == time.take(5) &&
            (manager.isNullOrEmpty() || it.str("manager") == manager)
    }

    private fun freeTimes(date: String, manager: String?) =
        seed.getAsJsonObject("service").getAsJsonArray("times").map { it.asString }.filter { taken(date, it, manager) == null }

    /** The client's car of a visit, by its VIN. */
    @Synchronized
    private fun car(b: JsonObject) = vehicles.firstOrNull { it.str("vin") == b.str("vin") }

    /** The car's brand and model, or the VIN when the garage has no such car. */
    private fun carTitle(b: JsonObject) = car(b)?.let { "${it.str("brand")} ${it.str("model")}" } ?: b.str("vin")

    /** The service's master of a visit, by the id it was booked with. */
    private fun master(b: JsonObject) =
        seed.getAsJsonObject("service").getAsJsonArray("managers").map { it.asJsonObject }.firstOrNull { it.str("id") == b.str("manager") }

    /** A row of the next visits: a test drive's brand and model; a service visit's car and master, as its detail names them. */
    private fun nextOrder(b: JsonObject) = JsonObject().apply {
        addProperty("numb", b.str("numb")); addProperty("vin", b.str("vin")); add("gn", JsonNull.INSTANCE)
        addProperty("marka", b.str("marka") ?: car(b)?.str("brand")); addProperty("model", b.str("model") ?: carTitle(b))
        addProperty("note", b.str("note")); addProperty("date", b.str("date")); addProperty("time", b.str("time"))
        addProperty("manager", master(b)?.let { "${it.str("lastName")} ${it.str("firstName")}" } ?: b.str("manager").orEmpty())
        addProperty("type", b.get("type")?.asInt ?: 0)
    }

    /** Service_new / Test_drive_new: a free slot ahead becomes the client's visit. Dates come as yyyy-MM-dd. */
    @Synchronized
    private fun book(call: Call, owner: String, isService: Boolean) {
        val q = call.query
        val date = isoDate(q["date"]) ?: return call.respond(200, JsonObject().apply { addProperty("error", "Не выбрана дата") })
        val time = q["time"].orEmpty().take(5)
        if (isService && taken(date, time, q["manager"]) != null) return call.respond(200, JsonObject().apply { addProperty("error", "Время уже занято") })
        val numb = (if (isService) "SR-" else "TD-") + bookingNumbers.incrementAndGet()
        bookings += JsonObject().apply {
            addProperty("owner", owner); addProperty("kind", if (isService) "service" else "testdrive"); addProperty("numb", numb)
            addProperty("date", date); addProperty("time", time); addProperty("note", q["note"].orEmpty())
            if (isService) {
                addProperty("type", q["type"]?.toIntOrNull() ?: 1); addProperty("vin", q["car"]); addProperty("manager", q["manager"].orEmpty())
            } else {
                addProperty("marka", q["marka"]?.uppercase()); addProperty("model", q["model"]); addProperty("vin", q["car"])
            }
        }
        call.respond(200, JsonObject().apply {
            addProperty("doc_num", numb); addProperty("date_zapis", date.split('.').reversed().joinToString("-")); addProperty("responce", "Вы записаны на $date $time")
        })
    }

    /** Service_new_edit / Test_new_edit: the visit moves to another free slot. */
    @Synchronized
    private fun move(call: Call, owner: String, isService: Boolean) {
        val q = call.query
        val b = booking(owner, q["doc"], if (isService) "service" else "testdrive")
            ?: return call.respond(200, JsonObject().apply { addProperty("error", "Запись не найдена") })
        val date = isoDate(q["date"]) ?: return call.respond(200, JsonObject().apply { addProperty("error", "Не выбрана дата") })
        val time = q["time"].orEmpty().take(5)
        if (isService && taken(date, time, q["manager"])?.let { it !== b } == true) return call.respond(200, JsonObject().apply { addProperty("error", "Время уже занято") })
        b.addProperty("date", date); b.addProperty("time", time)
        q["note"]?.takeIf { it.isNotEmpty() }?.let { b.addProperty("note", it) }
        q["manager"]?.takeIf { it.isNotEmpty() }?.let { b.addProperty("manager", it) }
        call.respond(200, JsonObject().apply {
            addProperty("doc_num", b.str("numb")); addProperty("date_zapis", date.split('.').reversed().joinToString("-")); addProperty("responce", "Запись перенесена на $date $time")
        })
    }

    /** "2025-03-14" (or already "14.03.2025") as the seed's dd.MM.yyyy; null when it is not a date. */
    private fun isoDate(text: String?): String? {
        val t = text?.trim().orEmpty()
        Regex("(\\d{4})-(\\d{2})-(\\d{2})").matchEntire(t)?.let { return "${it.groupValues[3]}.${it.groupValues[2]}.${it.groupValues[1]}" }
        return t.takeIf { Regex("\\d{2}\\.\\d{2}\\.\\d{4}").matches(it) }
    }

    private companion object {
        val VIN = Regex("[A-HJ-NPR-Z0-9]{17}")

        fun JsonObject.str(key: String): String? = get(key)?.takeIf { !it.isJsonNull }?.asString

        fun copy(from: JsonObject, to: JsonObject, vararg keys: String) = keys.forEach { to.add(it, from.get(it) ?: JsonNull.INSTANCE) }
    }
}

/** The parts of a multipart/form-data request body, with the file name a file part is sent under. */
class Multipart(val name: String, val bytes: ByteArray, val filename: String? = null) {
    companion object {
        fun parse(call: Call): List<Multipart> {
            val boundary = call.header("Content-Type")?.substringAfter("boundary=", "")?.trim('"')
            if (boundary.isNullOrEmpty()) return emptyList()
            val body = call.bytes.toString(Charsets.ISO_8859_1)
            return body.split("--$boundary").mapNotNull { part ->
                val headerEnd = part.indexOf("\r\n\r\n").takeIf { it >= 0 } ?: return@mapNotNull null
                val name = Regex("name=\"([^\"]*)\"").find(part.substring(0, headerEnd))?.groupValues?.get(1) ?: return@mapNotNull null
                val filename = Regex("filename=\"([^\"]*)\"").find(part.substring(0, headerEnd))?.groupValues?.get(1)
                Multipart(name, part.substring(headerEnd + 4).removeSuffix("\r\n").toByteArray(Charsets.ISO_8859_1),
                    filename?.toByteArray(Charsets.ISO_8859_1)?.toString(Charsets.UTF_8))
            }
        }
    }
}
