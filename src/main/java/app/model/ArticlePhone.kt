package app.model

import app.common.digitsOnly

/**
 * The groups are greedy, so several links on one line form a single match.
 */
private val phoneReference by lazy { Regex("""<a href="(.*)">(.*)</a>""") }

val Article.phoneLink: String?
    get() {
        // With no phone, text is returned unchanged; with a phone but no text, the result is null.
        val rawPhone = phone ?: return text
        val phoneNumber = rawPhone.filterTo(StringBuilder()) {
            it.isDigit() || it == '+'
        }.toString()
        val articleText = text ?: return null
        val digits = phoneNumber.digitsOnly()
        // Shown as +7 (XXX) XXX-XX-XX, with non-breaking spaces
        val formatted = digits.foldIndexed(if (digits.startsWith("7")) "+" else "") { index, result, char ->
            result + char +
                when (index) {
                    0 -> "\u00a0("
                    3 -> ")\u00a0"
                    6, 8 -> "-"
                    else -> ""
                }
        }
        return phoneReference.replace(
            articleText,
            "<a href=\"tel:+" + phoneNumber.removePrefix("+") + "\">" + formatted + "</a>"
        )
    }

/** The article's text with its phone as a link: the name the repositories call. */
fun Article.buildPhoneLink(): String? = phoneLink
