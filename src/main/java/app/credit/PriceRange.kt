package app.credit

/**
 * A car's loan limits: its price [a], the term from [b] to [c] months and the first instalment from
 * [d] to [e]; [f] and [g] are those instalments as shares of the price, and [h] the share a new
 * calculation starts from (the largest).
 */
data class PriceRange(val price: Int, val monthMin: Int, val monthMax: Int, val amountMin: Int, val amountMax: Int) {
    val a get() = price
    val b get() = monthMin
    val c get() = monthMax
    val d get() = amountMin
    val e get() = amountMax
    val f get() = amountMin.toFloat() / price
    val g get() = amountMax.toFloat() / price
    val h get() = g
}
