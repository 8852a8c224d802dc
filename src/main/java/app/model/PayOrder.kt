package app.model

/** A work order of the old API's service history (Service_history, doc lists). */
data class PayOrder(
    val idzn: String? = null,
    val docType: Int = 0,
    val vin: String? = null,
    val modelZn: String? = null,
    val gnZn: String? = null,
    val masterZn: String? = null,
    val whyZn: String? = null,
    val summZn: String? = null,
    val needPay: String? = null,
)
