package app.common

/* FormatUtils' error text and price formats under the names the screens import. */

/** The text a screen shows for an error (FormatUtils.errorMessage). */
fun errorMessage(exception: Throwable): String = FormatUtils.errorMessage(exception)

val Throwable.errorMessage: String
    get() = FormatUtils.errorMessage(this)

/** 1500 gives "1 500 ₽" (FormatUtils.formatRubles). */
fun formatRubles(price: Int): String = FormatUtils.formatRubles(price)

@JvmName("formatRublesOf")
fun Int.formatRubles(): String = FormatUtils.formatRubles(this)

/** A price in kopecks as whole rubles: 1234550 gives "12 345" (FormatUtils.formatKopecks). */
fun Int.toPriceString(): String = FormatUtils.formatKopecks(this)
