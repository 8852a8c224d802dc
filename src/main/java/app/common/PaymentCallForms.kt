package app.common

/** The function forms the payment screens call: a price text in roubles as kopecks (see String?.parsePrice). */
fun parsePrice(price: String?): Int = price.parsePrice()

/** An email that String.isValidEmail accepts; null is not one. */
fun isValidEmail(email: String?): Boolean = email?.isValidEmail() == true
