/*
 * Gson-mapped response for one upcoming entry: numb, type, date_time and auto come through as
 * named, while manager_info and brand_coordinates are renamed to the optional manager and point
 * objects.
 */
package app.model

import api.response.BaseResponse
import com.google.gson.annotations.SerializedName

data class UpcomingCarServiceResponse(
    val numb: String,
    val marka: String?,
    val note: String?,
    val date_time: String,
    @SerializedName("manager_info")
    val manager: Manager?,
    val type: Int,
    val auto: Auto,
    @SerializedName("brand_coordinates")
    val point: Point?
) : BaseResponse() {
    data class Manager(
        val name: String,
        val family: String,
        val post: String,
        val icon: String?,
        val rating: Float
    )

    /**
     * latitude and longitude are non-null Doubles, so Gson leaves them at 0.0 when the keys are
     * absent.
     */
    data class Point(
        @SerializedName("marka")
        val brand: String?,
        val latitude: Double,
        val longitude: Double
    )

}
