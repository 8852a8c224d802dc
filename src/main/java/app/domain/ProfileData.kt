package app.domain

import app.model.User
import app.vehicle.Vehicles

/**
 * Bundles a profile's user, bonuses, vehicles and bonus levels, and any of the four may be null.
 */
data class ProfileData(val user: User?,
                       val bonuses: Bonuses?,
                       val vehicles: Vehicles?,
                       val levels: List<BonusLevel>?)
