/*
 * Gson-mapped record of a document id, an incoming vehicle id and an optional outgoing one.
 */
package app.model

import com.google.gson.annotations.SerializedName

data class EditEmployeeParkingVehicle(
    @field:SerializedName("doc_guid")
    val id: String,

    @field:SerializedName("vehicle_in")
    val newId: String,

    @field:SerializedName("vehicle_out")
    val oldId: String?
)
