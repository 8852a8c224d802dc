/*
 * Describes a document awaiting payment, and derives the amount due after active bonuses, rounded
 * up to hundreds, plus a bonus amount.
 */
package app.domain

import android.os.Parcelable
import app.model.User
import kotlin.math.max

data class DocumentToPay(
    val id: String,
    val type: Type,
    val sum: Int,
    val needToPay: Int,
    val cashback: Int,
    val paid: Int,
    val user: User,
    val bonuses: Bonuses,
    val car: CarInfo?
){
    data class Type(
        val documentType: DocumentType,
        val name: String,
        val source: Parcelable
    )

    val roundedToPay: Int

    init {
        // Bonuses reduce the debt, floored at zero; for example 1,250 minus 200 leaves 1,050,
        // which rounds to 1,100.
        val toPay = max(0, needToPay - bonuses.active)
        // Round the amount left to pay up to the next multiple of 100
        val remainder = toPay % 100
        roundedToPay = if (remainder > 0) toPay + 100 - remainder else toPay
    }

    /**
     * Runs after init, so roundedToPay is set; for example 250,000 with no bonuses gives 2 + 2·2 =
     * 6.
     */
    val bonusAmount = if(needToPay >= 20_000) (2 + (roundedToPay / 100_000) * 2) else 0
}
