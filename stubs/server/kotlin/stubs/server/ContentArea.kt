package stubs.server

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicInteger

/**
 * Bonuses, payments, news, surveys, feedback and insurance (seed: stand-in/content.json).
 * Main API: api/v2/payments/available, init and {orderNumber}/status. An order stays unpaid (status 2) unless a
 * test's own call to [markPaid] pays it (status 3).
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
            else -> return false
        }
        return true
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
