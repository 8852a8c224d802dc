/*
 * Derives initials from a name and optionally replaces newlines in composable text.
 */
package sid.sdk.ui.utils.extensions

import androidx.compose.runtime.Composable

fun String.getFirstLettersFromName(): String {
    var flc: Any = if (!this.isEmpty()) this[0] else ""

    var s = this
    val i = s.indexOf(" ")
    if (i != -1) s = s.substring(i + 1, s.length)
    var slc: Any? = if (!s.isEmpty()) s[0] else null

    if (slc == null) slc = ""

    // For example, "Anna Lee" gives "AL", while "Anna" has no space, so both letters are 'A' and
    // one "A" is returned.
    if (flc == slc) return flc.toString().trim()

    return ("" + flc + slc).trim()
}

@Composable
fun String?.replaceCarriageTransfer(
    replaceCarriage: Boolean,
    replaceChar: String = " "
): String? {
    return if (replaceCarriage) this?.replace("\n", replaceChar) else this
}
