package app.model

import z7.b_2

data class EditEmployeeParkingVehicle(
    @field:b_2("doc_guid")
    val id: String,

    @field:b_2("vehicle_in")
    val newId: String,

    @field:b_2("vehicle_out")
    val oldId: String?
)
