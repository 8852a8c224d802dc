package stubs.server

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicInteger

/**
 * Bonuses, payments, news, surveys, feedback and insurance (seed: stand-in/content.json).
 * Main API: api/v2/payments/available, init and {orderNumber}/status. An order stays unpaid (status 2) unless a
 * test's own call to [markPaid] pays it (status 3).
 * Old API (app_android/, id = the client's hash): getData.php main_types Bonuses, Bonuses_info, CallBack,
 * Message_new, Service_history (the work orders: to pay, past), Service_history_detail and GetImageList (a past one's
 * rows and photos), NPS_new, Insurance_Type, BonusSearchAgent, BonusSummAgent (transfers kept in [transfers]); api/doc_pay_insert.php and doc_pay_total.php (a paid document leaves
 * the list to pay and its sum leaves the bonuses); api/instruction_menu.php; local/news*.php, local/docs*.php.
 * Site API: api/v1/articles/{topic}[/{id}] and request-promotion. Main API: api/v1/menu/{id} (the feedback
 * categories) and api/v1/service/errors (feedback, kept in [notes]).
 */
class ContentArea(private val server: StandInServer) : Area {
    private val seed = server.seed("content")
    private val orderNumbers = AtomicInteger(seed.get("firstOrderNumber").asInt)

    /** Payment orders by number: {orderNumber, client, acquiring, sum, email, paid}. */
    val orders = ConcurrentHashMap<String, JsonObject>()

    /** For tests only: the bank reports the order paid. */
    fun markPaid(orderNumber: String) {
        orders.getValue(orderNumber).addProperty("paid", true)
    }

    override fun handle(call: Call): Boolean {
        val path = call.path.removePrefix("/")
        when {
            path.startsWith("api/v2/payments/") -> payments(call, path.removePrefix("api/v2/payments/"))
            path.startsWith("api/v1/articles/") -> articles(call, path.removePrefix("api/v1/articles/"))
            path.startsWith("api/v1/menu/") && call.method == "GET" -> client(call)?.let {
                seed.getAsJsonObject("menus").get(path.removePrefix("api/v1/menu/"))?.let(call::data) ?: call.error(404, "NotFound", "Меню не найдено")
            }
            path == "api/v1/service/errors" && call.method == "POST" -> client(call)?.let { feedback(call, it) }
            path.startsWith("app_android/") -> return oldApi(call, path.removePrefix("app_android/"))
            else -> return false
        }
        return true
    }

    private fun pastOrder(uid: String, doc: String?) =
        seed.getAsJsonObject("serviceHistory").getAsJsonArray(uid)?.any { it.asJsonObject.get("idzn").asString == doc } == true

    /** What clients sent: notes (call-backs and feedback), survey answers, offer requests, documents paid. */
    val notes = java.util.Collections.synchronizedList(mutableListOf<JsonObject>())
    val surveyAnswers = java.util.Collections.synchronizedList(mutableListOf<JsonObject>())
    val offerRequests = java.util.Collections.synchronizedList(mutableListOf<JsonObject>())
    private val paidDocuments = ConcurrentHashMap<String, MutableSet<String>>()

    /** The old API answers 200 with the data, or {"error": text}. Returns false for calls other areas serve. */
    private fun oldApi(call: Call, path: String): Boolean {
        val client = server.clients.byHash(call.query["id"])
        val error = JsonObject().apply { addProperty("error", "Требуется авторизация") }
        if (client == null) {
            if (path == "api/getData.php" && call.query["main_type"] !in OLD_MAIN_TYPES) return false
            call.respond(200, error)
            return true
        }
        val uid = client.get("uid").asString
        val answer: com.google.gson.JsonElement = when (path) {
            "api/getData.php" -> when (call.query["main_type"]) {
                "Bonuses" -> {
                    // type 0: incoming operations only (summ_type 1 is a write-off), else all; num is the offset, 10 a page.
                    val all = seed.getAsJsonObject("bonusHistory").getAsJsonArray(uid)?.map { it.asJsonObject }.orEmpty()
                    val chosen = if (call.query["type"] == "0") all.filter { it.get("summ_type").asInt != 1 } else all
                    JsonArray().apply { chosen.drop(call.query["num"]?.toIntOrNull() ?: 0).take(10).forEach(::add) }
                }
                "Bonuses_info" -> seed.getAsJsonObject("bonusHistory").getAsJsonArray(uid)?.map { it.asJsonObject }
                    ?.firstOrNull { it.get("pay_id").asString == call.query["pay_id"] } ?: JsonObject().apply { addProperty("error", "Операция не найдена") }
                // type 0: the call-back topics; type 1: a request on the topic in note, kept in [notes].
                "CallBack" -> if (call.query["type"] != "1") seed.getAsJsonArray("callBackTypes") else {
                    val topic = call.query["note"].orEmpty()
                    if (seed.getAsJsonArray("callBackTypes").none { it.asJsonObject.get("type").asString == topic }) JsonObject().apply { addProperty("error", "Неизвестная тема") }
                    else {
                        notes += JsonObject().apply { addProperty("client", uid); addProperty("type", "CallBack"); addProperty("note", topic) }
                        JsonObject().apply { addProperty("responce", "Заявка принята, мы вам перезвоним") }
                    }
                }
                "Message_new" -> {
                    val note = call.query["note"].orEmpty()
                    if (note.isBlank()) JsonObject().apply { addProperty("error", "Введите сообщение") }
                    else {
                        notes += JsonObject().apply { addProperty("client", uid); addProperty("type", call.query["type"]); addProperty("note", note); addProperty("manager", call.query["manager"]) }
                        JsonObject().apply { addProperty("responce", "Ваше сообщение отправлено") }
                    }
                }
                // type 1: the documents to pay (a paid one leaves them); another type: the past work orders, only a car's (its
                // VIN) with car, a page of 10 from num; with doc: that work order, to pay or past.
                "Service_history" -> JsonArray().apply {
                    val paid = paidDocuments[uid].orEmpty()
                    val toPay = seed.getAsJsonObject("documentsToPay").getAsJsonArray(uid)?.map { it.asJsonObject }.orEmpty().filter { it.get("idzn").asString !in paid }
                    val past = seed.getAsJsonObject("serviceHistory").getAsJsonArray(uid)?.map { it.asJsonObject }.orEmpty()
                    val car = call.query["car"].orEmpty()
                    when {
                        call.query["doc"] != null -> (toPay + past).filter { it.get("idzn").asString == call.query["doc"] }
                        call.query["type"] == "1" -> toPay
                        else -> past.filter { car.isEmpty() || it.get("vin").asString == car }.drop(call.query["num"]?.toIntOrNull() ?: 0).take(10)
                    }.forEach(::add)
                }
                // A past work order's parts, services and recommendations (types 1, 2, 3) and its photos, by its number (doc).
                "Service_history_detail" -> seed.getAsJsonObject("serviceHistoryDetail").get(call.query["doc"].orEmpty())
                    ?.takeIf { pastOrder(uid, call.query["doc"]) } ?: JsonObject().apply { addProperty("error", "Документ не найден") }
                "GetImageList" -> if (!pastOrder(uid, call.query["doc"])) return false else JsonArray().apply {
                    seed.getAsJsonObject("serviceHistoryPhotos").getAsJsonArray(call.query["doc"])?.forEach(::add)
                }
                "NPS_new" -> survey(call, uid)
                "Insurance_Type" -> seed.getAsJsonArray("insuranceTypes")
                "BonusSearchAgent" -> server.clients.byPhone(call.query["sphone"].orEmpty())
                    ?.takeIf { call.query["sphone"].orEmpty().filter(Char::isDigit).length == 10 }
                    ?.let { JsonObject().apply { add("ID", it.get("uid")); add("Name", it.get("name")) } }
                    ?: JsonObject().apply { addProperty("error", "Ошибка формата данных") }
                "BonusSummAgent" -> transferBonuses(call, client)
                else -> return false
            }
            "api/doc_pay_insert.php", "api/doc_pay_total.php" -> payDocument(call, client)
            "api/instruction_menu.php" -> seed.getAsJsonArray("instructions")
            "local/news.php" -> seed.getAsJsonArray("localNews")
            "local/news_detail.php" -> seed.getAsJsonArray("localNews").map { it.asJsonObject }
                .firstOrNull { it.get("id").asString == call.query["news"] } ?: JsonObject().apply { addProperty("error", "Новость не найдена") }
            "local/docs.php" -> seed.getAsJsonArray("documents")
            "local/docs_detail.php", "local/docs_history.php", "local/docs_attach.php" -> {
                val key = mapOf("local/docs_detail.php" to "documentDetails", "local/docs_history.php" to "documentHistory",
                    "local/docs_attach.php" to "documentAttachments").getValue(path)
                seed.getAsJsonObject(key).get(call.query["idd"].orEmpty()) ?: JsonObject().apply { addProperty("error", "Документ не найден") }
            }
            else -> return false
        }
        call.respond(200, answer)
        return true
    }

    /** Pays a document from the client's active bonuses (doc_summ / ssumm whole units, kept in kopecks). */
    private fun payDocument(call: Call, client: JsonObject): JsonObject {
        val number = call.query["doc_numb"] ?: call.query["snumb"]
        val sum = (call.query["doc_summ"] ?: call.query["ssumm"])?.toIntOrNull()
        val bonus = client.getAsJsonObject("bonus")
        val active = bonus.get("bonus_active").asString.toBigDecimal()
        return when {
            number.isNullOrBlank() || sum == null || sum < 0 -> JsonObject().apply { addProperty("error", "Неверный документ") }
            sum.toBigDecimal() > active -> JsonObject().apply { addProperty("error", "Недостаточно бонусов") }
            else -> {
                bonus.addProperty("bonus_active", (active - sum.toBigDecimal()).toPlainString())
                paidDocuments.getOrPut(client.get("uid").asString) { ConcurrentHashMap.newKeySet() } += number
                if (call.query["doc_type"] == "2") server.areas.filterIsInstance<ParkingArea>().single().markPaid(client.get("hash").asString, number)
                JsonObject().apply { addProperty("responce", "Документ оплачен") }
            }
        }
    }

    /** Bonus transfers kept: {from, to, sum}. */
    val transfers = java.util.Collections.synchronizedList(mutableListOf<JsonObject>())

    /** BonusSummAgent: ssumm whole bonuses go from the sender's active bonuses and daily limit to the recipient (sagent, a uid). */
    private fun transferBonuses(call: Call, client: JsonObject): JsonObject = synchronized(transfers) {
        val to = server.clients.byUid(call.query["sagent"].orEmpty())
        val sum = call.query["ssumm"]?.toIntOrNull()
        val bonus = client.getAsJsonObject("bonus")
        val limit = client.getAsJsonObject("bonusLimit")
        val active = bonus.get("bonus_active").asString.toBigDecimal()
        when {
            to == null || to === client -> JsonObject().apply { addProperty("error", "Получатель не найден") }
            sum == null || sum <= 0 -> JsonObject().apply { addProperty("error", "Неверная сумма") }
            sum.toBigDecimal() > active -> JsonObject().apply { addProperty("error", "Недостаточно бонусов") }
            sum > limit.get("limit").asInt -> JsonObject().apply { addProperty("error", "Превышен лимит переводов") }
            else -> {
                bonus.addProperty("bonus_active", (active - sum.toBigDecimal()).toPlainString())
                limit.addProperty("limit", limit.get("limit").asInt - sum)
                val toBonus = to.getAsJsonObject("bonus")
                toBonus.addProperty("bonus_active", (toBonus.get("bonus_active").asString.toBigDecimal() + sum.toBigDecimal()).toPlainString())
                transfers += JsonObject().apply { add("from", client.get("uid")); add("to", to.get("uid")); addProperty("sum", sum) }
                JsonObject().apply { addProperty("responce", "Бонусы переведены") }
            }
        }
    }

    /** NPS_new: type 1 gives the survey of a push (push_id), type 2 records the answers posted. */
    private fun survey(call: Call, uid: String): JsonObject {
        val survey = seed.getAsJsonObject("surveys").getAsJsonObject(call.query["push_id"].orEmpty())
            ?: return JsonObject().apply { addProperty("error", "Опрос не найден") }
        if (call.query["type"] != "2") return JsonObject().apply { addProperty("responce", survey.toString()) }
        surveyAnswers += JsonObject().apply { addProperty("client", uid); addProperty("push_id", call.query["push_id"]); add("answers", call.body) }
        return JsonObject().apply { addProperty("responce", survey.get("reward")?.asString ?: "Спасибо за ответы!") }
    }

    /** An error report or feedback {theme, message, urls}: an empty message is refused. */
    private fun feedback(call: Call, client: JsonObject) {
        if (call.body.get("message")?.asString.isNullOrBlank()) return call.error(400, "ValidationError", "Опишите проблему")
        notes += call.body.deepCopy().apply { addProperty("client", client.get("uid").asString) }
        call.data(com.google.gson.JsonPrimitive("Сообщение отправлено"))
    }

    /** The site API: a page of a topic's articles (offset, limit, section), one article, or an offer request. */
    private fun articles(call: Call, action: String) {
        if (call.method == "POST" && action == "request-promotion") {
            offerRequests += call.body
            return call.respond(200, JsonObject().apply { addProperty("status", true) })
        }
        val parts = action.split('/')
        val articles = seed.getAsJsonObject("articles").getAsJsonArray(parts[0])?.map { it.asJsonObject }
            ?: return call.respond(404, JsonObject().apply { addProperty("error", "Not found") })
        if (parts.size > 1) {
            val article = articles.firstOrNull { it.get("id").asString == parts[1] }
                ?: return call.respond(404, JsonObject().apply { addProperty("error", "Статья не найдена") })
            return call.respond(200, article)
        }
        val section = call.query["section"]?.takeIf { it != "articles" }
        val chosen = articles.filter { section == null || it.get("section")?.asString == section }
        val offset = call.query["offset"]?.toIntOrNull() ?: 0
        val limit = call.query["limit"]?.toIntOrNull() ?: chosen.size
        call.respond(200, JsonArray().apply { chosen.drop(offset).take(limit).forEach(::add) })
    }

    private companion object {
        val OLD_MAIN_TYPES = setOf("Bonuses", "Bonuses_info", "CallBack", "Message_new", "Service_history", "Service_history_detail", "NPS_new", "Insurance_Type", "BonusSearchAgent", "BonusSummAgent")
    }

    /** The client the main API's bearer belongs to; answers 401 and gives null without one. */
    private fun client(call: Call): JsonObject? {
        val client = server.tokens.verify(call.header("Authorization")?.removePrefix("Bearer "))?.let { server.clients.byUid(it) }
        if (client == null) call.error(401, "Unauthorized", "Требуется авторизация")
        return client
    }

    private fun payments(call: Call, action: String) {
        val client = client(call) ?: return
        when {
            call.method == "GET" && action == "available" -> call.data(seed.getAsJsonArray("paymentMethods"))
            call.method == "POST" && action == "init" -> initPayment(call, client)
            call.method == "GET" && action.endsWith("/status") -> {
                val order = orders[action.removeSuffix("/status")]
                    ?.takeIf { it.get("client").asString == client.get("uid").asString }
                    ?: return call.error(404, "NotFound", "Заказ не найден")
                call.data(JsonObject().apply {
                    if (order.get("paid").asBoolean) {
                        addProperty("status", 3)
                        addProperty("message", "Оплата прошла успешно")
                    } else {
                        addProperty("status", 2)
                        addProperty("message", "Оплата не поступила")
                    }
                })
            }
            else -> call.error(404, "NotFound", "Not found")
        }
    }

    /** POST api/v2/payments/init {acquiring, sum (hundredths), email, successUrl}: a new unpaid order. */
    private fun initPayment(call: Call, client: JsonObject) {
        val method = seed.getAsJsonArray("paymentMethods").map { it.asJsonObject }
            .firstOrNull { it.get("uid").asString == call.body.get("acquiring")?.asString }
            ?: return call.error(400, "ValidationError", "Способ оплаты недоступен")
        val sum = call.body.get("sum")?.asInt ?: 0
        if (sum <= 0) return call.error(400, "ValidationError", "Неверная сумма")
        val number = orderNumbers.getAndIncrement().toString()
        orders[number] = JsonObject().apply {
            addProperty("orderNumber", number)
            addProperty("client", client.get("uid").asString)
            addProperty("acquiring", method.get("uid").asString)
            addProperty("sum", sum)
            add("email", call.body.get("email"))
            addProperty("paid", false)
        }
        val successUrl = call.body.get("successUrl")?.asString.orEmpty().replace("{orderNumber}", number)
        call.data(JsonObject().apply {
            addProperty("url", "${server.url}/payments/page/$number?success=$successUrl")
            addProperty("orderNumber", number)
            when (method.get("type").asString) {
                "sber_pay" -> {
                    addProperty("merchantLogin", seed.get("merchantLogin").asString)
                    addProperty("bankInvoiceId", "inv-$number")
                }
                "sber_sbp" -> addProperty("sbpPayload", "https://qr.nspk.ru/$number")
            }
        })
    }
}
