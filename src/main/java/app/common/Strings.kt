@file:JvmName("StringUtilsKt")
@file:JvmMultifileClass

package app.common

import java.text.SimpleDateFormat
import java.util.Locale

/** null for null, empty or blank text. */
fun String?.nullIfBlank(): String? = if (isNullOrBlank()) null else this

/** 5 gives "05", as FormatUtils.twoDigits. */
fun Int.twoDigits(): String = "%02d".format(this)

/** The date-time format of the server's dates ("25.03.2024 14:30:00"); a new formatter each time. */
val defaultDateFormat: SimpleDateFormat
    get() = SimpleDateFormat("dd.MM.yyyy HH:mm:ss", Locale.ROOT)

/** A price text in kopecks (parsePrice): "12.50" gives 1250, "12" gives 1200, blank gives 0. */
fun String?.toPriceValue(): Int = parsePrice()
