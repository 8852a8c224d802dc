package app.model

import com.google.gson.annotations.SerializedName as b_2

data class EditEmployeeParkingVehicle(
    @field:b_2("doc_guid")
    val id: String,

    @field:b_2("vehicle_in")
    val newId: String,

    @field:b_2("vehicle_out")
    val oldId: String?
)
