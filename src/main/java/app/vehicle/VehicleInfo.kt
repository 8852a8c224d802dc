/*
 * Gson model of one vehicle's summary. The JSON keys uid, engine_volume and car_number map to id,
 * engineVolume and carNumber, and the other keys match by name.
 */
package app.vehicle

import com.google.gson.annotations.SerializedName

data class VehicleInfo(
    @SerializedName("uid")
    var id: String,
    var brand: String,
    var model: String,
    var year: String,
    var transmission: String,
    var drive: String,
    @SerializedName("engine_volume")
    var engineVolume: String,
    var fuel: String,
    var color: String,
    @SerializedName("car_number")
    var carNumber: String,
    var img: List<String>
)
