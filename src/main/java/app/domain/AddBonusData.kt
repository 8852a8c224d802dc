/*
 * Bundles a user, the payment methods available to them, and bonus data.
 */
package app.domain

import app.model.User

data class AddBonusData(val user: User, val availablePayments: List<PaymentMethod>, val bonuses: BonusData)
