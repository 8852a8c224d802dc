package app.common

import androidx.core.text.HtmlCompat

/** A server's text with HTML marks, shown styled (app.ride.ServiceDetailFragment's note). */
object TextFormatter {
    fun format(text: String, flags: Int): CharSequence = HtmlCompat.fromHtml(text, flags)
}
