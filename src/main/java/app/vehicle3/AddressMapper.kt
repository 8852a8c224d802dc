package app.vehicle3

import app.client.Vehicle

/**
 * A null year leaves a trailing comma, which trimEnd drops.
 */
fun VehicleAccountsDto.toVehicleByDto(): Vehicle {
    return Vehicle(
        parkingIcon,
        "$brand $model, ${year ?: ""}".trimEnd(' ', ','),
        number
    )
}

/** A client's vehicle as the parking screens read it. */
typealias VehicleAccountsDto = app.domain.Client.Vehicle

val VehicleAccountsDto.parkingIcon: String? get() = icon

fun VehicleAccountsDto.translate(): Vehicle = toVehicleByDto()

/** The view models name the mapping above this way. */
object AddressMapper {
    fun map(vehicle: VehicleAccountsDto): Vehicle = vehicle.toVehicleByDto()

    fun toAddress(vehicle: VehicleAccountsDto): Vehicle = vehicle.toVehicleByDto()
}
