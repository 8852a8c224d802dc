package app.vehicle

/** Созданное ТС. */
data class AddVehicleResponse(
    /** Идентификатор ТС. */
    var uid: String)
