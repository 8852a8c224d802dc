/*
 * Bonus data and a limit, either of which may be null.
 */
package app.domain

data class SendBonusData(
    val bonuses: BonusData?,
    val limit: Int?
)
