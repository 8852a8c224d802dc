package app.model

/** The main API's answer to a birthday greeting. */
data class BirthdayCongratulation(val status: String? = null, val text: String = "")
