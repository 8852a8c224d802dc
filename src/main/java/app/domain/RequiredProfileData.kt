/*
 * Bundles the user with bonus data, vehicles and bonus levels, all non-null.
 */
package app.domain

import app.model.User
import app.vehicle.Vehicles

data class RequiredProfileData(
    val user: User,
    val bonuses: BonusData,
    val vehicles: Vehicles,
    val levels: List<BonusLevel>
)
