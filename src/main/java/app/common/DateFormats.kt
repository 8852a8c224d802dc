package app.common

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * The day format the screens show and parse ("25.03.2024"). Each call gives a new formatter, since
 * SimpleDateFormat is not thread-safe.
 */
object DateFormats {

    @get:JvmName("dateTimeFormat")
    val dateTimeFormat: SimpleDateFormat
        get() = SimpleDateFormat("dd.MM.yyyy", Locale.ROOT)

    @JvmStatic
    fun getDateTimeFormat(): SimpleDateFormat = dateTimeFormat

    @JvmStatic
    fun get(): SimpleDateFormat = dateTimeFormat
}

/** The date and time in the server's format (see defaultDateFormat). */
fun Date.formatDateTime(): String = defaultDateFormat.format(this)

@JvmName("formatDateTimeOf")
fun formatDateTime(date: Date): String = date.formatDateTime()

/** The day in DateFormats' format, as CommonUtilsKt's formatDate(date). */
fun Date.formatDate(): String = DateFormats.getDateTimeFormat().format(this)
