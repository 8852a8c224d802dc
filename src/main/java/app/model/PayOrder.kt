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
    val whyZn: String? = null,
    val summZn: String? = null,
    val needPay: String? = null,
    val cashback: String? = null,
    val factPay: String? = null,
) : Parcelable
