/*
 * Parcelable credit application details with derived display strings for the duration and the
 * prices.
 */
package app.model

import android.os.Parcelable
import app.common.formatPrice
import kotlinx.parcelize.Parcelize

@Parcelize
data class CreditInfo(
    val name: String,
    val birthday: String,
    val gender: String,
    val address: String,
    val email: String,
    val typeId: Int,
    val type: String,
    val duration: Int,
    val model: String?,
    val price: String,
    var pricePerMonth: Float?
) : Parcelable {
    val durationString get() = duration.toString()
    val formattedPrice get() = price.formatPrice()
    /**
     * A null monthly price gives an empty string. Otherwise, for example, 1500.0f becomes "1500.0"
     * before formatPrice is applied.
     */
    val pricePerMonthText get() = pricePerMonth?.let { it.toString().formatPrice() } ?: ""
}
