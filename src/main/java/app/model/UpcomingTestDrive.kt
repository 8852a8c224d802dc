/*
 * Gson-mapped response for one upcoming test drive that renames numb, marka, brand_coordinates,
 * manager_info and date_time to id, brand, point, manager1 and time.
 */
package app.model

import api.response.BaseResponse
import com.google.gson.annotations.SerializedName

data class UpcomingTestDrive(
    @SerializedName("numb")
    val id: String,
    val vin: String,
    val manager: String,
    @SerializedName("marka")
    private val brand: String,
    val model: String,
    @SerializedName("brand_coordinates")
    val point: Point?,
    @SerializedName("manager_info")
    val manager1: Manager?,
    @SerializedName("date_time")
    val time: String?
) : BaseResponse() {
    /**
     * Reads the private brand only through trim(), so callers never see leading or trailing
     * whitespace from marka.
     */
    val trimmedBrand: String get() = brand.trim()

    /**
     * Unlike the Manager type in UpcomingCarServiceResponse, every text field here is nullable,
     * while rating stays a non-null Float.
     */
    data class Manager(
        val name: String?,
        val family: String?,
        val post: String?,
        val icon: String?,
        val rating: Float
    )

    data class Point(
        @SerializedName("marka")
        val brand: String?,
        val latitude: Double,
        val longitude: Double
    )

}
