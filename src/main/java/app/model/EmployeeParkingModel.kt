/*
 * Describes a parking record as Gson reads it from JSON, with nested classes for its contact,
 * flags, period and vehicles. @SerializedName ties snake_case JSON keys such as date_in to
 * camelCase properties, and every other property uses its own name as its key.
 */
package app.model

import com.google.gson.annotations.SerializedName

/**
 * Amounts and dates are kept as strings, so any parsing or arithmetic on them happens outside this
 * class.
 */
data class EmployeeParkingModel(
    val guid: String,
    val status: Int,
    val place: String?,
    val rate: String?,
    val debt: Boolean?,
    @SerializedName("date_in")
    val dateIn: String,
    @SerializedName("date_out")
    val dateOut: String,
    val parking: String?,
    val org: String?,
    val vehicles: List<Vehicle>?,
    val contact: Contact?,
    @SerializedName("summ")
    val sum: String?,
    @SerializedName("summ_paid")
    val paidSum: String?,
    val flags: Flags?,
    @SerializedName("place_guid")
    val placeGuid: String?,
    @SerializedName("rate_guid")
    val rateGuid: String?,
    @SerializedName("rate_price")
    val ratePrice: String?,
    @SerializedName("parking_guid")
    val parkingGuid: String?,
    @SerializedName("date_amount")
    val dateAmount: String?,
    val period: Period?,
    val numb: String?
) {
    data class Contact(
        val fio: String,
        val phone: String,
        val picture: String?,
        val guid: String?
    )
    /**
     * Both flags are nullable Booleans, so a missing key reads as null rather than false.
     */
    data class Flags(
        @SerializedName("flag_prolongation")
        val prolongation: Boolean?,
        @SerializedName("flag_replication")
        val replication: Boolean?
    )
    data class Period(
        val name: String,
        val begin: String,
        val end: String
    )

    data class Vehicle(
        val guid: String,
        val brand: String,
        val model: String,
        val year: String?,
        val vin: String,
        val numb: String?,
        val img: String?
    )

    /**
     * Pairs a vehicle with its availability; this nested Flags is a separate type from the outer
     * Flags and reads only flag_available.
     */
    data class VehicleForChanging(
        val vehicle: Vehicle,
        val flags: Flags
    ) {
        data class Flags(
            @SerializedName("flag_available")
            val available: Boolean
        )
    }
}
