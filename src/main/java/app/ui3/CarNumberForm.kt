package app.ui3

/** The function form the payment screen calls (see String.parseCarNumber). */
fun parseCarNumber(number: String): CarNumberModel? = number.parseCarNumber()
