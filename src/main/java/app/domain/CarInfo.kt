package app.domain

/** The car a document to pay is for, as the payment screen shows it. */
data class CarInfo(val name: String, val vin: String?, val number: String?)
