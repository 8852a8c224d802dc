/*
 * Has the same fields as SendBonusData, but both are non-null.
 */
package app.domain

data class SendBonusRequiredData(
    val bonuses: BonusData,
    val limit: Int
)
