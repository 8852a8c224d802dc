package app.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * A work order of the old API's service history (Service_history, doc lists): sums in roubles as text,
 * handed to the payment screen as its document's source.
 */
@Parcelize
data class PayOrder(
    val idzn: String = "",
    val docType: String = "",
    val vin: String = "",
    val modelZn: String = "",
    val gnZn: String = "",
    val masterZn: String? = null,
    val whyZn: String = "",
    val summZn: String = "",
    val needPay: String = "",
    val cashback: String? = null,
    val factPay: String? = null,
    /** The document's date (yyyy-MM-dd); the list offers to pay it once that day has come. */
    val dateDoc: String? = null,
) : Parcelable {
    /** The documents list's «Оплатить» is active from the document's date on (and for a document without one). */
    fun isDocDatePassed(): Boolean =
        dateDoc == null || !java.time.LocalDate.parse(dateDoc).isAfter(java.time.LocalDate.now())
}
