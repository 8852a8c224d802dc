package app.vehicle3

import app.client.Vehicle
import Sa.q_2

/**
 * A null year still leaves the trailing comma in the text passed to q_2.v0.
 */
fun VehicleAccountsDto.toVehicleByDto(): Vehicle {
    return Vehicle(
        parkingIcon,
        q_2.v0("$brand $model, ${year ?: ""}", ' ', ','),
        number
    )
}
