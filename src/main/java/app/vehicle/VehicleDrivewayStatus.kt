package app.vehicle

import app.model.ApiResponse

/** Статус заезда ТС. */
data class VehicleDrivewayStatus(var result: String? = null) : ApiResponse()
