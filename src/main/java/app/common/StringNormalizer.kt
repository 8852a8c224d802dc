package app.common

/** What the profile strips from the server's texts: all but the number of a bonus level ("5 %" gives "5"), all but a phone's digits. */
object StringNormalizer {
    val levelRegex = Regex("[^0-9.,]")

    val phoneRegex = Regex("\\D")
}
