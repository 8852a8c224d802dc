/*
 * Bundles a Region and a VehicleFullInfo into one value.
 */
package app.domain

import app.vehicle.VehicleFullInfo

data class VehicleData(val region: Region, val info: VehicleFullInfo)
