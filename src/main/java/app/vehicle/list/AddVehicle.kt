/*
 * Serializable singleton value with no fields, so it carries no arguments.
 */
package app.vehicle.list

import kotlinx.serialization.Serializable

@Serializable
data object AddVehicle
