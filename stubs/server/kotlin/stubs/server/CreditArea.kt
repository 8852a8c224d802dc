package stubs.server

import com.google.gson.JsonObject
import java.util.Collections
import kotlin.math.pow

/**
 * The credit request (seed: stand-in/credit.json), old API (app_android/api/, id = the client's hash):
 * credit_target.php (the targets a credit may have), credit_calc.php (the monthly payment of an annuity at the seeded
 * yearly rate for target, period in months and summ) and credit_new.php (the request, kept in [requests]).
 */
class CreditArea(private val server: StandInServer) : Area {
    private val seed = server.seed("credit")
    private val targets = seed.getAsJsonArray("targets").map { it.asJsonObject }

    /** The requests sent: {client, target, period, summ, summCalc, marka}. */
    val requests: MutableList<JsonObject> = Collections.synchronizedList(mutableListOf())

    override fun handle(call: Call): Boolean {
        val path = call.path.removePrefix("/app_android/api/")
        if (path !in setOf("credit_target.php", "credit_calc.php", "credit_new.php")) return false
        val client = server.clients.byHash(call.query["id"])
            ?: return true.also { call.respond(200, error("Требуется авторизация")) }
        if (path == "credit_target.php") return true.also { call.respond(200, seed.get("targets")) }
        val q = call.query
        val target = q["target"]?.toIntOrNull()
        val period = q["period"]?.toIntOrNull() ?: 0
        // The sum as the app shows it: digit groups and the decimal point.
        val sum = q["summ"].orEmpty().filter { it.isDigit() || it == '.' }.toDoubleOrNull() ?: 0.0
        val answer = when {
            targets.none { it.get("id").asInt == target } -> error("Неизвестная цель кредита")
            period <= 0 -> error("Укажите срок кредита")
            sum <= 0 -> error("Укажите сумму кредита")
            path == "credit_calc.php" -> JsonObject().apply { addProperty("payment", "%.2f".format(java.util.Locale.ROOT, payment(sum, period))) }
            else -> {
                requests += JsonObject().apply {
                    add("client", client.get("uid")); addProperty("target", target); addProperty("period", period)
                    addProperty("summ", sum); addProperty("summCalc", q["summCalc"]?.toDoubleOrNull()); addProperty("marka", q["marka"])
                }
                JsonObject().apply { addProperty("responce", "Заявка на кредит отправлена, менеджер свяжется с вами") }
            }
        }
        call.respond(200, answer)
        return true
    }

    /** The annuity's monthly payment: sum · r / (1 − (1 + r)^−months), r the monthly rate. */
    private fun payment(sum: Double, months: Int): Double {
        val r = seed.get("ratePercent").asDouble / 100 / 12
        return sum * r / (1 - (1 + r).pow(-months))
    }

    private fun error(text: String) = JsonObject().apply { addProperty("error", text) }
}
